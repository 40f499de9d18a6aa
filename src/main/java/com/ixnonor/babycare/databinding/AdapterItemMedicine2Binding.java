/*
 * Gives typed access to the single name TextView of the second medicine row layout. inflate
 * creates the tree and defers to bind, which is the only check. A missing tvName turns into a
 * NullPointerException naming its resource, and otherwise a binding with a non-null tvName is
 * returned. bind also serves roots inflated elsewhere.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

/**
 * Binds R.layout.adapter_item_medicine_2, whose only required child is tvName under a
 * RelativeLayout root.
 */
public final class AdapterItemMedicine2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind constructs this, and it does so once tvName has been found.
   */
  private AdapterItemMedicine2Binding(@NonNull RelativeLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMedicine2Binding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate: the row is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMedicine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The returned view is the row root that bind needs.
    View root = inflater.inflate(R.layout.adapter_item_medicine_2, parent, false);
    // The parent must be non-null when attachToParent is true, because addView runs on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMedicine2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new AdapterItemMedicine2Binding((RelativeLayout) rootView, tvName);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
