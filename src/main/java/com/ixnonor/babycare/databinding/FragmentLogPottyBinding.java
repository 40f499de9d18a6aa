/*
 * Holds typed references to the views of the fragment_log_potty layout, so callers can reach them
 * without their own id lookups. Both inflate overloads inflate that layout and hand its root to
 * bind. bind looks up each required child by id in a fixed order and either builds the binding
 * from all of them or throws, naming the first id it could not find. A binding is constructed only
 * after every lookup succeeds, so each public field of a returned instance is non-null and, being
 * final, always refers to the same view.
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

public final class FragmentLogPottyBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed through getRoot; bind casts the view it is given to
   * this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final RelativeLayout clickChangeTime;

  @NonNull
  public final RelativeLayout clickSelectFill;

  @NonNull
  public final RelativeLayout clickSelectType;

  @NonNull
  public final RelativeLayout clickSwitch;

  @NonNull
  public final ImageView imageBaby;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvChangingTime;

  @NonNull
  public final TextView tvFill;

  @NonNull
  public final TextView tvSaveText;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way in, and it calls this only once all eleven child lookups have
   * returned a view.
   */
  private FragmentLogPottyBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonSave,
      @NonNull RelativeLayout clickChangeTime, @NonNull RelativeLayout clickSelectFill,
      @NonNull RelativeLayout clickSelectType, @NonNull RelativeLayout clickSwitch,
      @NonNull ImageView imageBaby, @NonNull TextView tvBabyName, @NonNull TextView tvChangingTime,
      @NonNull TextView tvFill, @NonNull TextView tvSaveText, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.clickChangeTime = clickChangeTime;
    this.clickSelectFill = clickSelectFill;
    this.clickSelectType = clickSelectType;
    this.clickSwitch = clickSwitch;
    this.imageBaby = imageBaby;
    this.tvBabyName = tvBabyName;
    this.tvChangingTime = tvChangingTime;
    this.tvFill = tvFill;
    this.tvSaveText = tvSaveText;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogPottyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent. The inflater therefore has no parent from which to build LayoutParams for
    // the root element's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogPottyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants attachment, because with true
    // the inflater returns the parent rather than the layout's own root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.fragment_log_potty, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogPottyBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still set to the id that failed,
    // skipping the constructor and reaching the throw below.
    missingId: {
      id = R.id.buttonSave;
      // findChildViewById searches the descendants of rootView for this id and yields null when
      // none exists.
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.clickChangeTime;
      RelativeLayout clickChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (clickChangeTime == null) {
        break missingId;
      }

      id = R.id.clickSelectFill;
      RelativeLayout clickSelectFill = ViewBindings.findChildViewById(rootView, id);
      if (clickSelectFill == null) {
        break missingId;
      }

      id = R.id.clickSelectType;
      RelativeLayout clickSelectType = ViewBindings.findChildViewById(rootView, id);
      if (clickSelectType == null) {
        break missingId;
      }

      id = R.id.clickSwitch;
      RelativeLayout clickSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clickSwitch == null) {
        break missingId;
      }

      id = R.id.imageBaby;
      ImageView imageBaby = ViewBindings.findChildViewById(rootView, id);
      if (imageBaby == null) {
        break missingId;
      }

      id = R.id.tvBabyName;
      TextView tvBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tvChangingTime;
      TextView tvChangingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChangingTime == null) {
        break missingId;
      }

      id = R.id.tvFill;
      TextView tvFill = ViewBindings.findChildViewById(rootView, id);
      if (tvFill == null) {
        break missingId;
      }

      id = R.id.tvSaveText;
      TextView tvSaveText = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveText == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, even after every
      // child was found.
      return new FragmentLogPottyBinding((RelativeLayout) rootView, buttonSave, clickChangeTime,
          clickSelectFill, clickSelectType, clickSwitch, imageBaby, tvBabyName, tvChangingTime,
          tvFill, tvSaveText, tvType);
    }
    // The error names only the first missing id in lookup order. For example, if buttonSave exists
    // but clickChangeTime does not, id holds R.id.clickChangeTime and the message ends with the
    // full resource name, in package:id/clickChangeTime form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
