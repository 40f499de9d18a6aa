/*
 * Binds the popup_premium_splash_01 layout: a banner image, two text views, an offer card and a
 * second card, all under a RelativeLayout root. Both inflate overloads end in bind, which throws
 * at the first missing child. Because the layout contains a child whose id is rootView, the outer
 * view is held under a different field name.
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

public final class PopupPremiumSplash01Binding implements ViewBinding {
  /**
   * The real top-level view returned by getRoot, not the card held in the public field rootView.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final CardView btnClickGetOffer;

  @NonNull
  public final ImageView imgBanner;

  /**
   * A CardView inside the root whose XML id is rootView; getRoot never returns it.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView textButton;

  @NonNull
  public final TextView tvPremiumText;

  private PopupPremiumSplash01Binding(@NonNull RelativeLayout rootLayout,
      @NonNull CardView btnClickGetOffer, @NonNull ImageView imgBanner, @NonNull CardView rootView,
      @NonNull TextView textButton, @NonNull TextView tvPremiumText) {
    this.rootLayout = rootLayout;
    this.btnClickGetOffer = btnClickGetOffer;
    this.imgBanner = imgBanner;
    this.rootView = rootView;
    this.textButton = textButton;
    this.tvPremiumText = tvPremiumText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns rootLayout; code that wants the outer view must use getRoot, while the field
    // rootView gives the inner card.
    return rootLayout;
  }

  @NonNull
  public static PopupPremiumSplash01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPremiumSplash01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only derives layout params from parent; the
    // explicit addView below needs parent non-null.
    View root = inflater.inflate(R.layout.popup_premium_splash_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPremiumSplash01Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btnClickGetOffer;
      CardView btnClickGetOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnClickGetOffer == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The suffix keeps the parameter rootView in scope: the cast and the error lookup below
      // still use the outer view, not this card.
      CardView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.textButton;
      TextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.tvPremiumText;
      TextView tvPremiumText = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumText == null) {
        break missingId;
      }

      // The outer view becomes rootLayout and the found card becomes the rootView field; the cast
      // throws ClassCastException if the outer element is not a RelativeLayout.
      return new PopupPremiumSplash01Binding((RelativeLayout) rootView, btnClickGetOffer, imgBanner,
          rootView_, textButton, tvPremiumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
