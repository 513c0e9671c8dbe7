/*
 * Binds the policy screen, which holds a web view, a no-internet panel and an included toolbar.
 * inflate creates the layout, and bind finds the three children by id or throws with the name of
 * the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R;

public final class PolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout lnNoInternet;

  @NonNull
  public final ToolbarBinding viewTop;

  /**
   * Looked up last, after the toolbar include has already been bound.
   */
  @NonNull
  public final WebView webView;

  private PolicyBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout lnNoInternet,
      @NonNull ToolbarBinding viewTop, @NonNull WebView webView) {
    this.rootLayout = rootLayout;
    this.lnNoInternet = lnNoInternet;
    this.viewTop = viewTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params, attaches the root manually when
   * attachToParent is true, and returns bind's result.
   */
  @NonNull
  public static PolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, the break skips the return and leaves id at the missing view's id for
    // the message below.
    missingId: {
      id = R.id.ln_no_internet;
      LinearLayout lnNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (lnNoInternet == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      // Runs before web_view is searched, so a fault inside the toolbar is reported even when
      // web_view is also missing.
      ToolbarBinding binding_viewTop = ToolbarBinding.bind(viewTop);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new PolicyBinding((ConstraintLayout) rootView, lnNoInternet, binding_viewTop, webView);
    }
    // Resolves the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
