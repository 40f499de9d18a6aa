/*
 * Gives typed access to the eleven child views of R.layout.fragment_log_activity plus its
 * RelativeLayout root. Both inflate overloads end in bind, which looks each child up by ID in a
 * fixed order, then either constructs the binding or throws naming the first ID it failed to find.
 * The binding holds only final references into the inflated tree and keeps no other state, so one
 * instance stays valid for as long as that view tree is used.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

/**
 * Binds R.layout.fragment_log_activity. Every field is set once in the constructor and none is
 * null, because bind() throws before constructing if any view is missing.
 */
public final class FragmentLogActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose RelativeLayout return type spares callers a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final RelativeLayout clickActivity;

  @NonNull
  public final RelativeLayout clickEndTimeTime;

  @NonNull
  public final RelativeLayout clickStartTime;

  @NonNull
  public final RelativeLayout clickSwitch;

  @NonNull
  public final ImageView imageBaby;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSaveText;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so bind is the only way to build an instance. Several parameters share a type, so the
   * argument order in bind must match this list; a swap would still compile and wire the wrong
   * views.
   */
  private FragmentLogActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonSave,
      @NonNull RelativeLayout clickActivity, @NonNull RelativeLayout clickEndTimeTime,
      @NonNull RelativeLayout clickStartTime, @NonNull RelativeLayout clickSwitch,
      @NonNull ImageView imageBaby, @NonNull TextView tvActivity, @NonNull TextView tvBabyName,
      @NonNull TextView tvEndTime, @NonNull TextView tvSaveText, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.clickActivity = clickActivity;
    this.clickEndTimeTime = clickEndTimeTime;
    this.clickStartTime = clickStartTime;
    this.clickSwitch = clickSwitch;
    this.imageBaby = imageBaby;
    this.tvActivity = tvActivity;
    this.tvBabyName = tvBabyName;
    this.tvEndTime = tvEndTime;
    this.tvSaveText = tvSaveText;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without layout parameters from any
    // container; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind() gets the layout root. The parent, when given, only
    // supplies layout parameters until the attach step below.
    View root = inflater.inflate(R.layout.fragment_log_activity, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown while the root is
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLogActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // The order of these lookups decides which ID the error names: with both buttonSave and
      // tvStartTime absent, the break happens here and the message names buttonSave.
      id = R.id.buttonSave;
      // The generic result is cast to the variable's type at this assignment, so a view of another
      // class under this ID throws ClassCastException here instead of the missing-view error.
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.clickActivity;
      RelativeLayout clickActivity = ViewBindings.findChildViewById(rootView, id);
      if (clickActivity == null) {
        break missingId;
      }

      id = R.id.clickEndTimeTime;
      RelativeLayout clickEndTimeTime = ViewBindings.findChildViewById(rootView, id);
      if (clickEndTimeTime == null) {
        break missingId;
      }

      id = R.id.clickStartTime;
      RelativeLayout clickStartTime = ViewBindings.findChildViewById(rootView, id);
      if (clickStartTime == null) {
        break missingId;
      }

      id = R.id.clickSwitch;
      RelativeLayout clickSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clickSwitch == null) {
        break missingId;
      }

      id = R.id.imageBaby;
      ImageView imageBaby = ViewBindings.findChildViewById(rootView, id);
      if (imageBaby == null) {
        break missingId;
      }

      id = R.id.tvActivity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tvBabyName;
      TextView tvBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvSaveText;
      TextView tvSaveText = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveText == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // This cast runs after all lookups succeed. It throws ClassCastException if the root is not
      // a RelativeLayout.
      return new FragmentLogActivityBinding((RelativeLayout) rootView, buttonSave, clickActivity,
          clickEndTimeTime, clickStartTime, clickSwitch, imageBaby, tvActivity, tvBabyName,
          tvEndTime, tvSaveText, tvStartTime);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message shows
    // the layout's ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
