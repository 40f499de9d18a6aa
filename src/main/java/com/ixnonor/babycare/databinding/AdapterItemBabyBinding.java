/*
 * Wraps one baby-list row: an edit tap target, a photo and two text views for name and age. Rows
 * are made through inflate, or by bind on an existing view. bind resolves the four ids in order
 * and either returns the binding or throws a NullPointerException for the first absent id.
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
 * Binds R.layout.adapter_item_baby, one row of the baby list. All four views are required.
 */
public final class AdapterItemBabyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickEdit;

  @NonNull
  public final ImageView imageBaby;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  private AdapterItemBabyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickEdit, @NonNull ImageView imageBaby, @NonNull TextView tvAge,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clickEdit = clickEdit;
    this.imageBaby = imageBaby;
    this.tvAge = tvAge;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemBabyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. The row is not attached here; when attachToParent is
    // true it is attached by addView below.
    View root = inflater.inflate(R.layout.adapter_item_baby, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemBabyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups run clickEdit, imageBaby, tvAge, tvName. If both tvAge and tvName are absent, for
      // example, the error names tvAge because it is checked first.
      id = R.id.clickEdit;
      RelativeLayout clickEdit = ViewBindings.findChildViewById(rootView, id);
      if (clickEdit == null) {
        break missingId;
      }

      id = R.id.imageBaby;
      ImageView imageBaby = ViewBindings.findChildViewById(rootView, id);
      if (imageBaby == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All four views are non-null here. The root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new AdapterItemBabyBinding((RelativeLayout) rootView, clickEdit, imageBaby, tvAge,
          tvName);
    }
    // id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
