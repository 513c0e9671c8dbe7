/*
 * Gives typed references to the views of the activity_information layout. Both inflate methods end
 * in bind, which finds each required child under the root, wraps the included toolbar in its own
 * binding and passes everything to the private constructor. If any required view is absent, bind
 * throws instead of returning, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R;

public final class InformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View banner;

  @NonNull
  public final RecyclerView rcvInformation;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final ToolbarBinding viewTop;

  private InformationBinding(@NonNull ConstraintLayout rootView, @NonNull View banner,
      @NonNull RecyclerView rcvInformation, @NonNull RelativeLayout rlBanner,
      @NonNull ToolbarBinding viewTop) {
    this.rootView = rootView;
    this.banner = banner;
    this.rcvInformation = rcvInformation;
    this.rlBanner = rlBanner;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters for the
    // root, and attaching is done by hand below; this means attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the view just sought,
    // so the first missing view in lookup order is the one reported.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rcv_information;
      RecyclerView rcvInformation = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvInformation == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      ToolbarBinding binding_viewTop = ToolbarBinding.bind(viewTop);

      return new InformationBinding((ConstraintLayout) rootView, banner, rcvInformation, rlBanner,
          binding_viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
