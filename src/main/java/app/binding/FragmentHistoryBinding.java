/*
 * Binds the fragment_history layout: two date pickers with their start and end labels, a condition
 * selector with its label, a record count, a list of history entries, and a panel for when there
 * is no data. inflate builds the tree with the caller's parent for layout parameters and passes
 * its root to bind. bind resolves nine views in a fixed order and builds the binding only if all
 * are present. A missing view ends in a NullPointerException that names its resource. Unlike the
 * dialog bindings, there is no one-argument inflate, so callers always state the parent and the
 * attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R;

public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, typed as the RelativeLayout the layout must have at
   * its top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout btnCalendarEnd;

  @NonNull
  public final ConstraintLayout btnCalendarStart;

  @NonNull
  public final LinearLayout btnCondition;

  @NonNull
  public final LinearLayout lnNoData;

  @NonNull
  public final RecyclerView rcvHistory;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvSizeRecords;

  @NonNull
  public final TextView tvStart;

  private FragmentHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout btnCalendarEnd, @NonNull ConstraintLayout btnCalendarStart,
      @NonNull LinearLayout btnCondition, @NonNull LinearLayout lnNoData,
      @NonNull RecyclerView rcvHistory, @NonNull TextView tvCondition, @NonNull TextView tvEnd,
      @NonNull TextView tvSizeRecords, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.btnCalendarEnd = btnCalendarEnd;
    this.btnCalendarStart = btnCalendarStart;
    this.btnCondition = btnCondition;
    this.lnNoData = lnNoData;
    this.rcvHistory = rcvHistory;
    this.tvCondition = tvCondition;
    this.tvEnd = tvEnd;
    this.tvSizeRecords = tvSizeRecords;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is returned itself rather than the parent. That
    // keeps the bind call below valid whatever the flag is.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    // With attachToParent true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns to id before searching, so after any break id names exactly the view
      // that was not found. With tv_end missing, for instance, the checks for the two calendar
      // buttons, btnCondition, lnNoData, rcvHistory and tvCondition pass, and the break leaves id
      // equal to R.id.tv_end.
      id = R.id.btn_calendar_end;
      ConstraintLayout btnCalendarEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendarEnd == null) {
        break missingId;
      }

      id = R.id.btn_calendar_start;
      ConstraintLayout btnCalendarStart = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendarStart == null) {
        break missingId;
      }

      id = R.id.btn_condition;
      LinearLayout btnCondition = ViewBindings.findChildViewById(rootView, id);
      if (btnCondition == null) {
        break missingId;
      }

      id = R.id.ln_no_data;
      LinearLayout lnNoData = ViewBindings.findChildViewById(rootView, id);
      if (lnNoData == null) {
        break missingId;
      }

      id = R.id.rcv_history;
      // The view under rcv_history must be a RecyclerView, since the generic result is cast on
      // assignment.
      RecyclerView rcvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistory == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_size_records;
      TextView tvSizeRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeRecords == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // All nine views are known to be non-null here. The root cast throws ClassCastException if
      // the layout's top view is not a RelativeLayout.
      return new FragmentHistoryBinding((RelativeLayout) rootView, btnCalendarEnd, btnCalendarStart,
          btnCondition, lnNoData, rcvHistory, tvCondition, tvEnd, tvSizeRecords, tvStart);
    }
    // Builds the message from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
