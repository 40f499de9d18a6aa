/*
 * Binds one medicine row: its name TextView, the EditText and LinearLayout of an inline editor,
 * and three RelativeLayouts used as the delete, edit and save targets. inflate creates the tree,
 * and bind resolves the six children one by one in a fixed order, stopping at the first that is
 * absent. A caller therefore gets either a binding with every field set or an exception, never a
 * partly filled object. bind can be reused on a recycled row root.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

/**
 * Binds R.layout.adapter_item_medicine, a medicine row with its inline edit view. All six views
 * are required.
 */
public final class AdapterItemMedicineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickDelete;

  @NonNull
  public final RelativeLayout clickEdit;

  @NonNull
  public final RelativeLayout clickSave;

  @NonNull
  public final EditText etMedicineName;

  @NonNull
  public final LinearLayout layoutEditView;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind passes all six children only after each lookup has succeeded.
   */
  private AdapterItemMedicineBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickDelete, @NonNull RelativeLayout clickEdit,
      @NonNull RelativeLayout clickSave, @NonNull EditText etMedicineName,
      @NonNull LinearLayout layoutEditView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clickDelete = clickDelete;
    this.clickEdit = clickEdit;
    this.clickSave = clickSave;
    this.etMedicineName = etMedicineName;
    this.layoutEditView = layoutEditView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so the row root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.adapter_item_medicine, parent, false);
    // A null parent with a true flag throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMedicineBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    // Lookups run from clickDelete through tvName, so when several views are missing only the
    // first in that order is reported. For example, if both clickSave and tvName are absent, the
    // break happens with id equal to R.id.clickSave, and the message names clickSave alone.
    missingId: {
      id = R.id.clickDelete;
      RelativeLayout clickDelete = ViewBindings.findChildViewById(rootView, id);
      if (clickDelete == null) {
        break missingId;
      }

      id = R.id.clickEdit;
      RelativeLayout clickEdit = ViewBindings.findChildViewById(rootView, id);
      if (clickEdit == null) {
        break missingId;
      }

      id = R.id.clickSave;
      RelativeLayout clickSave = ViewBindings.findChildViewById(rootView, id);
      if (clickSave == null) {
        break missingId;
      }

      id = R.id.etMedicineName;
      EditText etMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (etMedicineName == null) {
        break missingId;
      }

      id = R.id.layoutEditView;
      LinearLayout layoutEditView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast runs last and throws ClassCastException if the row root is not a
      // RelativeLayout.
      return new AdapterItemMedicineBinding((RelativeLayout) rootView, clickDelete, clickEdit,
          clickSave, etMedicineName, layoutEditView, tvName);
    }
    // The message names the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
