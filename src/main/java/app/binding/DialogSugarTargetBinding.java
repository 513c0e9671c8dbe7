/*
 * Binds the dialog_sugar_target layout, which holds a close image and four text views. inflate
 * builds the view tree and hands its root to bind. bind looks up each view by id and keeps it in a
 * final field. The constructor is private, so bind is the only way to get an instance, and every
 * instance it returns holds five non-null views. Callers reach those views through the public
 * fields and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ironsource.sdk.mediation.R;

/**
 * Holds the root and each required child view. The fields are set once in the constructor and
 * never reassigned.
 */
public final class DialogSugarTargetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDiabetes;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvPreDiabetes;

  private DialogSugarTargetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvDiabetes, @NonNull TextView tvLow, @NonNull TextView tvNormal,
      @NonNull TextView tvPreDiabetes) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDiabetes = tvDiabetes;
    this.tvLow = tvLow;
    this.tvNormal = tvNormal;
    this.tvPreDiabetes = tvPreDiabetes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSugarTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSugarTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the new tree is always returned as its own root. A non-null
    // parent only supplies layout parameters here. Attaching is done by hand afterwards, so a true
    // flag needs a non-null parent or addView fails.
    View root = inflater.inflate(
        com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R.layout.dialog_sugar_target,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSugarTargetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from the imported R class, while the four text view ids use the fully
      // qualified app R class. Each id must name a view inside the inflated layout.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R.id.tv_diabetes;
      TextView tvDiabetes = ViewBindings.findChildViewById(rootView, id);
      if (tvDiabetes == null) {
        break missingId;
      }

      id = com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R.id.tv_low;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R.id.tv_pre_diabetes;
      TextView tvPreDiabetes = ViewBindings.findChildViewById(rootView, id);
      if (tvPreDiabetes == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new DialogSugarTargetBinding((RelativeLayout) rootView, ivClose, tvDiabetes, tvLow,
          tvNormal, tvPreDiabetes);
    }
    // Only a break reaches this line, so id still holds the first id that was not found. For
    // example, if tv_low is absent, the message names tv_low, and the views already found are
    // dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
