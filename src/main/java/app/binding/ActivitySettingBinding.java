/*
 * Holds direct references to the settings screen's views, looked up once by id from an inflated
 * activity_setting layout. Both inflate overloads inflate without attaching, optionally add the
 * root to a parent, then pass it to bind. bind resolves every id in turn and builds the instance
 * through the private constructor. The toolbar include is bound on its own as a ToolbarBinding and
 * kept in viewTop. If any id is absent, bind throws a NullPointerException naming that id instead
 * of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R;

/**
 * Binding for activity_setting: the setting rows, the two value labels, the banner slot and the
 * nested toolbar binding.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The inflated layout root; bind casts it to ConstraintLayout, so a layout whose root is another
   * view type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAbout;

  @NonNull
  public final LinearLayout btnExport;

  @NonNull
  public final LinearLayout btnFeedback;

  @NonNull
  public final LinearLayout btnLanguage;

  @NonNull
  public final LinearLayout btnRateUs;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final LinearLayout btnSugarTarget;

  @NonNull
  public final LinearLayout btnUnit;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView tvUnit;

  /**
   * The toolbar's own binding, built from the view with id view_top, so its children are reached
   * through viewTop's fields rather than through this class.
   */
  @NonNull
  public final ToolbarBinding viewTop;

  /**
   * Private, so instances come only from bind, after every view has been found and null-checked.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAbout,
      @NonNull LinearLayout btnExport,
      @NonNull LinearLayout btnFeedback,
      @NonNull LinearLayout btnLanguage,
      @NonNull LinearLayout btnRateUs,
      @NonNull LinearLayout btnShare,
      @NonNull LinearLayout btnSugarTarget,
      @NonNull LinearLayout btnUnit,
      @NonNull RelativeLayout rlBanner,
      @NonNull TextView tvLang,
      @NonNull TextView tvUnit,
      @NonNull ToolbarBinding viewTop) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnExport = btnExport;
    this.btnFeedback = btnFeedback;
    this.btnLanguage = btnLanguage;
    this.btnRateUs = btnRateUs;
    this.btnShare = btnShare;
    this.btnSugarTarget = btnSugarTarget;
    this.btnUnit = btnUnit;
    this.rlBanner = rlBanner;
    this.tvLang = tvLang;
    this.tvUnit = tvUnit;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is detached and the
    // caller must set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even without attaching, a non-null parent still supplies the layout parameters for the root;
    // adding it to the parent is done separately below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first absent view stops the block, and its id is reported.
    missingId: {
      id = R.id.btn_about;
      // findChildViewById searches the views below rootView, not rootView itself.
      LinearLayout btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_export;
      LinearLayout btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      LinearLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_language;
      LinearLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btn_rate_us;
      LinearLayout btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_sugar_target;
      LinearLayout btnSugarTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnSugarTarget == null) {
        break missingId;
      }

      id = R.id.btn_unit;
      LinearLayout btnUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnUnit == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.tv_lang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      ToolbarBinding binding_viewTop = ToolbarBinding.bind(viewTop);

      return new ActivitySettingBinding((ConstraintLayout) rootView, btnAbout, btnExport, btnFeedback, btnLanguage, btnRateUs, btnShare, btnSugarTarget, btnUnit, rlBanner, tvLang, tvUnit,
          binding_viewTop);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
