/*
 * Binds the activity_settings layout to typed fields: six LinearLayout rows and three TextViews
 * under a RelativeLayout root. The inflate overloads inflate detached, optionally attach to a
 * parent, and delegate to bind. bind looks up all nine children in declaration order and builds
 * the binding only after every lookup returns a view. If any lookup fails, it stops at that view
 * and throws a NullPointerException carrying its resource name.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and the eight after it are set once in the constructor and are non-null in every
   * instance, since bind throws before construction if any is missing.
   */
  @NonNull
  public final LinearLayout clickChangeLang;

  @NonNull
  public final LinearLayout clickGetPremium;

  @NonNull
  public final LinearLayout clickPrivacyPolicy;

  @NonNull
  public final LinearLayout clickRateUs;

  @NonNull
  public final LinearLayout clickTellfriend;

  @NonNull
  public final LinearLayout clickTerms;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * Private, so bind, after all nine checks, is the only caller.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clickChangeLang, @NonNull LinearLayout clickGetPremium,
      @NonNull LinearLayout clickPrivacyPolicy, @NonNull LinearLayout clickRateUs,
      @NonNull LinearLayout clickTellfriend, @NonNull LinearLayout clickTerms,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.clickChangeLang = clickChangeLang;
    this.clickGetPremium = clickGetPremium;
    this.clickPrivacyPolicy = clickPrivacyPolicy;
    this.clickRateUs = clickRateUs;
    this.clickTellfriend = clickTellfriend;
    this.clickTerms = clickTerms;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, not parent. A true attachToParent
    // then relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before searching, so a break from any point leaves id naming
    // exactly the view that was not found.
    missingId: {
      // Checks run in this fixed order. If clickRateUs and tvAppVersion were both absent, only
      // clickRateUs would be reported, because the first failure ends the search.
      id = R.id.clickChangeLang;
      LinearLayout clickChangeLang = ViewBindings.findChildViewById(rootView, id);
      if (clickChangeLang == null) {
        break missingId;
      }

      id = R.id.clickGetPremium;
      LinearLayout clickGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (clickGetPremium == null) {
        break missingId;
      }

      id = R.id.clickPrivacyPolicy;
      LinearLayout clickPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clickPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.clickRateUs;
      LinearLayout clickRateUs = ViewBindings.findChildViewById(rootView, id);
      if (clickRateUs == null) {
        break missingId;
      }

      id = R.id.clickTellfriend;
      LinearLayout clickTellfriend = ViewBindings.findChildViewById(rootView, id);
      if (clickTellfriend == null) {
        break missingId;
      }

      id = R.id.clickTerms;
      LinearLayout clickTerms = ViewBindings.findChildViewById(rootView, id);
      if (clickTerms == null) {
        break missingId;
      }

      id = R.id.textView3;
      // The TextViews are checked after all six rows, so a missing row is reported ahead of a
      // missing TextView.
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The cast happens only after every child is found, so
      // missing views are reported before a wrong root type.
      return new ActivitySettingsBinding((RelativeLayout) rootView, clickChangeLang,
          clickGetPremium, clickPrivacyPolicy, clickRateUs, clickTellfriend, clickTerms,
          textView3, textView4, tvAppVersion);
    }
    // Maps the numeric ID to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
