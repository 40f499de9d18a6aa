/*
 * Binds the popup_enter_single_value layout: a title, an EditText for the amount, an add button
 * and a card, under a RelativeLayout root. bind is the single point that builds instances; both
 * inflate methods feed it, and it throws before construction if any of the four ids is absent, so
 * the fields never need null checks.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class PopupEnterSingleValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAdd;

  /**
   * Holds raw text only; this class neither restricts nor parses what is typed, so an empty string
   * or a non-number reaches callers unchanged.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final CardView layoutHeight;

  @NonNull
  public final TextView tvTitle;

  private PopupEnterSingleValueBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonAdd,
      @NonNull EditText etAmount, @NonNull CardView layoutHeight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.etAmount = etAmount;
    this.layoutHeight = layoutHeight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEnterSingleValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and carries no params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEnterSingleValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_enter_single_value, parent, false);
    // Adding after inflation, instead of passing attachToRoot true, keeps the return value the new
    // root; attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEnterSingleValueBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.buttonAdd;
      Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.etAmount;
      // The search covers only rootView's descendants, so the root itself cannot satisfy this
      // lookup.
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.layoutHeight;
      CardView layoutHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupEnterSingleValueBinding((RelativeLayout) rootView, buttonAdd, etAmount,
          layoutHeight, tvTitle);
    }
    // For example, if only etAmount is absent, buttonAdd was found first and the break at etAmount
    // leaves its id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
