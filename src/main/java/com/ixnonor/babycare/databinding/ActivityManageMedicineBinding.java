/*
 * Holds the medicine management screen's add button, list and header; the header is an included
 * layout wrapped in its own binding. Any inflate call goes through bind. bind resolves ids in a
 * fixed order, including the header's inner views, and fails on the first one that is absent.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

/**
 * Binds R.layout.activity_manage_medicine: the shared header, the medicine list and the add button.
 */
public final class ActivityManageMedicineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAddMedicine;

  @NonNull
  public final LayoutHeader01Binding headerLayout;

  @NonNull
  public final RecyclerView rcViewMedicines;

  /**
   * Private: instances come only from bind, after each reference is checked non-null.
   */
  private ActivityManageMedicineBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAddMedicine, @NonNull LayoutHeader01Binding headerLayout,
      @NonNull RecyclerView rcViewMedicines) {
    this.rootView = rootView;
    this.buttonAddMedicine = buttonAddMedicine;
    this.headerLayout = headerLayout;
    this.rcViewMedicines = rcViewMedicines;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams. attachToRoot stays false so bind gets the
    // layout root; attaching, when asked, is done by addView just below.
    View root = inflater.inflate(R.layout.activity_manage_medicine, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageMedicineBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.buttonAddMedicine;
      Button buttonAddMedicine = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddMedicine == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The included layout gets its own binding, so a view missing inside it fails in that
      // bind call, not in this class.
      LayoutHeader01Binding binding_headerLayout = LayoutHeader01Binding.bind(headerLayout);

      // The header is bound before this lookup, so a missing header child is reported in
      // preference to a missing list.
      id = R.id.rcViewMedicines;
      RecyclerView rcViewMedicines = ViewBindings.findChildViewById(rootView, id);
      if (rcViewMedicines == null) {
        break missingId;
      }

      return new ActivityManageMedicineBinding((RelativeLayout) rootView, buttonAddMedicine,
          binding_headerLayout, rcViewMedicines);
    }
    // id still holds the id whose lookup failed. Its full resource name, in package:type/entry
    // form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
