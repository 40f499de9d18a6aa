/*
 * Binds the fragment_log_growth layout: the inflate methods build it and pass its root to bind,
 * which finds fifteen required child views beneath that root and stores them with the root in
 * final fields. Lookups run in a fixed order and stop at the first absent id, which is then
 * reported by its resource name in a NullPointerException. Every child field except imageBaby and
 * buttonSave is a RelativeLayout or TextView. A view of another class under a required id fails
 * with ClassCastException.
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
 * Immutable after construction: the private constructor sets each field once and nothing here
 * reassigns them.
 */
public final class FragmentLogGrowthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final RelativeLayout clickDate;

  @NonNull
  public final RelativeLayout clickHeadCircum;

  @NonNull
  public final RelativeLayout clickHeight;

  @NonNull
  public final RelativeLayout clickSwitch;

  @NonNull
  public final RelativeLayout clickTime;

  @NonNull
  public final RelativeLayout clickWeight;

  @NonNull
  public final ImageView imageBaby;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvCircum;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvSaveText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeight;

  /**
   * Called only from bind after all fifteen views are found; it copies the arguments into fields
   * with no checks.
   */
  private FragmentLogGrowthBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonSave,
      @NonNull RelativeLayout clickDate, @NonNull RelativeLayout clickHeadCircum,
      @NonNull RelativeLayout clickHeight, @NonNull RelativeLayout clickSwitch,
      @NonNull RelativeLayout clickTime, @NonNull RelativeLayout clickWeight,
      @NonNull ImageView imageBaby, @NonNull TextView tvBabyName, @NonNull TextView tvCircum,
      @NonNull TextView tvDate, @NonNull TextView tvHeight, @NonNull TextView tvSaveText,
      @NonNull TextView tvTime, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.clickDate = clickDate;
    this.clickHeadCircum = clickHeadCircum;
    this.clickHeight = clickHeight;
    this.clickSwitch = clickSwitch;
    this.clickTime = clickTime;
    this.clickWeight = clickWeight;
    this.imageBaby = imageBaby;
    this.tvBabyName = tvBabyName;
    this.tvCircum = tvCircum;
    this.tvDate = tvDate;
    this.tvHeight = tvHeight;
    this.tvSaveText = tvSaveText;
    this.tvTime = tvTime;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogGrowthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement of the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // while still returning the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_log_growth, parent, false);
    // Requires a non-null parent when the flag is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogGrowthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Reaching the end of this block means every lookup succeeded; a break jumps over the return
    // to the exception, with id left at the failed lookup, so a missing tvHeight reports
    // R.id.tvHeight even if tvSaveText, tvTime and tvWeight are also missing.
    missingId: {
      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.clickDate;
      // As with each lookup, the inferred RelativeLayout type is cast at assignment, so a wrong
      // view class here throws ClassCastException rather than breaking out.
      RelativeLayout clickDate = ViewBindings.findChildViewById(rootView, id);
      if (clickDate == null) {
        break missingId;
      }

      id = R.id.clickHeadCircum;
      RelativeLayout clickHeadCircum = ViewBindings.findChildViewById(rootView, id);
      if (clickHeadCircum == null) {
        break missingId;
      }

      id = R.id.clickHeight;
      RelativeLayout clickHeight = ViewBindings.findChildViewById(rootView, id);
      if (clickHeight == null) {
        break missingId;
      }

      id = R.id.clickSwitch;
      RelativeLayout clickSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clickSwitch == null) {
        break missingId;
      }

      id = R.id.clickTime;
      RelativeLayout clickTime = ViewBindings.findChildViewById(rootView, id);
      if (clickTime == null) {
        break missingId;
      }

      id = R.id.clickWeight;
      RelativeLayout clickWeight = ViewBindings.findChildViewById(rootView, id);
      if (clickWeight == null) {
        break missingId;
      }

      id = R.id.imageBaby;
      ImageView imageBaby = ViewBindings.findChildViewById(rootView, id);
      if (imageBaby == null) {
        break missingId;
      }

      id = R.id.tvBabyName;
      TextView tvBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tvCircum;
      TextView tvCircum = ViewBindings.findChildViewById(rootView, id);
      if (tvCircum == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvSaveText;
      TextView tvSaveText = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root comes last, so it is checked only once all children
      // are present.
      return new FragmentLogGrowthBinding((RelativeLayout) rootView, buttonSave, clickDate,
          clickHeadCircum, clickHeight, clickSwitch, clickTime, clickWeight, imageBaby, tvBabyName,
          tvCircum, tvDate, tvHeight, tvSaveText, tvTime, tvWeight);
    }
    // Turns the numeric id into its full resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
