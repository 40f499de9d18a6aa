/*
 * Wraps a baby selector row: a check box and the baby's image and name, under a LinearLayout root.
 * A row can be inflated on its own, or an existing view can be passed to bind. bind checks the
 * three ids in order and either returns the binding or throws a NullPointerException naming the
 * first one absent.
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

/**
 * Binds R.layout.adapter_item_baby_selector. Also used as an included layout
 * (activity_scheduler_view's selectedChild).
 */
public final class AdapterItemBabySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageBaby;

  @NonNull
  public final TextView tvName;

  /**
   * Private: bind is the only caller, and it passes views already checked non-null.
   */
  private AdapterItemBabySelectorBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView imageBaby, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageBaby = imageBaby;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemBabySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemBabySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root comes back unattached so bind receives it. Attaching, when asked, is done by
    // addView just below.
    View root = inflater.inflate(R.layout.adapter_item_baby_selector, parent, false);
    // With attachToParent true and parent null this throws NullPointerException before any binding
    // is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemBabySelectorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // checkBox is looked up first. When it is absent the error names it, even if the other two
      // are also absent.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imageBaby;
      ImageView imageBaby = ViewBindings.findChildViewById(rootView, id);
      if (imageBaby == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This cast runs after all lookups succeed. It throws ClassCastException if the root is not
      // a LinearLayout.
      return new AdapterItemBabySelectorBinding((LinearLayout) rootView, checkBox, imageBaby,
          tvName);
    }
    // Reached only through a break, so id is the first of checkBox, imageBaby and tvName whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
