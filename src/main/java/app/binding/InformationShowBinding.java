/*
 * Binds the views of the activity_information_show layout into final, typed fields, holding the
 * two included layouts item_full and view_top as nested bindings. inflate inflates the layout and
 * hands the root to bind. bind looks up seven children in a fixed order and builds the binding
 * only when all are found, otherwise throwing a NullPointerException that names the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R;

public final class InformationShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View banner;

  /**
   * Nested binding built from the item_full view by ReferenceItemBinding.bind rather than the raw
   * view.
   */
  @NonNull
  public final ReferenceItemBinding itemFull;

  @NonNull
  public final ImageView ivInformation;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rcvInformation;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final ToolbarBinding viewTop;

  private InformationShowBinding(@NonNull ConstraintLayout rootView, @NonNull View banner,
      @NonNull ReferenceItemBinding itemFull, @NonNull ImageView ivInformation,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rcvInformation,
      @NonNull RelativeLayout rlBanner, @NonNull ToolbarBinding viewTop) {
    this.rootView = rootView;
    this.banner = banner;
    this.itemFull = itemFull;
    this.ivInformation = ivInformation;
    this.nestedScrollView = nestedScrollView;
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
  public static InformationShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not taken from any container
    // until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_information_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationShowBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.item_full;
      View itemFull = ViewBindings.findChildViewById(rootView, id);
      if (itemFull == null) {
        break missingId;
      }
      // Built right after item_full is found and before the remaining lookups, so anything this
      // call raises surfaces before iv_information and the later ids are checked.
      ReferenceItemBinding binding_itemFull = ReferenceItemBinding.bind(itemFull);

      id = R.id.iv_information;
      ImageView ivInformation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInformation == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      // The cast relies on the layout: if the view with this id has another class, a
      // ClassCastException is thrown here instead of the missing-id message.
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      return new InformationShowBinding((ConstraintLayout) rootView, banner, binding_itemFull,
          ivInformation, nestedScrollView, rcvInformation, rlBanner, binding_viewTop);
    }
    // Reached only through a break; getResourceName turns the int id into the package:id/entry
    // form, so a missing nested_scroll_view yields a message ending in id/nested_scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
