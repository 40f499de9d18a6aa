/*
 * Binds the activity_edit_module layout. inflate creates the view tree and forwards its root to
 * bind, which turns the header into a nested LayoutHeader01Binding and finds mainLayout before it
 * builds the binding. bind throws NullPointerException naming the first id it cannot find.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class ActivityEditModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutHeader01Binding headerLayout;

  /**
   * Held only as a LinearLayout container; this class adds no children to it.
   */
  @NonNull
  public final LinearLayout mainLayout;

  private ActivityEditModuleBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutHeader01Binding headerLayout, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root; the manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditModuleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id ends in the exception below.
    int id;
    missingId: {
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header is bound before mainLayout is looked up, so an exception from the nested bind
      // ends the lookups early.
      LayoutHeader01Binding binding_headerLayout = LayoutHeader01Binding.bind(headerLayout);

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityEditModuleBinding((RelativeLayout) rootView, binding_headerLayout,
          mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
