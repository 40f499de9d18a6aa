/*
 * Turns the popup_select_unit layout into typed references to an add button, a text field, a card
 * and a list. Both inflate overloads end in bind, which looks up the four children in a fixed
 * order. It builds the instance only when all four are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class PopupSelectUnitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final EditText etMedicineName;

  @NonNull
  public final CardView layoutHeight;

  @NonNull
  public final RecyclerView rcViewUnits;

  private PopupSelectUnitBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonAdd,
      @NonNull EditText etMedicineName, @NonNull CardView layoutHeight,
      @NonNull RecyclerView rcViewUnits) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.etMedicineName = etMedicineName;
    this.layoutHeight = layoutHeight;
    this.rcViewUnits = rcViewUnits;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand only when attachToParent is set; parent is passed here
    // only so the root gets layout params.
    View root = inflater.inflate(R.layout.popup_select_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectUnitBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Leaving this block by break is the only way to reach the throw below, and id then names the
    // lookup that failed.
    missingId: {
      id = R.id.buttonAdd;
      Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.etMedicineName;
      EditText etMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (etMedicineName == null) {
        break missingId;
      }

      id = R.id.layoutHeight;
      CardView layoutHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeight == null) {
        break missingId;
      }

      id = R.id.rcViewUnits;
      RecyclerView rcViewUnits = ViewBindings.findChildViewById(rootView, id);
      if (rcViewUnits == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type fails here with
      // ClassCastException rather than with the missing-view error.
      return new PopupSelectUnitBinding((RelativeLayout) rootView, buttonAdd, etMedicineName,
          layoutHeight, rcViewUnits);
    }
    // Example: with buttonAdd and etMedicineName present but layoutHeight absent, the message
    // reports R.id.layoutHeight's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
