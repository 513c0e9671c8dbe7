/*
 * Binds the permission screen's views. inflate produces the layout's root, and bind resolves each
 * required child by id in the same order as the constructor's parameters before building the
 * instance. The toolbar include is wrapped in its own ToolbarBinding, and a missing id stops the
 * lookup with an exception that names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R;

public final class PermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout btnPermission;

  @NonNull
  public final FrameLayout frAdsMain;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RelativeLayout nativePermission;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final LinearLayout viewCenter;

  /**
   * Included toolbar, exposed as its binding rather than as the raw include view.
   */
  @NonNull
  public final ToolbarBinding viewTop;

  /**
   * Only bind calls this. btnPermission and viewCenter share a type, so their positions must stay
   * in step with the call in bind to avoid a silent swap.
   */
  private PermissionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout btnPermission, @NonNull FrameLayout frAdsMain,
      @NonNull ImageView ivSwitch, @NonNull RelativeLayout nativePermission,
      @NonNull TextView tvContinue, @NonNull LinearLayout viewCenter,
      @NonNull ToolbarBinding viewTop) {
    this.rootLayout = rootLayout;
    this.btnPermission = btnPermission;
    this.frAdsMain = frAdsMain;
    this.ivSwitch = ivSwitch;
    this.nativePermission = nativePermission;
    this.tvContinue = tvContinue;
    this.viewCenter = viewCenter;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_permission using parent only for layout params, attaches the root by hand
   * when asked, then binds it. A missing view therefore surfaces here as the exception thrown by
   * bind.
   */
  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the layout's ConstraintLayout root, since it is cast when the instance
   * is built. A different root type fails with ClassCastException only after all lookups succeed.
   */
  @NonNull
  public static PermissionBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id at the last lookup tried, which is the one that returned null.
    missingId: {
      id = R.id.btn_permission;
      LinearLayout btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.fr_ads_main;
      FrameLayout frAdsMain = ViewBindings.findChildViewById(rootView, id);
      if (frAdsMain == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.nativePermission;
      RelativeLayout nativePermission = ViewBindings.findChildViewById(rootView, id);
      if (nativePermission == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.view_center;
      LinearLayout viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      // Any view missing inside the toolbar is reported by ToolbarBinding.bind itself, not by the
      // message below.
      ToolbarBinding binding_viewTop = ToolbarBinding.bind(viewTop);

      return new PermissionBinding((ConstraintLayout) rootView, btnPermission, frAdsMain, ivSwitch,
          nativePermission, tvContinue, viewCenter, binding_viewTop);
    }
    // getResourceName gives the full name of the missing id, such as package:id/tv_continue when
    // every earlier lookup succeeded; the NullPointerException carries it in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
