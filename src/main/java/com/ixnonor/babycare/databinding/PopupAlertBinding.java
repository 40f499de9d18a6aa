/*
 * Wraps the popup_alert layout, giving typed access to its close button, image and two message
 * texts under a RelativeLayout root. Both inflate methods route into bind, which resolves every
 * child by id and throws at the first one missing, so an instance never holds a null field.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class PopupAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final TextView tvAlertMessage;

  @NonNull
  public final TextView tvAlertSubMessage;

  private PopupAlertBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull ImageView imgAlert, @NonNull TextView tvAlertMessage,
      @NonNull TextView tvAlertSubMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgAlert = imgAlert;
    this.tvAlertMessage = tvAlertMessage;
    this.tvAlertSubMessage = tvAlertSubMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from the root's XML layout
    // attributes, so code that later adds getRoot to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so layout params come from parent while the add happens
    // below; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAlertBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // Only the first absent view in this order is reported, even when several are missing.
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.tvAlertMessage;
      TextView tvAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage == null) {
        break missingId;
      }

      id = R.id.tvAlertSubMessage;
      TextView tvAlertSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertSubMessage == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; anything else throws
      // ClassCastException.
      return new PopupAlertBinding((RelativeLayout) rootView, btnClose, imgAlert, tvAlertMessage,
          tvAlertSubMessage);
    }
    // getResourceName returns the form package:id/name, so a missing close button yields a message
    // ending in id/btnClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
