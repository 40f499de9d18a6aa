/*
 * Turns the testlayout layout into typed references to one RelativeLayout and two Spinners. Both
 * inflate overloads end in bind, which checks the three children in order and builds the instance
 * only when all are present.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class TestlayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout item2;

  @NonNull
  public final Spinner spinnerBaby;

  @NonNull
  public final Spinner spinnerCategory;

  private TestlayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout item2,
      @NonNull Spinner spinnerBaby, @NonNull Spinner spinnerCategory) {
    this.rootView = rootView;
    this.item2 = item2;
    this.spinnerBaby = spinnerBaby;
    this.spinnerCategory = spinnerCategory;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the view to parent only when attachToParent is true; the inflater call itself never
    // attaches.
    View root = inflater.inflate(R.layout.testlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestlayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // A missing item2 is reported before either spinner is checked, because lookups stop at the
      // first failure.
      id = R.id.item2;
      RelativeLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.spinnerBaby;
      Spinner spinnerBaby = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBaby == null) {
        break missingId;
      }

      id = R.id.spinnerCategory;
      Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new TestlayoutBinding((RelativeLayout) rootView, item2, spinnerBaby, spinnerCategory);
    }
    // Example: if only spinnerCategory is missing, id still holds R.id.spinnerCategory here, and
    // its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
