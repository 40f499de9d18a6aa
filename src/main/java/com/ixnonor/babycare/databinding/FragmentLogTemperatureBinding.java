/*
 * Binds the temperature logging layout's views to typed final fields. Both inflate overloads build
 * the tree from R.layout.fragment_log_temperature and pass its root to bind. bind finds the nine
 * required children by id, in a fixed order, and passes them with the root to the private
 * constructor. Because nothing else creates an instance, a binding exists only when all nine views
 * were found.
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

public final class FragmentLogTemperatureBinding implements ViewBinding {
  /**
   * getRoot returns this; bind requires the root to be a RelativeLayout and casts it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final RelativeLayout clickSelectTemperature;

  @NonNull
  public final RelativeLayout clickSelectUnit;

  @NonNull
  public final RelativeLayout clickSwitch;

  @NonNull
  public final ImageView imageBaby;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvSaveText;

  @NonNull
  public final TextView tvTempText;

  @NonNull
  public final TextView tvUnitText;

  /**
   * Reachable only from bind, after each argument has been checked for null.
   */
  private FragmentLogTemperatureBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSave, @NonNull RelativeLayout clickSelectTemperature,
      @NonNull RelativeLayout clickSelectUnit, @NonNull RelativeLayout clickSwitch,
      @NonNull ImageView imageBaby, @NonNull TextView tvBabyName, @NonNull TextView tvSaveText,
      @NonNull TextView tvTempText, @NonNull TextView tvUnitText) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.clickSelectTemperature = clickSelectTemperature;
    this.clickSelectUnit = clickSelectUnit;
    this.clickSwitch = clickSwitch;
    this.imageBaby = imageBaby;
    this.tvBabyName = tvBabyName;
    this.tvSaveText = tvSaveText;
    this.tvTempText = tvTempText;
    this.tvUnitText = tvUnitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and carries no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentLogTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the call returns the inflated root, not
    // parent, while parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_log_temperature, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id throws with the root already inside parent.
    return bind(root);
  }

  /**
   * Accepts any tree rooted at a RelativeLayout that contains all nine ids.
   */
  @NonNull
  public static FragmentLogTemperatureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    // Exits through the return at its end when every view is found, or through a break that leads
    // to the throw.
    missingId: {
      // id is assigned before each lookup so that after a break it names the missing view; if
      // buttonSave and clickSelectTemperature exist but clickSelectUnit does not, id is
      // R.id.clickSelectUnit.
      id = R.id.buttonSave;
      // Searches the root's descendants; null means no view carries this id.
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.clickSelectTemperature;
      RelativeLayout clickSelectTemperature = ViewBindings.findChildViewById(rootView, id);
      if (clickSelectTemperature == null) {
        break missingId;
      }

      id = R.id.clickSelectUnit;
      RelativeLayout clickSelectUnit = ViewBindings.findChildViewById(rootView, id);
      if (clickSelectUnit == null) {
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

      id = R.id.tvSaveText;
      TextView tvSaveText = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveText == null) {
        break missingId;
      }

      id = R.id.tvTempText;
      TextView tvTempText = ViewBindings.findChildViewById(rootView, id);
      if (tvTempText == null) {
        break missingId;
      }

      id = R.id.tvUnitText;
      TextView tvUnitText = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitText == null) {
        break missingId;
      }

      // Runs only after all nine checks pass; the root itself is cast, not searched for.
      return new FragmentLogTemperatureBinding((RelativeLayout) rootView, buttonSave,
          clickSelectTemperature, clickSelectUnit, clickSwitch, imageBaby, tvBabyName, tvSaveText,
          tvTempText, tvUnitText);
    }
    // Converts the id into its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in check order is named, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
