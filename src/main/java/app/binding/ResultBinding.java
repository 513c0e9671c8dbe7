/*
 * Binds the result screen's views: a seek bar, a note list, an ad container, nine text views, four
 * views typed only as View, and an included toolbar. inflate creates the layout and passes its
 * root to bind. bind resolves nineteen children in a fixed order and then wraps the toolbar
 * include. The first missing id stops the lookup and is reported by resource name, so a returned
 * instance has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R;

public final class ResultBinding implements ViewBinding {
  /**
   * Root returned by getRoot; private, so callers reach the tree only through getRoot or the named
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frAdsResult;

  @NonNull
  public final RelativeLayout nativeResult;

  @NonNull
  public final RecyclerView rcvNote;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final SeekBar sbResult;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvPreDiabetes;

  @NonNull
  public final TextView tvSugarDashboard;

  @NonNull
  public final TextView tvSugarTarget;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Typed as plain View, so this field and the next three offer only View methods without a cast.
   */
  @NonNull
  public final View viewDiabetes;

  @NonNull
  public final View viewLow;

  @NonNull
  public final View viewNormal;

  @NonNull
  public final View viewPreDiabetes;

  @NonNull
  public final ToolbarBinding viewTop;

  /**
   * Nine TextView parameters and four View parameters sit next to each other, so the argument
   * order in bind must match this list exactly; a swap compiles and binds the wrong views.
   */
  private ResultBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout frAdsResult,
      @NonNull RelativeLayout nativeResult, @NonNull RecyclerView rcvNote,
      @NonNull RelativeLayout rlResult, @NonNull SeekBar sbResult, @NonNull TextView tvCondition,
      @NonNull TextView tvLow, @NonNull TextView tvNormal, @NonNull TextView tvPreDiabetes,
      @NonNull TextView tvSugarDashboard, @NonNull TextView tvSugarTarget, @NonNull TextView tvTime,
      @NonNull TextView tvUnit, @NonNull TextView tvValue, @NonNull View viewDiabetes,
      @NonNull View viewLow, @NonNull View viewNormal, @NonNull View viewPreDiabetes,
      @NonNull ToolbarBinding viewTop) {
    this.rootLayout = rootLayout;
    this.frAdsResult = frAdsResult;
    this.nativeResult = nativeResult;
    this.rcvNote = rcvNote;
    this.rlResult = rlResult;
    this.sbResult = sbResult;
    this.tvCondition = tvCondition;
    this.tvLow = tvLow;
    this.tvNormal = tvNormal;
    this.tvPreDiabetes = tvPreDiabetes;
    this.tvSugarDashboard = tvSugarDashboard;
    this.tvSugarTarget = tvSugarTarget;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
    this.viewDiabetes = viewDiabetes;
    this.viewLow = viewLow;
    this.viewNormal = viewNormal;
    this.viewPreDiabetes = viewPreDiabetes;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Form with no parent: the root gets default layout params and stays unattached.
   */
  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation. When attachToParent is true, the root is added to parent
    // right after, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout at the top of this layout, because it is cast when the
   * instance is built; lookups search only the views below it.
   */
  @NonNull
  public static ResultBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the failure path knows which one returned null.
    int id;
    // A break from inside this block jumps past the return to the throw below; only a full pass
    // reaches the constructor.
    missingId: {
      id = R.id.fr_ads_result;
      FrameLayout frAdsResult = ViewBindings.findChildViewById(rootView, id);
      if (frAdsResult == null) {
        break missingId;
      }

      id = R.id.nativeResult;
      RelativeLayout nativeResult = ViewBindings.findChildViewById(rootView, id);
      if (nativeResult == null) {
        break missingId;
      }

      id = R.id.rcv_note;
      RecyclerView rcvNote = ViewBindings.findChildViewById(rootView, id);
      if (rcvNote == null) {
        break missingId;
      }

      id = R.id.rl_result;
      RelativeLayout rlResult = ViewBindings.findChildViewById(rootView, id);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.sb_result;
      SeekBar sbResult = ViewBindings.findChildViewById(rootView, id);
      if (sbResult == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_pre_diabetes;
      TextView tvPreDiabetes = ViewBindings.findChildViewById(rootView, id);
      if (tvPreDiabetes == null) {
        break missingId;
      }

      id = R.id.tv_sugar_dashboard;
      TextView tvSugarDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarDashboard == null) {
        break missingId;
      }

      id = R.id.tv_sugar_target;
      TextView tvSugarTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarTarget == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_diabetes;
      View viewDiabetes = ViewBindings.findChildViewById(rootView, id);
      if (viewDiabetes == null) {
        break missingId;
      }

      id = R.id.view_low;
      View viewLow = ViewBindings.findChildViewById(rootView, id);
      if (viewLow == null) {
        break missingId;
      }

      id = R.id.view_normal;
      View viewNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewNormal == null) {
        break missingId;
      }

      id = R.id.view_pre_diabetes;
      View viewPreDiabetes = ViewBindings.findChildViewById(rootView, id);
      if (viewPreDiabetes == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      // Checks the toolbar's own children; a failure there throws from ToolbarBinding.bind, not
      // from the message below.
      ToolbarBinding binding_viewTop = ToolbarBinding.bind(viewTop);

      return new ResultBinding((ConstraintLayout) rootView, frAdsResult, nativeResult, rcvNote,
          rlResult, sbResult, tvCondition, tvLow, tvNormal, tvPreDiabetes, tvSugarDashboard,
          tvSugarTarget, tvTime, tvUnit, tvValue, viewDiabetes, viewLow, viewNormal,
          viewPreDiabetes, binding_viewTop);
    }
    // For example, if tv_unit is absent, every earlier lookup has passed and id still holds
    // R.id.tv_unit, so the message ends with its full resource name, such as package:id/tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
