/*
 * Keeps typed references to six views of the add_popup_medicine layout under a RelativeLayout
 * root, among them an EditText, a Button and a RecyclerView. The inflate methods build the tree
 * and pass it to bind. bind looks up each child by ID and constructs the object only when all six
 * are found; otherwise it throws with the missing ID's resource name. After construction the
 * object holds only these final references.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class AddPopupMedicineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonOK;

  @NonNull
  public final EditText etMedicineName;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final CardView layoutHeight;

  @NonNull
  public final RelativeLayout layoutNoMedicine;

  /**
   * Only referenced here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcViewMedicines;

  private AddPopupMedicineBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonOK,
      @NonNull EditText etMedicineName, @NonNull ImageView imgIcon, @NonNull CardView layoutHeight,
      @NonNull RelativeLayout layoutNoMedicine, @NonNull RecyclerView rcViewMedicines) {
    this.rootView = rootView;
    this.buttonOK = buttonOK;
    this.etMedicineName = etMedicineName;
    this.imgIcon = imgIcon;
    this.layoutHeight = layoutHeight;
    this.layoutNoMedicine = layoutNoMedicine;
    this.rcViewMedicines = rcViewMedicines;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPopupMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then attaches the root by hand when attachToParent
   * is true. A null parent combined with true fails at addView.
   */
  @NonNull
  public static AddPopupMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_popup_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants include all six IDs; for any other root
   * type, the cast in the return throws ClassCastException.
   */
  @NonNull
  public static AddPopupMedicineBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Lookups run in field order and the first miss ends the block; for example, if both imgIcon
    // and rcViewMedicines are missing, imgIcon is reported.
    missingId: {
      id = R.id.buttonOK;
      Button buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      id = R.id.etMedicineName;
      EditText etMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (etMedicineName == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layoutHeight;
      CardView layoutHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeight == null) {
        break missingId;
      }

      id = R.id.layoutNoMedicine;
      RelativeLayout layoutNoMedicine = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoMedicine == null) {
        break missingId;
      }

      id = R.id.rcViewMedicines;
      RecyclerView rcViewMedicines = ViewBindings.findChildViewById(rootView, id);
      if (rcViewMedicines == null) {
        break missingId;
      }

      return new AddPopupMedicineBinding((RelativeLayout) rootView, buttonOK, etMedicineName,
          imgIcon, layoutHeight, layoutNoMedicine, rcViewMedicines);
    }
    // id still holds the ID whose lookup just failed, because each step assigns it before looking
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
