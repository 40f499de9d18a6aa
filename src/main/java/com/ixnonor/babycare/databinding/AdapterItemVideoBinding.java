/*
 * Binds the adapter_item_video layout, a RelativeLayout root with one ImageView and two TextViews,
 * to typed final fields. Inflating goes through bind, as does wrapping an existing view. bind
 * checks imageView, tvSubTitle and tvTitle2 in that order and only then calls the private
 * constructor, so no instance exists with a view unset.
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

public final class AdapterItemVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle2;

  private AdapterItemVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent used only for layout params; addView attaches it when
    // asked, which fails on a null parent.
    View root = inflater.inflate(R.layout.adapter_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemVideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // If imageView is found but tvSubTitle is missing, the break leaves id at R.id.tvSubTitle and
    // tvTitle2 is never looked up.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AdapterItemVideoBinding((RelativeLayout) rootView, imageView, tvSubTitle,
          tvTitle2);
    }
    // The message uses the full resource name, and getResourceName throws
    // Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
