/*
 * Binds the six views of the activity_language_start layout to typed fields. Unlike the other
 * bindings here, view_top is taken as a plain RelativeLayout rather than wrapped in a
 * ToolbarBinding, and tv_tool_bar is looked up directly from the root. The inflate methods
 * delegate to bind, which builds the binding only once all six ids resolve and otherwise throws
 * naming the missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R;

public final class LanguageStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frAdsMain;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout nativeLang;

  @NonNull
  public final RecyclerView rcvLangStart;

  @NonNull
  public final TextView tvToolBar;

  /**
   * Same id as the toolbar include in the other layouts, but typed as RelativeLayout; the cast in
   * bind throws ClassCastException if the view under view_top is of another class.
   */
  @NonNull
  public final RelativeLayout viewTop;

  private LanguageStartBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frAdsMain,
      @NonNull ImageView ivCheck, @NonNull RelativeLayout nativeLang,
      @NonNull RecyclerView rcvLangStart, @NonNull TextView tvToolBar,
      @NonNull RelativeLayout viewTop) {
    this.rootView = rootView;
    this.frAdsMain = frAdsMain;
    this.ivCheck = ivCheck;
    this.nativeLang = nativeLang;
    this.rcvLangStart = rcvLangStart;
    this.tvToolBar = tvToolBar;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when it is given, even though attachment is left to the
    // addView call that follows.
    View root = inflater.inflate(R.layout.activity_language_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageStartBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.fr_ads_main;
      FrameLayout frAdsMain = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frAdsMain == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.nativeLang;
      RelativeLayout nativeLang = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeLang == null) {
        break missingId;
      }

      id = R.id.rcv_lang_start;
      RecyclerView rcvLangStart = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvLangStart == null) {
        break missingId;
      }

      id = R.id.tv_tool_bar;
      // Found directly under the root rather than through a nested binding; if this id appears
      // more than once in the tree, the first match found is the one used.
      TextView tvToolBar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolBar == null) {
        break missingId;
      }

      id = R.id.view_top;
      RelativeLayout viewTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new LanguageStartBinding((ConstraintLayout) rootView, frAdsMain, ivCheck, nativeLang,
          rcvLangStart, tvToolBar, viewTop);
    }
    // The message is the fixed prefix plus the resource name, so a missing fr_ads_main gives the
    // prefix followed by the package and id/fr_ads_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
