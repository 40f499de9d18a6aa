/*
 * Binds the shared header: a back-click target, a header icon and a title text under a
 * LinearLayout root. A screen that includes the header gets it by calling bind on the include's
 * root view, while the inflate overloads cover a standalone header. bind checks the three children
 * in a fixed order and fails on the first missing one, naming its resource.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

/**
 * Binds R.layout.layout_header_01, the shared header that other layouts include as headerLayout.
 */
public final class LayoutHeader01Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clickBack;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Private; bind constructs it only after all three lookups have succeeded.
   */
  private LayoutHeader01Binding(@NonNull LinearLayout rootView, @NonNull RelativeLayout clickBack,
      @NonNull ImageView headerIcon, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.clickBack = clickBack;
    this.headerIcon = headerIcon;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers can use LinearLayout methods on the
    // root without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutHeader01Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached header with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeader01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the header root is what bind needs.
    View root = inflater.inflate(R.layout.layout_header_01, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeader01Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // Checked in the order clickBack, headerIcon, tvHeaderTitle. If several are missing, only
      // the first in that order appears in the error.
      id = R.id.clickBack;
      RelativeLayout clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // This cast runs after all lookups succeed. It throws ClassCastException if the root is not
      // a LinearLayout.
      return new LayoutHeader01Binding((LinearLayout) rootView, clickBack, headerIcon,
          tvHeaderTitle);
    }
    // The message carries the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
