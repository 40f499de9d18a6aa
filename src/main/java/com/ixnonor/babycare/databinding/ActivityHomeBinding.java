/*
 * Inflates or wraps the home screen's view tree and keeps typed references to its bottom
 * navigation, full view, loading layout, fragment container and premium popup. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and builds the binding
 * only when all are found. The first absent view ends the search, and its resource name goes into
 * a NullPointerException. The popup's own binding is built inside bind before this one, so a
 * failure there stops this binding from being made.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixnonor.babycare.R;

/**
 * Binds R.layout.activity_home. loadinglayout is a plain view here (the caller sets its visibility
 * directly), mainLayout holds the tab fragments and popuppremium is the included premium popup.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final RelativeLayout fullView;

  @NonNull
  public final RelativeLayout loadinglayout;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final PopupPremiumMessageBinding popuppremium;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull RelativeLayout fullView,
      @NonNull RelativeLayout loadinglayout, @NonNull FrameLayout mainLayout,
      @NonNull PopupPremiumMessageBinding popuppremium) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.fullView = fullView;
    this.loadinglayout = loadinglayout;
    this.mainLayout = mainLayout;
    this.popuppremium = popuppremium;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With a null parent the inflater gives the root no
   * LayoutParams from its layout_ attributes, so a caller adding it later must supply them.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent here only supplies LayoutParams.
    // Attaching is done by hand below so that bind still receives the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Passing attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.fullView;
      RelativeLayout fullView = ViewBindings.findChildViewById(rootView, id);
      if (fullView == null) {
        break missingId;
      }

      id = R.id.loadinglayout;
      RelativeLayout loadinglayout = ViewBindings.findChildViewById(rootView, id);
      if (loadinglayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.popuppremium;
      View popuppremium = ViewBindings.findChildViewById(rootView, id);
      if (popuppremium == null) {
        break missingId;
      }
      // The included layout gets its own binding, so a view missing inside it fails in that
      // bind call, not in this class.
      PopupPremiumMessageBinding binding_popuppremium = PopupPremiumMessageBinding.bind(popuppremium);

      // The root cast runs only after every child is found, so a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      return new ActivityHomeBinding((RelativeLayout) rootView, bottomNav, fullView, loadinglayout,
          mainLayout, binding_popuppremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
