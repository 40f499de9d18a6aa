/*
 * Maps the adapter_item_overview layout, a LinearLayout root holding a CardView, two ImageViews
 * and two TextViews, onto typed final fields. Every instance is built in bind, whether bind is
 * reached from an inflate overload or called directly on an existing view. bind resolves the five
 * children in a fixed order and hands them to the private constructor, so each instance has all
 * five views set.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class AdapterItemOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubHeading;

  private AdapterItemOverviewBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ImageView icon, @NonNull ImageView imgEdit, @NonNull TextView tvHeading,
      @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.imgEdit = imgEdit;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemOverviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run card, icon, imgEdit, tvHeading, tvSubHeading; when several are absent, only the
    // first in that order is reported.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast with ClassCastException, after all
      // five lookups have succeeded.
      return new AdapterItemOverviewBinding((LinearLayout) rootView, card, icon, imgEdit, tvHeading,
          tvSubHeading);
    }
    // getResourceName turns the int id into its full resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
