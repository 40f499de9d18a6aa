/*
 * Binds the views of the fragment_log_pumping layout, including three buttons, five clickable
 * RelativeLayouts, a timer LinearLayout and six TextViews, into final public fields. Callers get
 * an instance either from inflate, which inflates the layout and then binds its root, or by
 * passing an already inflated root to bind. bind performs all eighteen child lookups in field
 * order before construction. It either returns an instance whose every field is non-null or throws
 * a NullPointerException naming the first id that had no matching view. Nothing is cached between
 * calls: each bind performs fresh lookups on the root it receives.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class FragmentLogPumpingBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it must be a RelativeLayout or bind's cast fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonEndTimer;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final Button buttonStartTimer;

  @NonNull
  public final RelativeLayout clickAmount;

  @NonNull
  public final RelativeLayout clickSelectDuration;

  @NonNull
  public final RelativeLayout clickStartTime;

  @NonNull
  public final RelativeLayout clickSwitch;

  @NonNull
  public final RelativeLayout clickUnit;

  @NonNull
  public final ImageView imageBaby;

  @NonNull
  public final RelativeLayout layoutBaby;

  @NonNull
  public final LinearLayout layoutTimer;

  @NonNull
  public final TextView tvAmountText;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSaveText;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTimerText;

  @NonNull
  public final TextView tvUnit;

  /**
   * Only bind reaches this constructor, and only after each argument came back non-null from a
   * lookup.
   */
  private FragmentLogPumpingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonEndTimer, @NonNull Button buttonSave, @NonNull Button buttonStartTimer,
      @NonNull RelativeLayout clickAmount, @NonNull RelativeLayout clickSelectDuration,
      @NonNull RelativeLayout clickStartTime, @NonNull RelativeLayout clickSwitch,
      @NonNull RelativeLayout clickUnit, @NonNull ImageView imageBaby,
      @NonNull RelativeLayout layoutBaby, @NonNull LinearLayout layoutTimer,
      @NonNull TextView tvAmountText, @NonNull TextView tvBabyName, @NonNull TextView tvDuration,
      @NonNull TextView tvSaveText, @NonNull TextView tvStartTime, @NonNull TextView tvTimerText,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.buttonEndTimer = buttonEndTimer;
    this.buttonSave = buttonSave;
    this.buttonStartTimer = buttonStartTimer;
    this.clickAmount = clickAmount;
    this.clickSelectDuration = clickSelectDuration;
    this.clickStartTime = clickStartTime;
    this.clickSwitch = clickSwitch;
    this.clickUnit = clickUnit;
    this.imageBaby = imageBaby;
    this.layoutBaby = layoutBaby;
    this.layoutTimer = layoutTimer;
    this.tvAmountText = tvAmountText;
    this.tvBabyName = tvBabyName;
    this.tvDuration = tvDuration;
    this.tvSaveText = tvSaveText;
    this.tvStartTime = tvStartTime;
    this.tvTimerText = tvTimerText;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogPumpingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root is detached and its root-element
    // layout params are not built against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogPumpingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. With true the
    // inflater would return parent, and bind would look for these ids under the parent instead.
    View root = inflater.inflate(R.layout.fragment_log_pumping, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogPumpingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup below leaves id pointing at the failed resource and breaks out of this
    // block, so the code after it knows which view was missing.
    missingId: {
      id = R.id.buttonEndTimer;
      // findChildViewById walks rootView's descendants for the id and returns null when it finds
      // none. The generic return lets the result be assigned to Button without a cast.
      Button buttonEndTimer = ViewBindings.findChildViewById(rootView, id);
      if (buttonEndTimer == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonStartTimer;
      Button buttonStartTimer = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartTimer == null) {
        break missingId;
      }

      id = R.id.clickAmount;
      RelativeLayout clickAmount = ViewBindings.findChildViewById(rootView, id);
      if (clickAmount == null) {
        break missingId;
      }

      id = R.id.clickSelectDuration;
      RelativeLayout clickSelectDuration = ViewBindings.findChildViewById(rootView, id);
      if (clickSelectDuration == null) {
        break missingId;
      }

      id = R.id.clickStartTime;
      RelativeLayout clickStartTime = ViewBindings.findChildViewById(rootView, id);
      if (clickStartTime == null) {
        break missingId;
      }

      id = R.id.clickSwitch;
      RelativeLayout clickSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clickSwitch == null) {
        break missingId;
      }

      id = R.id.clickUnit;
      RelativeLayout clickUnit = ViewBindings.findChildViewById(rootView, id);
      if (clickUnit == null) {
        break missingId;
      }

      id = R.id.imageBaby;
      ImageView imageBaby = ViewBindings.findChildViewById(rootView, id);
      if (imageBaby == null) {
        break missingId;
      }

      id = R.id.layoutBaby;
      RelativeLayout layoutBaby = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaby == null) {
        break missingId;
      }

      id = R.id.layoutTimer;
      // layoutTimer is looked up as a LinearLayout, unlike the RelativeLayout containers around
      // it.
      LinearLayout layoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimer == null) {
        break missingId;
      }

      id = R.id.tvAmountText;
      TextView tvAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountText == null) {
        break missingId;
      }

      id = R.id.tvBabyName;
      TextView tvBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvSaveText;
      TextView tvSaveText = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveText == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTimerText;
      TextView tvTimerText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerText == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Runs only when all eighteen lookups found a view; the cast requires the root itself to be
      // a RelativeLayout.
      return new FragmentLogPumpingBinding((RelativeLayout) rootView, buttonEndTimer, buttonSave,
          buttonStartTimer, clickAmount, clickSelectDuration, clickStartTime, clickSwitch,
          clickUnit, imageBaby, layoutBaby, layoutTimer, tvAmountText, tvBabyName, tvDuration,
          tvSaveText, tvStartTime, tvTimerText, tvUnit);
    }
    // Lookup order decides which id is reported. If both clickUnit and tvUnit are absent, the loop
    // of checks stops at clickUnit, so only that id's resource name, in package:id/clickUnit form,
    // appears in the message, and tvUnit is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
