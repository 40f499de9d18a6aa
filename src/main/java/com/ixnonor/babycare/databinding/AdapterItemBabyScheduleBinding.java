/*
 * Wraps one saved-schedule row with its regenerate tap target, image, title and subtitle. inflate
 * builds the row from its layout and hands it to bind. bind finds each child by id, stops at the
 * first missing one and throws a NullPointerException with its resource name. When all are found
 * it returns a binding holding them as final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

/**
 * Binds R.layout.adapter_item_baby_schedule, one row of the saved schedule list.
 */
public final class AdapterItemBabyScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickRegen;

  @NonNull
  public final ImageView imageBaby;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind constructs, so every field is a checked non-null view.
   */
  private AdapterItemBabyScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickRegen, @NonNull ImageView imageBaby,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clickRegen = clickRegen;
    this.imageBaby = imageBaby;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemBabyScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemBabyScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach even when a parent is given, so bind always gets the row's root
    // and not the parent.
    View root = inflater.inflate(R.layout.adapter_item_baby_schedule, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemBabyScheduleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // The order of lookups decides which id the error names when several are absent: clickRegen
      // first, tvTitle last.
      id = R.id.clickRegen;
      RelativeLayout clickRegen = ViewBindings.findChildViewById(rootView, id);
      if (clickRegen == null) {
        break missingId;
      }

      id = R.id.imageBaby;
      ImageView imageBaby = ViewBindings.findChildViewById(rootView, id);
      if (imageBaby == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, after the four lookups, so a wrong root type shows up
      // as ClassCastException.
      return new AdapterItemBabyScheduleBinding((RelativeLayout) rootView, clickRegen, imageBaby,
          tvSubTitle, tvTitle);
    }
    // The id is turned into its resource name only here, on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
