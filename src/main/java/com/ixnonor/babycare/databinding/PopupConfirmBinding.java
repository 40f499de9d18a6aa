/*
 * Binds the popup_confirm layout: an action button, a cancel button, a card and the message text,
 * all under a RelativeLayout root. Instances come only from bind, reached directly or after either
 * inflate method, and bind checks all four children before calling the private constructor, so
 * every public field is non-null.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class PopupConfirmBinding implements ViewBinding {
  /**
   * Top-level view, exposed only through getRoot; the card in layoutHeight is found among its
   * descendants and is not the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final CardView layoutHeight;

  @NonNull
  public final TextView tvAlertMsg;

  private PopupConfirmBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonAction,
      @NonNull Button buttonCancel, @NonNull CardView layoutHeight, @NonNull TextView tvAlertMsg) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.buttonCancel = buttonCancel;
    this.layoutHeight = layoutHeight;
    this.tvAlertMsg = tvAlertMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's XML layout attributes, so the returned root has no
    // container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_confirm, parent, false);
    // Attaching by hand after inflating with attachToRoot false means inflate returns the new root
    // rather than parent; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConfirmBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.buttonAction;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      // If the layout lacks buttonCancel, the buttonAction already found is discarded and the
      // error names buttonCancel.
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.layoutHeight;
      CardView layoutHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeight == null) {
        break missingId;
      }

      id = R.id.tvAlertMsg;
      TextView tvAlertMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMsg == null) {
        break missingId;
      }

      return new PopupConfirmBinding((RelativeLayout) rootView, buttonAction, buttonCancel,
          layoutHeight, tvAlertMsg);
    }
    // The reported name comes from the id that broke out, e.g. the id of tvAlertMsg when only that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
