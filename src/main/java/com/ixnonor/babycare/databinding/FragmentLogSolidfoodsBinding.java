/*
 * Binds the solid-food logging layout's views to typed final fields, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_log_solidfoods and passes its root to bind. bind looks up each of the fourteen
 * required children by id and hands them, with the root, to the private constructor. Since the
 * constructor is private and both inflate overloads end in bind, every instance has all fields
 * non-null. A layout lacking any listed id makes bind throw instead.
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

public final class FragmentLogSolidfoodsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to RelativeLayout, so a root of any other
   * type fails with ClassCastException before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final RelativeLayout clickFood;

  @NonNull
  public final RelativeLayout clickFoodQuantity;

  @NonNull
  public final RelativeLayout clickReaction;

  @NonNull
  public final RelativeLayout clickSwitch;

  @NonNull
  public final ImageView imageBaby;

  @NonNull
  public final TextView q1;

  @NonNull
  public final TextView q2;

  @NonNull
  public final TextView q3;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvFoodSelectedQuantity;

  @NonNull
  public final TextView tvSaveText;

  @NonNull
  public final TextView tvSelectedFood;

  @NonNull
  public final TextView tvSelectedReaction;

  private FragmentLogSolidfoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSave, @NonNull RelativeLayout clickFood,
      @NonNull RelativeLayout clickFoodQuantity, @NonNull RelativeLayout clickReaction,
      @NonNull RelativeLayout clickSwitch, @NonNull ImageView imageBaby, @NonNull TextView q1,
      @NonNull TextView q2, @NonNull TextView q3, @NonNull TextView tvBabyName,
      @NonNull TextView tvFoodSelectedQuantity, @NonNull TextView tvSaveText,
      @NonNull TextView tvSelectedFood, @NonNull TextView tvSelectedReaction) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.clickFood = clickFood;
    this.clickFoodQuantity = clickFoodQuantity;
    this.clickReaction = clickReaction;
    this.clickSwitch = clickSwitch;
    this.imageBaby = imageBaby;
    this.q1 = q1;
    this.q2 = q2;
    this.q3 = q3;
    this.tvBabyName = tvBabyName;
    this.tvFoodSelectedQuantity = tvFoodSelectedQuantity;
    this.tvSaveText = tvSaveText;
    this.tvSelectedFood = tvSelectedFood;
    this.tvSelectedReaction = tvSelectedReaction;
  }

  /**
   * Returns the same root instance on every call: the top of the tree that the fields point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is inflated detached, so its layout_ attributes are not turned into
   * layout parameters until some container adds it.
   */
  @NonNull
  public static FragmentLogSolidfoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogSolidfoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater uses parent only to build the root's layout parameters
    // and returns the inflated root itself rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_log_solidfoods, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception comes with root already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout holding all fourteen ids; views with other
   * ids are ignored.
   */
  @NonNull
  public static FragmentLogSolidfoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    // The labelled block ends either at the return at its bottom or at a break on the first null
    // lookup; only a break reaches the throw below it.
    missingId: {
      // Each id is stored before its lookup so that, on a break, id holds the one that failed:
      // with buttonSave present but clickFood absent, id ends as R.id.clickFood.
      id = R.id.buttonSave;
      // findChildViewById searches the root's descendants and yields null when none has this id.
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.clickFood;
      RelativeLayout clickFood = ViewBindings.findChildViewById(rootView, id);
      if (clickFood == null) {
        break missingId;
      }

      id = R.id.clickFoodQuantity;
      RelativeLayout clickFoodQuantity = ViewBindings.findChildViewById(rootView, id);
      if (clickFoodQuantity == null) {
        break missingId;
      }

      id = R.id.clickReaction;
      RelativeLayout clickReaction = ViewBindings.findChildViewById(rootView, id);
      if (clickReaction == null) {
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

      // The checks run in a fixed order, so when several views are missing only the first in this
      // order is reported; a layout without q1 and q3 reports q1.
      id = R.id.q1;
      TextView q1 = ViewBindings.findChildViewById(rootView, id);
      if (q1 == null) {
        break missingId;
      }

      id = R.id.q2;
      TextView q2 = ViewBindings.findChildViewById(rootView, id);
      if (q2 == null) {
        break missingId;
      }

      id = R.id.q3;
      TextView q3 = ViewBindings.findChildViewById(rootView, id);
      if (q3 == null) {
        break missingId;
      }

      id = R.id.tvBabyName;
      TextView tvBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tvFoodSelectedQuantity;
      TextView tvFoodSelectedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodSelectedQuantity == null) {
        break missingId;
      }

      id = R.id.tvSaveText;
      TextView tvSaveText = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveText == null) {
        break missingId;
      }

      id = R.id.tvSelectedFood;
      TextView tvSelectedFood = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFood == null) {
        break missingId;
      }

      id = R.id.tvSelectedReaction;
      TextView tvSelectedReaction = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedReaction == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast, not looked up, since it is the
      // view bind was given.
      return new FragmentLogSolidfoodsBinding((RelativeLayout) rootView, buttonSave, clickFood,
          clickFoodQuantity, clickReaction, clickSwitch, imageBaby, q1, q2, q3, tvBabyName,
          tvFoodSelectedQuantity, tvSaveText, tvSelectedFood, tvSelectedReaction);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which the message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout without a required view fail at bind time, not later at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
