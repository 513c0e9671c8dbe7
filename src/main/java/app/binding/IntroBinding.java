/*
 * Binds ten views of the activity_intro layout, among them a ViewPager, to final typed fields.
 * bind fetches them in field order and, only when all ten are found, builds the binding around the
 * root; the inflate methods inflate the layout and delegate to bind. No included layout is wrapped
 * here, so every field is a plain view, and a missing one makes bind throw with its id name.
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
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R;

public final class IntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final FrameLayout frAdsIntro;

  @NonNull
  public final ImageView ivCircle01;

  @NonNull
  public final ImageView ivCircle02;

  @NonNull
  public final ImageView ivCircle03;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final RelativeLayout nativeIntro;

  @NonNull
  public final RelativeLayout viewBottom;

  /**
   * This is the androidx.viewpager ViewPager, looked up under the id view_pager2; if the view with
   * that id is not a ViewPager, the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so instances come only from bind, which has already checked each argument for null;
   * the fields are final and set only here.
   */
  private IntroBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView btnStart, @NonNull FrameLayout frAdsIntro, @NonNull ImageView ivCircle01,
      @NonNull ImageView ivCircle02, @NonNull ImageView ivCircle03, @NonNull LinearLayout llCircle,
      @NonNull RelativeLayout nativeIntro, @NonNull RelativeLayout viewBottom,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnStart = btnStart;
    this.frAdsIntro = frAdsIntro;
    this.ivCircle01 = ivCircle01;
    this.ivCircle02 = ivCircle02;
    this.ivCircle03 = ivCircle03;
    this.llCircle = llCircle;
    this.nativeIntro = nativeIntro;
    this.viewBottom = viewBottom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is false regardless of attachToParent: passing parent still lets the
    // inflater build layout parameters for the root, while the addView below does the attaching
    // when requested.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Ten lookups run in sequence; with two views absent, say iv_circle_02 and view_pager2, only
    // iv_circle_02 is reported because the break happens at the first failure.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_start;
      TextView btnStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.fr_ads_intro;
      FrameLayout frAdsIntro = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frAdsIntro == null) {
        break missingId;
      }

      id = R.id.iv_circle_01;
      ImageView ivCircle01 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCircle01 == null) {
        break missingId;
      }

      id = R.id.iv_circle_02;
      ImageView ivCircle02 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCircle02 == null) {
        break missingId;
      }

      id = R.id.iv_circle_03;
      ImageView ivCircle03 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCircle03 == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.nativeIntro;
      RelativeLayout nativeIntro = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeIntro == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      RelativeLayout viewBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast, not looked up: bind expects the view it receives to be the layout's
      // ConstraintLayout root itself, and any other root class throws ClassCastException here
      // after all lookups succeed.
      return new IntroBinding((ConstraintLayout) rootView, btnNext, btnStart, frAdsIntro, ivCircle01,
          ivCircle02, ivCircle03, llCircle, nativeIntro, viewBottom, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
