/*
 * Gives typed access to an already inflated layout with four LinearLayout children and four
 * TextView children. These sit under the ln_ and tv_ IDs for diabetes, low, normal and
 * pre_diabetes. There is no inflate method; EditRecordBinding, for one, passes in the view it
 * found under view_check_unit. bind checks all eight children in a fixed order and throws a
 * NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R;

public final class GlucoseRangeBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, unlike the screen bindings, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnDiabetes;

  @NonNull
  public final LinearLayout lnLow;

  @NonNull
  public final LinearLayout lnNormal;

  @NonNull
  public final LinearLayout lnPreDiabetes;

  @NonNull
  public final TextView tvDiabetes;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvPreDiabetes;

  private GlucoseRangeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnDiabetes,
      @NonNull LinearLayout lnLow, @NonNull LinearLayout lnNormal,
      @NonNull LinearLayout lnPreDiabetes, @NonNull TextView tvDiabetes, @NonNull TextView tvLow,
      @NonNull TextView tvNormal, @NonNull TextView tvPreDiabetes) {
    this.rootView = rootView;
    this.lnDiabetes = lnDiabetes;
    this.lnLow = lnLow;
    this.lnNormal = lnNormal;
    this.lnPreDiabetes = lnPreDiabetes;
    this.tvDiabetes = tvDiabetes;
    this.tvLow = tvLow;
    this.tvNormal = tvNormal;
    this.tvPreDiabetes = tvPreDiabetes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlucoseRangeBinding bind(@NonNull View rootView) {
    // Tracks the current lookup; after a break it names the child that was not found.
    int id;
    missingId: {
      id = R.id.ln_diabetes;
      LinearLayout lnDiabetes = ViewBindings.findChildViewById(rootView, id);
      if (lnDiabetes == null) {
        break missingId;
      }

      id = R.id.ln_low;
      LinearLayout lnLow = ViewBindings.findChildViewById(rootView, id);
      if (lnLow == null) {
        break missingId;
      }

      id = R.id.ln_normal;
      LinearLayout lnNormal = ViewBindings.findChildViewById(rootView, id);
      if (lnNormal == null) {
        break missingId;
      }

      id = R.id.ln_pre_diabetes;
      LinearLayout lnPreDiabetes = ViewBindings.findChildViewById(rootView, id);
      if (lnPreDiabetes == null) {
        break missingId;
      }

      id = R.id.tv_diabetes;
      TextView tvDiabetes = ViewBindings.findChildViewById(rootView, id);
      if (tvDiabetes == null) {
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

      // Every lookup succeeded at this point. The cast requires the view handed to bind to be a
      // LinearLayout; otherwise a ClassCastException is thrown.
      return new GlucoseRangeBinding((LinearLayout) rootView, lnDiabetes, lnLow, lnNormal,
          lnPreDiabetes, tvDiabetes, tvLow, tvNormal, tvPreDiabetes);
    }
    // Converts the int ID to its resource name, so the error message names the missing row or
    // label instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
