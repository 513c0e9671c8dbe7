/*
 * Holds direct references to the views of the new-record screen so callers reach them without
 * repeated lookups. Instances come only from bind, either on an existing view tree or through
 * inflate, which inflates the layout and hands its root to bind. bind looks up each required child
 * id in a fixed order and wraps the two included sub-layouts in their own binding classes. It
 * throws on the first id it cannot find, so a returned instance always has every field set.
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

public final class NewRecordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, the method the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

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
   * Included sub-layout found under view_check_unit, built by GlucoseRangeBinding.bind, so its
   * children are reached through this object rather than through a plain View.
   */
  @NonNull
  public final GlucoseRangeBinding viewCheckUnit;

  /**
   * Toolbar sub-layout under view_top, wrapped the same way through ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding viewTop;

  /**
   * Private so only bind creates instances. Arguments are positional and several share a type
   * (five TextViews, four RelativeLayouts, three LinearLayouts), so any reordering here must be
   * matched in the call at the end of bind, or fields are swapped without a compile error.
   */
  private NewRecordBinding(@NonNull ConstraintLayout rootLayout, @NonNull View banner,
      @NonNull LinearLayout btnCondition, @NonNull LinearLayout btnDateTime,
      @NonNull RelativeLayout btnMgDL, @NonNull RelativeLayout btnMmolL,
      @NonNull LinearLayout btnNote, @NonNull RelativeLayout btnSave,
      @NonNull EditText edtValue, @NonNull RecyclerView rcvNote, @NonNull RelativeLayout rlBanner,
      @NonNull TextView tvCondition, @NonNull TextView tvDateTime, @NonNull TextView tvMgDL,
      @NonNull TextView tvMmolL, @NonNull TextView tvSugarTarget,
      @NonNull GlucoseRangeBinding viewCheckUnit, @NonNull ToolbarBinding viewTop) {
    this.rootLayout = rootLayout;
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
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static NewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_new_record, parent, false);
    // Here parent is dereferenced, so a caller asking to attach must pass a non-null container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child below rootView and fails fast. rootView must be this layout's
   * ConstraintLayout root, because it is cast when the instance is built, and each child must
   * carry the expected id and type.
   */
  @NonNull
  public static NewRecordBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup returns null and the block is left, it still
    // names the id that was missing.
    int id;
    // Labeled block used as an early exit: any break skips the return and falls through to the
    // exception below, while success returns from inside the block.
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
      // Delegates to the nested binding, which runs its own checks and can throw for an id missing
      // inside the included layout before view_top is searched.
      GlucoseRangeBinding binding_viewCheckUnit = GlucoseRangeBinding.bind(viewCheckUnit);

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      ToolbarBinding binding_viewTop = ToolbarBinding.bind(viewTop);

      return new NewRecordBinding((ConstraintLayout) rootView, banner, btnCondition, btnDateTime,
          btnMgDL, btnMmolL, btnNote, btnSave, edtValue, rcvNote, rlBanner, tvCondition, tvDateTime,
          tvMgDL, tvMmolL, tvSugarTarget, binding_viewCheckUnit, binding_viewTop);
    }
    // Turns the numeric id into its full resource name, such as package:id/btn_note when the note
    // button was the first lookup to fail; ids after it are not checked once one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
