/*
 * Wraps the schedule list screen's views: the add-schedule button, the data container, the
 * recycler list and the empty-state layout. inflate creates the tree from the layout and passes
 * its root to bind. bind finds each child by id, stops at the first one absent and throws a
 * NullPointerException naming it; otherwise it returns a binding whose final fields keep those
 * view references.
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

/**
 * Binds R.layout.activity_list_schedules. noDataLayout is the included empty-state layout, shown
 * in place of layoutData when there is no schedule.
 */
public final class ActivityListSchedulesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickAddSchedule;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LayoutNoDataFoundBinding noDataLayout;

  @NonNull
  public final RecyclerView rcView;

  private ActivityListSchedulesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickAddSchedule, @NonNull LinearLayout layoutData,
      @NonNull LayoutNoDataFoundBinding noDataLayout, @NonNull RecyclerView rcView) {
    this.rootView = rootView;
    this.clickAddSchedule = clickAddSchedule;
    this.layoutData = layoutData;
    this.noDataLayout = noDataLayout;
    this.rcView = rcView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build LayoutParams for the root. attachToRoot stays
    // false so the returned view is the layout's root and not the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_list_schedules, parent, false);
    // Passing true with a null parent throws NullPointerException here, before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListSchedulesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.clickAddSchedule;
      RelativeLayout clickAddSchedule = ViewBindings.findChildViewById(rootView, id);
      if (clickAddSchedule == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // The included layout gets its own binding, so a view missing inside it fails in that
      // bind call, not in this class.
      LayoutNoDataFoundBinding binding_noDataLayout = LayoutNoDataFoundBinding.bind(noDataLayout);

      // Checked after noDataLayout's own binding is built. So a layout lacking both rcView and a
      // child of the included layout fails inside LayoutNoDataFoundBinding.bind and reports that
      // child, not rcView.
      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityListSchedulesBinding((RelativeLayout) rootView, clickAddSchedule,
          layoutData, binding_noDataLayout, rcView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
