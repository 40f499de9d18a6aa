/*
 * Holds typed references to the views of the flash_dialog_premium layout: an ImageView, a plain
 * View, two CardViews, a nested RelativeLayout and seven TextViews, plus the root itself exposed
 * as maincardview. inflate builds the tree from that layout and hands it to bind. bind looks up
 * each child by ID and only then calls the private constructor; otherwise it throws with the
 * missing resource name. Unlike the other fields, maincardview is not looked up but is the root
 * view itself, so it and getRoot always return the same object.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class FlashDialogPremiumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goldIcon;

  /**
   * Typed as View, so bind accepts any view class that has this ID.
   */
  @NonNull
  public final View goldView;

  /**
   * The same object as rootView, so changing its properties changes the root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout maincardview;

  @NonNull
  public final CardView premiumcardImage;

  @NonNull
  public final CardView premiumcardview;

  @NonNull
  public final RelativeLayout relprice;

  @NonNull
  public final TextView textFlash;

  @NonNull
  public final TextView textFlash2;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceOFF;

  @NonNull
  public final TextView textPriceOFFpercentage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView topchiptext;

  private FlashDialogPremiumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView goldIcon,
      @NonNull View goldView, @NonNull RelativeLayout maincardview,
      @NonNull CardView premiumcardImage, @NonNull CardView premiumcardview,
      @NonNull RelativeLayout relprice, @NonNull TextView textFlash, @NonNull TextView textFlash2,
      @NonNull TextView textPrice, @NonNull TextView textPriceOFF,
      @NonNull TextView textPriceOFFpercentage, @NonNull TextView textView,
      @NonNull TextView topchiptext) {
    this.rootView = rootView;
    this.goldIcon = goldIcon;
    this.goldView = goldView;
    this.maincardview = maincardview;
    this.premiumcardImage = premiumcardImage;
    this.premiumcardview = premiumcardview;
    this.relprice = relprice;
    this.textFlash = textFlash;
    this.textFlash2 = textFlash2;
    this.textPrice = textPrice;
    this.textPriceOFF = textPriceOFF;
    this.textPriceOFFpercentage = textPriceOFFpercentage;
    this.textView = textView;
    this.topchiptext = topchiptext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashDialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies layout parameters, then adds
   * the root by hand if attachToParent is true. Passing true with a null parent throws at addView.
   */
  @NonNull
  public static FlashDialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flash_dialog_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashDialogPremiumBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The IDs searched are gold_icon and gold_view, while the fields are goldIcon and goldView;
      // renaming a field does not change which ID is looked up.
      id = R.id.gold_icon;
      ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
      if (goldIcon == null) {
        break missingId;
      }

      id = R.id.gold_view;
      View goldView = ViewBindings.findChildViewById(rootView, id);
      if (goldView == null) {
        break missingId;
      }

      // No lookup is made for maincardview: the root itself is used, because findChildViewById
      // searches only below the root. The cast throws ClassCastException when the root is not a
      // RelativeLayout, before the remaining lookups run.
      RelativeLayout maincardview = (RelativeLayout) rootView;

      id = R.id.premiumcardImage;
      CardView premiumcardImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumcardImage == null) {
        break missingId;
      }

      id = R.id.premiumcardview;
      CardView premiumcardview = ViewBindings.findChildViewById(rootView, id);
      if (premiumcardview == null) {
        break missingId;
      }

      id = R.id.relprice;
      RelativeLayout relprice = ViewBindings.findChildViewById(rootView, id);
      if (relprice == null) {
        break missingId;
      }

      id = R.id.textFlash;
      TextView textFlash = ViewBindings.findChildViewById(rootView, id);
      if (textFlash == null) {
        break missingId;
      }

      id = R.id.textFlash2;
      TextView textFlash2 = ViewBindings.findChildViewById(rootView, id);
      if (textFlash2 == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textPriceOFF;
      TextView textPriceOFF = ViewBindings.findChildViewById(rootView, id);
      if (textPriceOFF == null) {
        break missingId;
      }

      id = R.id.textPriceOFFpercentage;
      TextView textPriceOFFpercentage = ViewBindings.findChildViewById(rootView, id);
      if (textPriceOFFpercentage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.topchiptext;
      TextView topchiptext = ViewBindings.findChildViewById(rootView, id);
      if (topchiptext == null) {
        break missingId;
      }

      // maincardview and the first argument are the same view, cast twice.
      return new FlashDialogPremiumBinding((RelativeLayout) rootView, goldIcon, goldView,
          maincardview, premiumcardImage, premiumcardview, relprice, textFlash, textFlash2,
          textPrice, textPriceOFF, textPriceOFFpercentage, textView, topchiptext);
    }
    // The block is left only by a break, with id set to the lookup that failed; maincardview never
    // sets id, because it involves no lookup that could fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
