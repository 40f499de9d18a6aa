/*
 * Binds the settings screen's views to typed final fields. Both inflate overloads build the tree
 * from R.layout.fragment_settings and pass its root to bind. bind finds the ten required children
 * by id in a fixed order and passes them with the root to the private constructor. No other path
 * creates an instance, so every public field refers to a view found in the tree.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * getRoot returns this; bind requires a RelativeLayout root and casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clickChangePref;

  @NonNull
  public final LinearLayout clickDailySchedule;

  @NonNull
  public final LinearLayout clickFavVideos;

  @NonNull
  public final LinearLayout clickNotification;

  @NonNull
  public final LinearLayout clickPrivacyPolicy;

  @NonNull
  public final LinearLayout clickTellAFriend;

  @NonNull
  public final LinearLayout clickTerms;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView imgGetPremium;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * Only bind calls this, after all ten lookups returned non-null views.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clickChangePref, @NonNull LinearLayout clickDailySchedule,
      @NonNull LinearLayout clickFavVideos, @NonNull LinearLayout clickNotification,
      @NonNull LinearLayout clickPrivacyPolicy, @NonNull LinearLayout clickTellAFriend,
      @NonNull LinearLayout clickTerms, @NonNull LinearLayout headerLayout,
      @NonNull ImageView imgGetPremium, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.clickChangePref = clickChangePref;
    this.clickDailySchedule = clickDailySchedule;
    this.clickFavVideos = clickFavVideos;
    this.clickNotification = clickNotification;
    this.clickPrivacyPolicy = clickPrivacyPolicy;
    this.clickTellAFriend = clickTellAFriend;
    this.clickTerms = clickTerms;
    this.headerLayout = headerLayout;
    this.imgGetPremium = imgGetPremium;
    this.tvAppVersion = tvAppVersion;
  }

  /**
   * Returns the root given to the constructor, the top of the tree the fields point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and has no container-derived layout
   * parameters.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root instead of parent, while parent still
    // shapes the layout parameters.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attaching, so a missing id throws after the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree rooted at a RelativeLayout that holds all ten ids; views with other ids are
   * not examined.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    // Exits through the return when every view is found, otherwise through a break into the throw
    // below.
    missingId: {
      // id is written before each lookup so that after a break it holds the failed id; if the
      // first six views exist but clickTerms does not, id is R.id.clickTerms.
      id = R.id.clickChangePref;
      // Returns null when no descendant of the root has this id.
      LinearLayout clickChangePref = ViewBindings.findChildViewById(rootView, id);
      if (clickChangePref == null) {
        break missingId;
      }

      id = R.id.clickDailySchedule;
      LinearLayout clickDailySchedule = ViewBindings.findChildViewById(rootView, id);
      if (clickDailySchedule == null) {
        break missingId;
      }

      id = R.id.clickFavVideos;
      LinearLayout clickFavVideos = ViewBindings.findChildViewById(rootView, id);
      if (clickFavVideos == null) {
        break missingId;
      }

      id = R.id.clickNotification;
      LinearLayout clickNotification = ViewBindings.findChildViewById(rootView, id);
      if (clickNotification == null) {
        break missingId;
      }

      id = R.id.clickPrivacyPolicy;
      LinearLayout clickPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clickPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.clickTellAFriend;
      LinearLayout clickTellAFriend = ViewBindings.findChildViewById(rootView, id);
      if (clickTellAFriend == null) {
        break missingId;
      }

      id = R.id.clickTerms;
      LinearLayout clickTerms = ViewBindings.findChildViewById(rootView, id);
      if (clickTerms == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imgGetPremium;
      ImageView imgGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgGetPremium == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Reached only when every check passed; the given root is cast rather than searched for.
      return new FragmentSettingsBinding((RelativeLayout) rootView, clickChangePref,
          clickDailySchedule, clickFavVideos, clickNotification, clickPrivacyPolicy,
          clickTellAFriend, clickTerms, headerLayout, imgGetPremium, tvAppVersion);
    }
    // Maps the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view in check order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
