/*
 * Binds the fragment_tracker layout: a condition selector and its label, a line chart, a filter
 * icon, a recent-records list with its heading, glycemic index and unit labels, a top bar, and an
 * empty-data panel. inflate builds the tree and passes its root to bind. bind finds the ten views
 * by id in a fixed order and throws on the first missing one, so a constructed binding holds no
 * nulls. The root here is a ConstraintLayout, and getRoot returns that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentTrackerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnCondition;

  /**
   * A LineChart from the charting library; bind only finds it, and anything drawn on it is set up
   * by the callers.
   */
  @NonNull
  public final LineChart chartView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout lnNoData;

  @NonNull
  public final RecyclerView rcvRecently;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvGlycemicIndex;

  @NonNull
  public final TextView tvRecently;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final LinearLayout viewTop;

  private FragmentTrackerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCondition, @NonNull LineChart chartView,
      @NonNull ImageView ivFilter, @NonNull LinearLayout lnNoData,
      @NonNull RecyclerView rcvRecently, @NonNull TextView tvCondition,
      @NonNull TextView tvGlycemicIndex, @NonNull TextView tvRecently, @NonNull TextView tvUnit,
      @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.btnCondition = btnCondition;
    this.chartView = chartView;
    this.ivFilter = ivFilter;
    this.lnNoData = lnNoData;
    this.rcvRecently = rcvRecently;
    this.tvCondition = tvCondition;
    this.tvGlycemicIndex = tvGlycemicIndex;
    this.tvRecently = tvRecently;
    this.tvUnit = tvUnit;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling bind on the returned root means bind always sees the
    // layout's own top view, even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_tracker, parent, false);
    // Manual attach: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_condition must be a ConstraintLayout in this layout, even though
      // FragmentHistoryBinding expects a LinearLayout under the same id name. Each binding checks
      // only its own layout, and a mismatch throws ClassCastException on assignment.
      id = R.id.btn_condition;
      ConstraintLayout btnCondition = ViewBindings.findChildViewById(rootView, id);
      if (btnCondition == null) {
        break missingId;
      }

      id = R.id.chart_view;
      // The view under chart_view must be a LineChart or a subclass of it.
      LineChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ln_no_data;
      LinearLayout lnNoData = ViewBindings.findChildViewById(rootView, id);
      if (lnNoData == null) {
        break missingId;
      }

      id = R.id.rcv_recently;
      RecyclerView rcvRecently = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecently == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_glycemic_index;
      TextView tvGlycemicIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvGlycemicIndex == null) {
        break missingId;
      }

      id = R.id.tv_recently;
      TextView tvRecently = ViewBindings.findChildViewById(rootView, id);
      if (tvRecently == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_top;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast fails with ClassCastException
      // if fragment_tracker's top view is not a ConstraintLayout.
      return new FragmentTrackerBinding((ConstraintLayout) rootView, btnCondition, chartView,
          ivFilter, lnNoData, rcvRecently, tvCondition, tvGlycemicIndex, tvRecently, tvUnit,
          viewTop);
    }
    // id still holds the failed lookup. If view_top were the only missing view, all nine earlier
    // checks would pass and the message would name view_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
