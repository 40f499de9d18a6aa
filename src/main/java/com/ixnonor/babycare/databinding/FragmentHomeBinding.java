/*
 * Wraps the root RelativeLayout of fragment_home and nothing else. Both inflate overloads end in
 * bind, which only checks for null and casts.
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

/**
 * Holds only the root of fragment_home; no child view is looked up, so binding this layout can
 * never fail for a missing ID.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Reached only from bind, after the null check.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so the fragment root itself is returned and wrapped.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and a cast of null succeeds. Without this check bind
    // would return a binding whose getRoot is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if fragment_home's root is not a RelativeLayout.
    return new FragmentHomeBinding((RelativeLayout) rootView);
  }
}
