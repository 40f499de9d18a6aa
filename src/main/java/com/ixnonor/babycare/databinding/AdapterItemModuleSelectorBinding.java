/*
 * Ties the adapter_item_module_selector layout, a LinearLayout root holding a CheckBox, an
 * ImageView and a TextView, to typed final fields. Both inflate overloads end in bind, which can
 * also be called on a view inflated elsewhere. bind looks each child up by id and either builds
 * the single instance or throws if a child is absent.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class AdapterItemModuleSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final TextView tvName;

  private AdapterItemModuleSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView imIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imIcon = imIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemModuleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemModuleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is left to
    // addView below. If attachToParent is true and the parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_item_module_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemModuleSelectorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imIcon;
      ImageView imIcon = ViewBindings.findChildViewById(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new AdapterItemModuleSelectorBinding((LinearLayout) rootView, checkBox, imIcon,
          tvName);
    }
    // id still holds the last id tried: if checkBox is found but imIcon is not, the message names
    // imIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
