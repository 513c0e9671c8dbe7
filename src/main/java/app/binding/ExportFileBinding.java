/*
 * Connects the export screen's layout to typed fields. inflate builds the tree from the
 * activity_export_file layout, and bind resolves eight required children in a fixed order. The
 * included toolbar is wrapped with ToolbarBinding, and getRoot returns the ConstraintLayout root.
 * A missing child aborts binding with a NullPointerException naming that child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R;

public final class ExportFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnSave;

  @NonNull
  public final RelativeLayout btnShare;

  /**
   * Typed as FrameLayout, so the view under fr_ads_main must be a FrameLayout or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout frAdsMain;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout nativeExport;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileTime;

  @NonNull
  public final ToolbarBinding viewTop;

  private ExportFileBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout btnSave,
      @NonNull RelativeLayout btnShare, @NonNull FrameLayout frAdsMain, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout nativeExport, @NonNull TextView tvFileName,
      @NonNull TextView tvFileTime, @NonNull ToolbarBinding viewTop) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.frAdsMain = frAdsMain;
    this.ivLogo = ivLogo;
    this.nativeExport = nativeExport;
    this.tvFileName = tvFileName;
    this.tvFileTime = tvFileTime;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExportFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached first means bind always starts from the layout root. When
    // attachToParent is true the root is added by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_export_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportFileBinding bind(@NonNull View rootView) {
    // The ID of the lookup in progress; a break out of the labeled block leaves it pointing at the
    // missing child.
    int id;
    missingId: {
      id = R.id.btn_save;
      RelativeLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share;
      RelativeLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.fr_ads_main;
      FrameLayout frAdsMain = ViewBindings.findChildViewById(rootView, id);
      if (frAdsMain == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.nativeExport;
      RelativeLayout nativeExport = ViewBindings.findChildViewById(rootView, id);
      if (nativeExport == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_time;
      TextView tvFileTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTime == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      // The toolbar sub-binding is created only after the view_top container is confirmed
      // non-null. ToolbarBinding.bind may itself throw if the toolbar lacks one of its own
      // children.
      ToolbarBinding binding_viewTop = ToolbarBinding.bind(viewTop);

      // The root is cast to ConstraintLayout; a layout with any other root type fails here with
      // ClassCastException.
      return new ExportFileBinding((ConstraintLayout) rootView, btnSave, btnShare, frAdsMain,
          ivLogo, nativeExport, tvFileName, tvFileTime, binding_viewTop);
    }
    // The message uses the resource name, not the raw integer; for example, a missing share button
    // reports its btn_share entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
