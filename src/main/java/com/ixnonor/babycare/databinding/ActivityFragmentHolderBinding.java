/*
 * Binds the activity_fragment_holder layout, whose only bound view is its RelativeLayout root.
 * inflate passes the root to bind, which looks up no children and exposes the root both through
 * getRoot and through the main field.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnonor.babycare.R;

public final class ActivityFragmentHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  private ActivityFragmentHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fragment_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentHolderBinding bind(@NonNull View rootView) {
    // No child lookups take place here, so this explicit check is the only thing that reports a
    // bad root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main and rootView end up as the same object; a root of any other type throws
    // ClassCastException here.
    RelativeLayout main = (RelativeLayout) rootView;

    return new ActivityFragmentHolderBinding((RelativeLayout) rootView, main);
  }
}
