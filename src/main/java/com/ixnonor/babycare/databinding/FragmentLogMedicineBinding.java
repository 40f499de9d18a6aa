/*
 * Looks up the thirteen required child views of the fragment_log_medicine layout and keeps them,
 * with the RelativeLayout root, in a binding that callers read through public final fields.
 * inflate builds the layout and hands its root to bind; bind may also be given an existing root.
 * Lookups follow field order, and the first missing id aborts with a NullPointerException naming
 * it, so no partly filled binding is ever returned.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

/**
 * Its fields are assigned once by the private constructor and never changed afterwards, so one
 * binding always refers to the same view tree.
 */
public final class FragmentLogMedicineBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given root to RelativeLayout, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final RelativeLayout clickManageMedicine;

  @NonNull
  public final RelativeLayout clickSelectAmount;

  @NonNull
  public final RelativeLayout clickSelectMedicineType;

  @NonNull
  public final RelativeLayout clickSelectUnit;

  @NonNull
  public final RelativeLayout clickSwitch;

  @NonNull
  public final ImageView imageBaby;

  @NonNull
  public final TextView tvAmountText;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvMedicineType;

  @NonNull
  public final TextView tvSaveText;

  @NonNull
  public final TextView tvSelectedUnit;

  @NonNull
  public final TextView tvUnitTitle;

  /**
   * Reachable only from bind, which has already found and typed every argument.
   */
  private FragmentLogMedicineBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonSave,
      @NonNull RelativeLayout clickManageMedicine, @NonNull RelativeLayout clickSelectAmount,
      @NonNull RelativeLayout clickSelectMedicineType, @NonNull RelativeLayout clickSelectUnit,
      @NonNull RelativeLayout clickSwitch, @NonNull ImageView imageBaby,
      @NonNull TextView tvAmountText, @NonNull TextView tvBabyName,
      @NonNull TextView tvMedicineType, @NonNull TextView tvSaveText,
      @NonNull TextView tvSelectedUnit, @NonNull TextView tvUnitTitle) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.clickManageMedicine = clickManageMedicine;
    this.clickSelectAmount = clickSelectAmount;
    this.clickSelectMedicineType = clickSelectMedicineType;
    this.clickSelectUnit = clickSelectUnit;
    this.clickSwitch = clickSwitch;
    this.imageBaby = imageBaby;
    this.tvAmountText = tvAmountText;
    this.tvBabyName = tvBabyName;
    this.tvMedicineType = tvMedicineType;
    this.tvSaveText = tvSaveText;
    this.tvSelectedUnit = tvSelectedUnit;
    this.tvUnitTitle = tvUnitTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the root then carries
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind searches;
    // the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_log_medicine, parent, false);
    if (attachToParent) {
      // Adds the root after inflating; with attachToParent true a null parent causes
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogMedicineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every check that fails breaks out to the exception code after the block, with id naming that
    // lookup; for instance, if clickSelectUnit is absent, id is R.id.clickSelectUnit and the eight
    // lookups after it never run.
    missingId: {
      id = R.id.buttonSave;
      // The target type comes from the variable, so a view with this id that is not a Button fails
      // with ClassCastException at this assignment.
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.clickManageMedicine;
      RelativeLayout clickManageMedicine = ViewBindings.findChildViewById(rootView, id);
      if (clickManageMedicine == null) {
        break missingId;
      }

      id = R.id.clickSelectAmount;
      RelativeLayout clickSelectAmount = ViewBindings.findChildViewById(rootView, id);
      if (clickSelectAmount == null) {
        break missingId;
      }

      id = R.id.clickSelectMedicineType;
      RelativeLayout clickSelectMedicineType = ViewBindings.findChildViewById(rootView, id);
      if (clickSelectMedicineType == null) {
        break missingId;
      }

      id = R.id.clickSelectUnit;
      RelativeLayout clickSelectUnit = ViewBindings.findChildViewById(rootView, id);
      if (clickSelectUnit == null) {
        break missingId;
      }

      id = R.id.clickSwitch;
      RelativeLayout clickSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clickSwitch == null) {
        break missingId;
      }

      id = R.id.imageBaby;
      ImageView imageBaby = ViewBindings.findChildViewById(rootView, id);
      if (imageBaby == null) {
        break missingId;
      }

      id = R.id.tvAmountText;
      TextView tvAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountText == null) {
        break missingId;
      }

      id = R.id.tvBabyName;
      TextView tvBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tvMedicineType;
      TextView tvMedicineType = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineType == null) {
        break missingId;
      }

      id = R.id.tvSaveText;
      TextView tvSaveText = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveText == null) {
        break missingId;
      }

      id = R.id.tvSelectedUnit;
      TextView tvSelectedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedUnit == null) {
        break missingId;
      }

      id = R.id.tvUnitTitle;
      TextView tvUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitle == null) {
        break missingId;
      }

      // Only now is rootView cast to RelativeLayout; a root of another type that holds all
      // thirteen ids fails here with ClassCastException.
      return new FragmentLogMedicineBinding((RelativeLayout) rootView, buttonSave,
          clickManageMedicine, clickSelectAmount, clickSelectMedicineType, clickSelectUnit,
          clickSwitch, imageBaby, tvAmountText, tvBabyName, tvMedicineType, tvSaveText,
          tvSelectedUnit, tvUnitTitle);
    }
    // getResourceName yields a full name, such as one ending in :id/tvUnitTitle, which makes the
    // message readable; only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
