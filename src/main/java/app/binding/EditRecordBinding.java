/*
 * Gives the record-editing screen typed access to its views. inflate creates the tree from the
 * activity_edit_record layout, and bind looks up seventeen required children by ID in a fixed
 * order. The two included sub-layouts become GlucoseRangeBinding and ToolbarBinding holders, and
 * every other child is stored directly in a final public field. getRoot yields the
 * ConstraintLayout to display. If any child is missing, bind stops at the first gap and throws a
 * NullPointerException whose message carries that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class EditRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so callers that need a specific widget type must cast it themselves.
   */
  @NonNull
  public final View banner;

  @NonNull
  public final LinearLayout btnCondition;

  @NonNull
  public final LinearLayout btnDateTime;

  @NonNull
  public final RelativeLayout btnMgDL;

  @NonNull
  public final RelativeLayout btnMmolL;

  @NonNull
  public final LinearLayout btnNote;

  @NonNull
  public final RelativeLayout btnSave;

  @NonNull
  public final EditText edtValue;

  @NonNull
  public final RecyclerView rcvNote;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMgDL;

  @NonNull
  public final TextView tvMmolL;

  @NonNull
  public final TextView tvSugarTarget;

  /**
   * Holder for the included range layout; its rows are reached through this object rather than
   * through fields of this class.
   */
  @NonNull
  public final GlucoseRangeBinding viewCheckUnit;

  /**
   * Holder for the included toolbar, built by ToolbarBinding.bind from the view found under
   * view_top.
   */
  @NonNull
  public final ToolbarBinding viewTop;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private EditRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View banner,
      @NonNull LinearLayout btnCondition, @NonNull LinearLayout btnDateTime,
      @NonNull RelativeLayout btnMgDL, @NonNull RelativeLayout btnMmolL,
      @NonNull LinearLayout btnNote, @NonNull RelativeLayout btnSave, @NonNull EditText edtValue,
      @NonNull RecyclerView rcvNote, @NonNull RelativeLayout rlBanner,
      @NonNull TextView tvCondition, @NonNull TextView tvDateTime, @NonNull TextView tvMgDL,
      @NonNull TextView tvMmolL, @NonNull TextView tvSugarTarget,
      @NonNull GlucoseRangeBinding viewCheckUnit, @NonNull ToolbarBinding viewTop) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnCondition = btnCondition;
    this.btnDateTime = btnDateTime;
    this.btnMgDL = btnMgDL;
    this.btnMmolL = btnMmolL;
    this.btnNote = btnNote;
    this.btnSave = btnSave;
    this.edtValue = edtValue;
    this.rcvNote = rcvNote;
    this.rlBanner = rlBanner;
    this.tvCondition = tvCondition;
    this.tvDateTime = tvDateTime;
    this.tvMgDL = tvMgDL;
    this.tvMmolL = tvMmolL;
    this.tvSugarTarget = tvSugarTarget;
    this.viewCheckUnit = viewCheckUnit;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the layout take parent's layout params without
    // being added, so bind always receives the layout root itself. The explicit addView that
    // follows requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditRecordBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. The labeled block below is left with break on the
    // first null, and id then identifies the absent view.
    int id;
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_condition;
      LinearLayout btnCondition = ViewBindings.findChildViewById(rootView, id);
      if (btnCondition == null) {
        break missingId;
      }

      id = R.id.btn_date_time;
      LinearLayout btnDateTime = ViewBindings.findChildViewById(rootView, id);
      if (btnDateTime == null) {
        break missingId;
      }

      id = R.id.btn_mg_dL;
      RelativeLayout btnMgDL = ViewBindings.findChildViewById(rootView, id);
      if (btnMgDL == null) {
        break missingId;
      }

      id = R.id.btn_mmol_l;
      RelativeLayout btnMmolL = ViewBindings.findChildViewById(rootView, id);
      if (btnMmolL == null) {
        break missingId;
      }

      id = R.id.btn_note;
      LinearLayout btnNote = ViewBindings.findChildViewById(rootView, id);
      if (btnNote == null) {
        break missingId;
      }

      id = R.id.btn_save;
      RelativeLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_value;
      EditText edtValue = ViewBindings.findChildViewById(rootView, id);
      if (edtValue == null) {
        break missingId;
      }

      id = R.id.rcv_note;
      RecyclerView rcvNote = ViewBindings.findChildViewById(rootView, id);
      if (rcvNote == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_mg_dL;
      TextView tvMgDL = ViewBindings.findChildViewById(rootView, id);
      if (tvMgDL == null) {
        break missingId;
      }

      id = R.id.tv_mmol_l;
      TextView tvMmolL = ViewBindings.findChildViewById(rootView, id);
      if (tvMmolL == null) {
        break missingId;
      }

      id = R.id.tv_sugar_target;
      TextView tvSugarTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarTarget == null) {
        break missingId;
      }

      id = R.id.view_check_unit;
      View viewCheckUnit = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckUnit == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, so a failure inside
      // GlucoseRangeBinding.bind surfaces before view_top is even looked up.
      GlucoseRangeBinding binding_viewCheckUnit = GlucoseRangeBinding.bind(viewCheckUnit);

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      ToolbarBinding binding_viewTop = ToolbarBinding.bind(viewTop);

      // Reached only when all seventeen lookups succeeded. The cast requires the layout root to be
      // a ConstraintLayout; otherwise a ClassCastException is thrown.
      return new EditRecordBinding((ConstraintLayout) rootView, banner, btnCondition, btnDateTime,
          btnMgDL, btnMmolL, btnNote, btnSave, edtValue, rcvNote, rlBanner, tvCondition,
          tvDateTime, tvMgDL, tvMmolL, tvSugarTarget, binding_viewCheckUnit, binding_viewTop);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
