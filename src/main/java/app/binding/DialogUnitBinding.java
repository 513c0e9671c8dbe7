/*
 * Binds the dialog_unit layout: cancel and OK buttons, two unit rows, and a radio button for each
 * unit. inflate builds the tree and passes its root to bind. bind finds all six views by id and
 * throws on the first one that is absent, so a returned binding never holds a null view. Callers
 * wire the views through the public fields and show the dialog through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R;

public final class DialogUnitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnCancel;

  @NonNull
  public final LinearLayout btnMgDl;

  @NonNull
  public final LinearLayout btnMmolL;

  @NonNull
  public final RelativeLayout btnOk;

  @NonNull
  public final RadioButton rdbMgDl;

  @NonNull
  public final RadioButton rdbMmolL;

  private DialogUnitBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnCancel,
      @NonNull LinearLayout btnMgDl, @NonNull LinearLayout btnMmolL, @NonNull RelativeLayout btnOk,
      @NonNull RadioButton rdbMgDl, @NonNull RadioButton rdbMmolL) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMgDl = btnMgDl;
    this.btnMmolL = btnMmolL;
    this.btnOk = btnOk;
    this.rdbMgDl = rdbMgDl;
    this.rdbMmolL = rdbMmolL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unit, parent, false);
    // The tree is inflated detached and attached here only on request, so a true flag requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are looked up in this fixed order, and the first missing one ends the search.
      // Assigning the result to a typed local throws ClassCastException if the view under that id
      // has another class.
      id = R.id.btn_cancel;
      RelativeLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_mg_dl;
      LinearLayout btnMgDl = ViewBindings.findChildViewById(rootView, id);
      if (btnMgDl == null) {
        break missingId;
      }

      id = R.id.btn_mmol_l;
      LinearLayout btnMmolL = ViewBindings.findChildViewById(rootView, id);
      if (btnMmolL == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      RelativeLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rdb_mg_dl;
      RadioButton rdbMgDl = ViewBindings.findChildViewById(rootView, id);
      if (rdbMgDl == null) {
        break missingId;
      }

      id = R.id.rdb_mmol_l;
      RadioButton rdbMmolL = ViewBindings.findChildViewById(rootView, id);
      if (rdbMmolL == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout.
      return new DialogUnitBinding((RelativeLayout) rootView, btnCancel, btnMgDl, btnMmolL, btnOk,
          rdbMgDl, rdbMmolL);
    }
    // id is the lookup that failed. getResourceName throws Resources.NotFoundException instead if
    // that id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
