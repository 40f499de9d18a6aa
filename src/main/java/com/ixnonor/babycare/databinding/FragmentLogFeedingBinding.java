/*
 * Finds the views of the fragment_log_feeding layout once and keeps them as typed final fields, so
 * a screen can reach its buttons, rows and labels without further id lookups. Both inflate methods
 * build the layout and hand its root to bind, and bind can also be called on a root that already
 * exists. bind resolves every required id beneath that root in a fixed order and casts each to its
 * field's type. Only when all are found does it call the private constructor. A missing id ends in
 * an exception before an instance is made, so a returned binding has no null fields.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

/**
 * Holds 25 references, the root plus 24 child views, all final and set once in the constructor; no
 * method here changes them, so the binding stays tied to the one view tree it was bound to.
 */
public final class FragmentLogFeedingBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot; its RelativeLayout type means the layout's top element
   * must be a RelativeLayout, which bind enforces with a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final RelativeLayout clickAmount;

  @NonNull
  public final RelativeLayout clickEndTimeTime;

  @NonNull
  public final RelativeLayout clickFeedingType;

  /**
   * Unlike the RelativeLayout rows, this field and clickRight are typed CardView, so the view
   * bearing this id must be a CardView or bind fails on its lookup.
   */
  @NonNull
  public final CardView clickLeft;

  @NonNull
  public final CardView clickRight;

  @NonNull
  public final RelativeLayout clickSelectUnit;

  @NonNull
  public final RelativeLayout clickStartTime;

  @NonNull
  public final RelativeLayout clickSwitch;

  @NonNull
  public final ImageView imageBaby;

  @NonNull
  public final ImageView imgIconLeft;

  @NonNull
  public final ImageView imgIconRight;

  @NonNull
  public final LinearLayout layoutFeedingTimer;

  @NonNull
  public final TextView timerTextLeft;

  @NonNull
  public final TextView timerTextRight;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFeedingType;

  @NonNull
  public final TextView tvLeftButtonText;

  @NonNull
  public final TextView tvRightButtonText;

  @NonNull
  public final TextView tvSaveText;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private so instances come only from bind, which passes views it has already found; the
   * arguments go straight into fields with no checks of their own.
   */
  private FragmentLogFeedingBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonSave,
      @NonNull RelativeLayout clickAmount, @NonNull RelativeLayout clickEndTimeTime,
      @NonNull RelativeLayout clickFeedingType, @NonNull CardView clickLeft,
      @NonNull CardView clickRight, @NonNull RelativeLayout clickSelectUnit,
      @NonNull RelativeLayout clickStartTime, @NonNull RelativeLayout clickSwitch,
      @NonNull ImageView imageBaby, @NonNull ImageView imgIconLeft, @NonNull ImageView imgIconRight,
      @NonNull LinearLayout layoutFeedingTimer, @NonNull TextView timerTextLeft,
      @NonNull TextView timerTextRight, @NonNull TextView tvAmount, @NonNull TextView tvBabyName,
      @NonNull TextView tvEndTime, @NonNull TextView tvFeedingType,
      @NonNull TextView tvLeftButtonText, @NonNull TextView tvRightButtonText,
      @NonNull TextView tvSaveText, @NonNull TextView tvStartTime, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.clickAmount = clickAmount;
    this.clickEndTimeTime = clickEndTimeTime;
    this.clickFeedingType = clickFeedingType;
    this.clickLeft = clickLeft;
    this.clickRight = clickRight;
    this.clickSelectUnit = clickSelectUnit;
    this.clickStartTime = clickStartTime;
    this.clickSwitch = clickSwitch;
    this.imageBaby = imageBaby;
    this.imgIconLeft = imgIconLeft;
    this.imgIconRight = imgIconRight;
    this.layoutFeedingTimer = layoutFeedingTimer;
    this.timerTextLeft = timerTextLeft;
    this.timerTextRight = timerTextRight;
    this.tvAmount = tvAmount;
    this.tvBabyName = tvBabyName;
    this.tvEndTime = tvEndTime;
    this.tvFeedingType = tvFeedingType;
    this.tvLeftButtonText = tvLeftButtonText;
    this.tvRightButtonText = tvRightButtonText;
    this.tvSaveText = tvSaveText;
    this.tvStartTime = tvStartTime;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent to build layout params from and the
   * root's layout attributes are dropped; the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentLogFeedingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogFeedingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params; attachToRoot stays false
    // because with true the inflater would return the parent, and bind needs the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_log_feeding, parent, false);
    // Attaching is done here by hand instead; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Adds nothing to the view tree: it only searches below rootView, so it also works on a root
   * inflated elsewhere, provided that root holds every required id.
   */
  @NonNull
  public static FragmentLogFeedingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break from any check skips the return at the end of the block and drops to the exception
    // below, with id still holding the id that failed; for example, a missing tvEndTime leaves id
    // equal to R.id.tvEndTime and none of the later lookups run.
    missingId: {
      id = R.id.buttonSave;
      // The lookup's result type is inferred from the variable, so a view that has this id but is
      // not a Button throws ClassCastException here instead of yielding null.
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.clickAmount;
      RelativeLayout clickAmount = ViewBindings.findChildViewById(rootView, id);
      if (clickAmount == null) {
        break missingId;
      }

      id = R.id.clickEndTimeTime;
      RelativeLayout clickEndTimeTime = ViewBindings.findChildViewById(rootView, id);
      if (clickEndTimeTime == null) {
        break missingId;
      }

      id = R.id.clickFeedingType;
      RelativeLayout clickFeedingType = ViewBindings.findChildViewById(rootView, id);
      if (clickFeedingType == null) {
        break missingId;
      }

      id = R.id.clickLeft;
      CardView clickLeft = ViewBindings.findChildViewById(rootView, id);
      if (clickLeft == null) {
        break missingId;
      }

      id = R.id.clickRight;
      CardView clickRight = ViewBindings.findChildViewById(rootView, id);
      if (clickRight == null) {
        break missingId;
      }

      id = R.id.clickSelectUnit;
      RelativeLayout clickSelectUnit = ViewBindings.findChildViewById(rootView, id);
      if (clickSelectUnit == null) {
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

      id = R.id.imageBaby;
      ImageView imageBaby = ViewBindings.findChildViewById(rootView, id);
      if (imageBaby == null) {
        break missingId;
      }

      id = R.id.imgIconLeft;
      ImageView imgIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgIconLeft == null) {
        break missingId;
      }

      id = R.id.imgIconRight;
      ImageView imgIconRight = ViewBindings.findChildViewById(rootView, id);
      if (imgIconRight == null) {
        break missingId;
      }

      id = R.id.layoutFeedingTimer;
      LinearLayout layoutFeedingTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedingTimer == null) {
        break missingId;
      }

      id = R.id.timerTextLeft;
      TextView timerTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (timerTextLeft == null) {
        break missingId;
      }

      id = R.id.timerTextRight;
      TextView timerTextRight = ViewBindings.findChildViewById(rootView, id);
      if (timerTextRight == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBabyName;
      TextView tvBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvFeedingType;
      TextView tvFeedingType = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedingType == null) {
        break missingId;
      }

      id = R.id.tvLeftButtonText;
      TextView tvLeftButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftButtonText == null) {
        break missingId;
      }

      id = R.id.tvRightButtonText;
      TextView tvRightButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightButtonText == null) {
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

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast only after all 24 lookups succeed, so a root of another class fails here
      // with ClassCastException rather than with the missing-view message.
      return new FragmentLogFeedingBinding((RelativeLayout) rootView, buttonSave, clickAmount,
          clickEndTimeTime, clickFeedingType, clickLeft, clickRight, clickSelectUnit,
          clickStartTime, clickSwitch, imageBaby, imgIconLeft, imgIconRight, layoutFeedingTimer,
          timerTextLeft, timerTextRight, tvAmount, tvBabyName, tvEndTime, tvFeedingType,
          tvLeftButtonText, tvRightButtonText, tvSaveText, tvStartTime, tvUnit);
    }
    // Resources.getResourceName returns the full package:type/entry name, so a missing tvUnit is
    // reported with a name ending in :id/tvUnit.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the first absent view only; later ids are never checked, so fixing one
    // layout id can reveal the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
