/*
 * Wraps the activity_preference layout, whose ConstraintLayout root is the only view this binding
 * keeps. Both inflate overloads build the view tree and end in bind, and bind can also be called
 * directly on a view that is already inflated.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnonor.babycare.R;

public final class ActivityPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPreferenceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs, while parent still supplies layout parameters. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferenceBinding bind(@NonNull View rootView) {
    // A null view fails here with a named exception. A non-null view that is not a
    // ConstraintLayout fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPreferenceBinding((ConstraintLayout) rootView);
  }
}
