/*
 * Binds the empty-state block: an action Button, an ImageView and a message TextView under a
 * LinearLayout root. Screens that include it, such as the baby list, hand the include's root to
 * bind. inflate exists for standalone use. bind resolves the three children in order and returns a
 * full binding, or throws with the first missing ID.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

/**
 * Binds R.layout.layout_no_data_found, the empty-state layout that other layouts include as
 * noDataLayout.
 */
public final class LayoutNoDataFoundBinding implements ViewBinding {
  /**
   * The include's root, typed as LinearLayout; callers toggle the whole empty state through it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private; bind passes all three children only after each lookup has succeeded.
   */
  private LayoutNoDataFoundBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAction,
      @NonNull ImageView imageView, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.imageView = imageView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached empty-state view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view stays unattached at this point, so the returned root is the empty-state layout and
    // not the parent.
    View root = inflater.inflate(R.layout.layout_no_data_found, parent, false);
    // A true flag needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataFoundBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // Order is buttonAction, imageView, tvMsg, and the first one missing is the one reported.
      id = R.id.buttonAction;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // This cast runs after all lookups succeed. It throws ClassCastException if the root is not
      // a LinearLayout.
      return new LayoutNoDataFoundBinding((LinearLayout) rootView, buttonAction, imageView, tvMsg);
    }
    // Reports the missing child by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
