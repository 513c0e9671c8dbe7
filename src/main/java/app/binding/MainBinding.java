/*
 * Binds the fourteen views of the activity_main layout, including a ViewPager2 and the included
 * toolbar, to final typed fields. inflate inflates activity_main and passes its root to bind; bind
 * resolves each id in field order, wraps view_top in a ToolbarBinding and then constructs the
 * binding. One lookup uses an id from another package's R class rather than this app's. Any absent
 * view makes bind throw a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View banner;

  @NonNull
  public final ImageView btnAddData;

  @NonNull
  public final LinearLayout btnHistory;

  @NonNull
  public final LinearLayout btnTracker;

  @NonNull
  public final ImageView icArrowTracker;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivTracker;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * Its id is R.id.view from a separate package's R class, not this app's, so that package must be
   * on the classpath for this class to compile, and the layout view must carry that exact id.
   */
  @NonNull
  public final View mediationView;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final ConstraintLayout viewFirstOpen;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ToolbarBinding viewTop;

  /**
   * Arguments follow field order, which is also bind's lookup order; since they are positional and
   * several share a type, adding a view means keeping the fields, this signature and bind's call
   * in step.
   */
  private MainBinding(@NonNull ConstraintLayout rootView, @NonNull View banner,
      @NonNull ImageView btnAddData, @NonNull LinearLayout btnHistory,
      @NonNull LinearLayout btnTracker, @NonNull ImageView icArrowTracker,
      @NonNull ImageView ivHistory, @NonNull ImageView ivTracker,
      @NonNull ConstraintLayout layoutBottom, @NonNull RelativeLayout rlBanner,
      @NonNull View mediationView, @NonNull View viewCenter,
      @NonNull ConstraintLayout viewFirstOpen, @NonNull ViewPager2 viewPager,
      @NonNull ToolbarBinding viewTop) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnAddData = btnAddData;
    this.btnHistory = btnHistory;
    this.btnTracker = btnTracker;
    this.icArrowTracker = icArrowTracker;
    this.ivHistory = ivHistory;
    this.ivTracker = ivTracker;
    this.layoutBottom = layoutBottom;
    this.rlBanner = rlBanner;
    this.mediationView = mediationView;
    this.viewCenter = viewCenter;
    this.viewFirstOpen = viewFirstOpen;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so this form never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent may be null only when attachToParent is false; with true and null, addView below
    // throws NullPointerException after inflation has already run.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Fourteen lookups, each of which can end the block; id is overwritten before every lookup, so
    // at the break it names the one that failed, e.g. view_center when only that view is absent.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_add_data;
      ImageView btnAddData = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnAddData == null) {
        break missingId;
      }

      id = R.id.btn_history;
      LinearLayout btnHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_tracker;
      LinearLayout btnTracker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnTracker == null) {
        break missingId;
      }

      id = R.id.ic_arrow_tracker;
      ImageView icArrowTracker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icArrowTracker == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_tracker;
      ImageView ivTracker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTracker == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = com.ironsource.sdk.mediation.R.id.view;
      View mediationView = ViewBindings.findChildViewById(rootView, id);
      if (mediationView == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_first_open;
      ConstraintLayout viewFirstOpen = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewFirstOpen == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      ToolbarBinding binding_viewTop = ToolbarBinding.bind(viewTop);

      // Reached only when all fourteen views were found, so no argument here is null; the root
      // cast assumes the view passed to bind is a ConstraintLayout.
      return new MainBinding((ConstraintLayout) rootView, banner, btnAddData, btnHistory,
          btnTracker, icArrowTracker, ivHistory, ivTracker, layoutBottom, rlBanner, mediationView,
          viewCenter, viewFirstOpen, viewPager, binding_viewTop);
    }
    // The message puts the full resource name after the fixed prefix, e.g. a name ending in
    // id/layout_bottom when layout_bottom is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
