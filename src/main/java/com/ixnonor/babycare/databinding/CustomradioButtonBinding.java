/*
 * Wraps a layout whose root is a single RadioButton with no child views to look up, so bind only
 * checks the view for null and casts it. inflate builds that view from customradio_button and adds
 * it to a parent when asked.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnonor.babycare.R;

public final class CustomradioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private CustomradioButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomradioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomradioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customradio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomradioButtonBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast unchanged and the binding would hold a null
    // root despite @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a RadioButton throws ClassCastException here.
    return new CustomradioButtonBinding((RadioButton) rootView);
  }
}
