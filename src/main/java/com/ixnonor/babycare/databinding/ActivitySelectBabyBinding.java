/*
 * Binds the activity_select_baby layout, a RelativeLayout root with a header LinearLayout and a
 * RecyclerView. The inflate overloads produce the tree detached, optionally add it to a parent,
 * and call bind. bind checks headerLayout first and then rcViewBabyList, and builds the binding
 * only when both are found. Otherwise it throws a NullPointerException naming the first missing
 * ID.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class ActivitySelectBabyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView rcViewBabyList;

  /**
   * Private, so bind is the only way to obtain an instance, and both child fields are non-null in
   * every instance.
   */
  private ActivitySelectBabyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull RecyclerView rcViewBabyList) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.rcViewBabyList = rcViewBabyList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBabyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root rather than parent, which is
    // what bind needs. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_select_baby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBabyBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks to the error path below, with id holding the ID that was not found.
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Checked after headerLayout, so if both are missing, the message reports headerLayout.
      id = R.id.rcViewBabyList;
      RecyclerView rcViewBabyList = ViewBindings.findChildViewById(rootView, id);
      if (rcViewBabyList == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed.
      return new ActivitySelectBabyBinding((RelativeLayout) rootView, headerLayout,
          rcViewBabyList);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
