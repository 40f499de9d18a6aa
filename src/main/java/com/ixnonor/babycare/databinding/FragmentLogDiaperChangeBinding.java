/*
 * Gives typed access to the twelve child views of R.layout.fragment_log_diaper_change plus its
 * RelativeLayout root. Both inflate overloads end in bind, which checks every child ID in a fixed
 * order and constructs the binding only when all are found; otherwise it throws with the name of
 * the first missing ID. Field values come only from that lookup and never change afterwards, so a
 * caller that needs fresh views must inflate or bind again.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

/**
 * Binds R.layout.fragment_log_diaper_change: the potty log's views plus the diaper-rash switch.
 * None is null once bind returns.
 */
public final class FragmentLogDiaperChangeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same View object passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final RelativeLayout clickChangeTime;

  @NonNull
  public final RelativeLayout clickSelectFill;

  @NonNull
  public final RelativeLayout clickSelectType;

  @NonNull
  public final RelativeLayout clickSwitch;

  @NonNull
  public final ImageView imageBaby;

  @NonNull
  public final SwitchCompat switchDiaperRash;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvChangingTime;

  @NonNull
  public final TextView tvFill;

  @NonNull
  public final TextView tvSaveText;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind. Most parameters are RelativeLayout or TextView, so
   * an argument swapped in bind would compile yet bind fields to the wrong views.
   */
  private FragmentLogDiaperChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSave, @NonNull RelativeLayout clickChangeTime,
      @NonNull RelativeLayout clickSelectFill, @NonNull RelativeLayout clickSelectType,
      @NonNull RelativeLayout clickSwitch, @NonNull ImageView imageBaby,
      @NonNull SwitchCompat switchDiaperRash, @NonNull TextView tvBabyName,
      @NonNull TextView tvChangingTime, @NonNull TextView tvFill, @NonNull TextView tvSaveText,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.clickChangeTime = clickChangeTime;
    this.clickSelectFill = clickSelectFill;
    this.clickSelectType = clickSelectType;
    this.clickSwitch = clickSwitch;
    this.imageBaby = imageBaby;
    this.switchDiaperRash = switchDiaperRash;
    this.tvBabyName = tvBabyName;
    this.tvChangingTime = tvChangingTime;
    this.tvFill = tvFill;
    this.tvSaveText = tvSaveText;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogDiaperChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout parameters come from no container; attaching it is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogDiaperChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind() gets the layout root. The parent, when given, only
    // supplies layout parameters until the attach step below.
    View root = inflater.inflate(R.layout.fragment_log_diaper_change, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing child throws while the root is already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLogDiaperChangeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in declaration order, which decides the reported ID: if tvFill and tvType are
      // both absent, the break at tvFill fires first and tvType is never checked.
      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.clickChangeTime;
      RelativeLayout clickChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (clickChangeTime == null) {
        break missingId;
      }

      id = R.id.clickSelectFill;
      RelativeLayout clickSelectFill = ViewBindings.findChildViewById(rootView, id);
      if (clickSelectFill == null) {
        break missingId;
      }

      id = R.id.clickSelectType;
      RelativeLayout clickSelectType = ViewBindings.findChildViewById(rootView, id);
      if (clickSelectType == null) {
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

      // SwitchCompat is the AndroidX appcompat widget, so this ID must hold that class or a
      // subclass; a platform Switch here would fail the cast at this assignment with
      // ClassCastException.
      id = R.id.switchDiaperRash;
      SwitchCompat switchDiaperRash = ViewBindings.findChildViewById(rootView, id);
      if (switchDiaperRash == null) {
        break missingId;
      }

      id = R.id.tvBabyName;
      TextView tvBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tvChangingTime;
      TextView tvChangingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChangingTime == null) {
        break missingId;
      }

      id = R.id.tvFill;
      TextView tvFill = ViewBindings.findChildViewById(rootView, id);
      if (tvFill == null) {
        break missingId;
      }

      id = R.id.tvSaveText;
      TextView tvSaveText = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveText == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // This cast runs after all lookups succeed. It throws ClassCastException if the root is not
      // a RelativeLayout.
      return new FragmentLogDiaperChangeBinding((RelativeLayout) rootView, buttonSave,
          clickChangeTime, clickSelectFill, clickSelectType, clickSwitch, imageBaby,
          switchDiaperRash, tvBabyName, tvChangingTime, tvFill, tvSaveText, tvType);
    }
    // At this point id still holds the value set just before the failed lookup, e.g. R.id.tvType
    // when only tvType is absent, and getResourceName turns it into that ID's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller that wants to handle a mismatched layout must catch NullPointerException, as this
    // is the only exception the missing-view path throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
