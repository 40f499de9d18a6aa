/*
 * Wraps one inflated history row so callers reach its date and scan-data TextViews as typed
 * fields. Both inflate overloads build the view tree and pass its root to bind. bind resolves each
 * required child in turn, then either returns a binding or throws naming the first missing ID.
 * bind can also be given a root that was inflated elsewhere, such as a recycled row.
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
 * Binds R.layout.adapter_item_history: two TextViews under a RelativeLayout root.
 */
public final class AdapterItemHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView tvScanData;

  /**
   * Private, so instances come only from bind, which has already checked that no field is null.
   */
  private AdapterItemHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewDate, @NonNull TextView tvScanData) {
    this.rootView = rootView;
    this.textViewDate = textViewDate;
    this.tvScanData = tvScanData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the parent supply layout params while
    // still returning the layout's own root. Passing true would return the parent instead, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.adapter_item_history, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.tvScanData;
      TextView tvScanData = ViewBindings.findChildViewById(rootView, id);
      if (tvScanData == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a RelativeLayout.
      return new AdapterItemHistoryBinding((RelativeLayout) rootView, textViewDate, tvScanData);
    }
    // Turns the numeric ID into its resource name, e.g. "com.ixnonor.babycare:id/tvScanData", so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
