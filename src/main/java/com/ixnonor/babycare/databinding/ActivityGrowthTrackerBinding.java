/*
 * Gives typed references to the RelativeLayout root and three children of the
 * activity_growth_tracker layout. Both inflate overloads lead to bind. bind finds imageView8,
 * imgBack and textView6 in that order and only then calls the private constructor, so every field
 * of a returned binding is non-null.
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

public final class ActivityGrowthTrackerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView textView6;

  /**
   * Private, so instances come only from bind, which has already checked each argument.
   */
  private ActivityGrowthTrackerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView8, @NonNull ImageView imgBack, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.imageView8 = imageView8;
    this.imgBack = imgBack;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrowthTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrowthTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens on the next lines
    // when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_growth_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrowthTrackerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id ends in the exception below.
    int id;
    // If imgBack is missing, imageView8 has already been found but is discarded, and the exception
    // names imgBack.
    missingId: {
      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      return new ActivityGrowthTrackerBinding((RelativeLayout) rootView, imageView8, imgBack,
          textView6);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
