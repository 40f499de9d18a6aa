/*
 * Binds the views of the fragment_log_sleep layout, covering buttons, clickable RelativeLayouts,
 * TextViews, a LinearLayout and a nested LoadingLayoutBinding, into final public fields. inflate
 * inflates that layout without attaching it, optionally adds it to a parent, and passes the root
 * to bind. bind finds each child by id in declaration order. The included loading view is found as
 * a plain View and wrapped with LoadingLayoutBinding.bind before the remaining lookups. If any
 * lookup returns null, no instance is created and a NullPointerException names the missing id.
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

public final class FragmentLogSleepBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind only accepts roots that can be cast to
   * RelativeLayout.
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
  public final RelativeLayout clickEndTimeTime;

  @NonNull
  public final RelativeLayout clickStartTime;

  @NonNull
  public final RelativeLayout clickSwitch;

  @NonNull
  public final ImageView imageBaby;

  /**
   * Holds a binding object for the included loading layout rather than a single widget, built by
   * LoadingLayoutBinding.bind inside this class's bind.
   */
  @NonNull
  public final LoadingLayoutBinding loadingLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSaveText;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTimerText;

  /**
   * Private; bind calls it after every lookup succeeds, so no argument is null.
   */
  private FragmentLogSleepBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonEndTimer,
      @NonNull Button buttonSave, @NonNull Button buttonStartTimer,
      @NonNull RelativeLayout clickEndTimeTime, @NonNull RelativeLayout clickStartTime,
      @NonNull RelativeLayout clickSwitch, @NonNull ImageView imageBaby,
      @NonNull LoadingLayoutBinding loadingLayout, @NonNull LinearLayout mainLayout,
      @NonNull TextView tvBabyName, @NonNull TextView tvEndTime, @NonNull TextView tvSaveText,
      @NonNull TextView tvStartTime, @NonNull TextView tvTimerText) {
    this.rootView = rootView;
    this.buttonEndTimer = buttonEndTimer;
    this.buttonSave = buttonSave;
    this.buttonStartTimer = buttonStartTimer;
    this.clickEndTimeTime = clickEndTimeTime;
    this.clickStartTime = clickStartTime;
    this.clickSwitch = clickSwitch;
    this.imageBaby = imageBaby;
    this.loadingLayout = loadingLayout;
    this.mainLayout = mainLayout;
    this.tvBabyName = tvBabyName;
    this.tvEndTime = tvEndTime;
    this.tvSaveText = tvSaveText;
    this.tvStartTime = tvStartTime;
    this.tvTimerText = tvTimerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment; the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true the inflater would return parent, not this layout's
    // root, and bind would then search the parent's tree.
    View root = inflater.inflate(R.layout.fragment_log_sleep, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogSleepBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks to the code after this block, carrying the failing id
    // in the variable id.
    missingId: {
      id = R.id.buttonEndTimer;
      // findChildViewById looks through rootView's descendants for this id and returns null if
      // none matches.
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

      id = R.id.clickEndTimeTime;
      RelativeLayout clickEndTimeTime = ViewBindings.findChildViewById(rootView, id);
      if (clickEndTimeTime == null) {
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

      id = R.id.loadingLayout;
      // Looked up as a plain View because only LoadingLayoutBinding needs to interpret its
      // contents.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // This wrapping runs before mainLayout and the later views are checked. If one of those is
      // then missing, this nested binding is discarded along with the rest.
      LoadingLayoutBinding binding_loadingLayout = LoadingLayoutBinding.bind(loadingLayout);

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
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

      // Reached only when all fourteen views, counting the nested loading layout, were found; a
      // root that is not a RelativeLayout fails at this cast.
      return new FragmentLogSleepBinding((RelativeLayout) rootView, buttonEndTimer, buttonSave,
          buttonStartTimer, clickEndTimeTime, clickStartTime, clickSwitch, imageBaby,
          binding_loadingLayout, mainLayout, tvBabyName, tvEndTime, tvSaveText, tvStartTime,
          tvTimerText);
    }
    // Reports only the first gap in lookup order. For example, with buttonEndTimer, buttonSave and
    // buttonStartTimer present but clickEndTimeTime absent, id is R.id.clickEndTimeTime, and its
    // full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
