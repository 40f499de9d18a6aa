/*
 * Gives typed access to the image row's round avatar view. inflate builds the layout and hands its
 * root to bind. bind is the one place that checks for the required child, so a returned binding
 * always holds a non-null image, and a layout without that child fails with its ID in the message.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds R.layout.adapter_item_image, whose only required child is the round avatar image.
 */
public final class AdapterItemImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView image;

  /**
   * Reached only from bind, after the image lookup has succeeded.
   */
  private AdapterItemImageBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // For a standalone row: nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; the layout's own root is returned so that bind
    // searches the row and not the parent.
    View root = inflater.inflate(R.layout.adapter_item_image, parent, false);
    // Calling this with true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemImageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the row's root is some other view type.
      return new AdapterItemImageBinding((RelativeLayout) rootView, image);
    }
    // The resource name of the missing ID goes into the message, not the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
