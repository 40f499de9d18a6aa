/*
 * Binds the popup_premium_message layout, exposing seven child views (an action button, an offer
 * card, an image and four text views) beneath a RelativeLayout root. Construction happens only
 * inside bind, which both inflate overloads call; bind walks the seven ids in a fixed order and
 * throws at the first absent one, so a returned binding has all fields non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class PopupPremiumMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final CardView clickItemCardOffer;

  @NonNull
  public final ImageView imgPremPop;

  @NonNull
  public final TextView textView16;

  /**
   * Cancel is a TextView, not a Button like buttonAction; this class sets no listeners on it or on
   * any other view.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPriceDetails;

  @NonNull
  public final TextView vMessage;

  private PopupPremiumMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAction, @NonNull CardView clickItemCardOffer,
      @NonNull ImageView imgPremPop, @NonNull TextView textView16, @NonNull TextView tvCancel,
      @NonNull TextView tvPriceDetails, @NonNull TextView vMessage) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.clickItemCardOffer = clickItemCardOffer;
    this.imgPremPop = imgPremPop;
    this.textView16 = textView16;
    this.tvCancel = tvCancel;
    this.tvPriceDetails = tvPriceDetails;
    this.vMessage = vMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPremiumMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the root's XML layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPremiumMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is left to the addView below, which
    // requires parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_premium_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPremiumMessageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.buttonAction;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      // A CardView rather than a Button; the declared type must match the element in XML, or a
      // ClassCastException occurs at this assignment.
      id = R.id.clickItemCardOffer;
      CardView clickItemCardOffer = ViewBindings.findChildViewById(rootView, id);
      if (clickItemCardOffer == null) {
        break missingId;
      }

      id = R.id.imgPremPop;
      ImageView imgPremPop = ViewBindings.findChildViewById(rootView, id);
      if (imgPremPop == null) {
        break missingId;
      }

      // Order decides which id is reported: if both textView16 and vMessage are missing, only
      // textView16 appears in the message.
      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPriceDetails;
      TextView tvPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDetails == null) {
        break missingId;
      }

      id = R.id.vMessage;
      TextView vMessage = ViewBindings.findChildViewById(rootView, id);
      if (vMessage == null) {
        break missingId;
      }

      // All seven views are confirmed present by this point, but the root cast still fails if the
      // outer element is not a RelativeLayout.
      return new PopupPremiumMessageBinding((RelativeLayout) rootView, buttonAction,
          clickItemCardOffer, imgPremPop, textView16, tvCancel, tvPriceDetails, vMessage);
    }
    // getResourceName gives package:id/name, so the message ends with the failing id's name, e.g.
    // id/tvPriceDetails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
