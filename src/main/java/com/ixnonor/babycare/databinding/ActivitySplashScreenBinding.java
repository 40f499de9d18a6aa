/*
 * Binds the activity_splash_screen layout, a RelativeLayout root with one required ImageView. The
 * inflate overloads create the view tree and hand it to bind. bind returns a binding holding the
 * root and the image, or throws a NullPointerException naming the missing ID.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconSplash;

  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconSplash) {
    this.rootView = rootView;
    this.iconSplash = iconSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than parent, which bind needs.
    // attachToParent true requires a non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id;
    // When the lookup returns null, control breaks to the error path, and id still identifies the
    // missing view.
    missingId: {
      id = R.id.iconSplash;
      ImageView iconSplash = ViewBindings.findChildViewById(rootView, id);
      if (iconSplash == null) {
        break missingId;
      }

      // The root is cast only after iconSplash is found, so a missing image is reported before any
      // wrong root type.
      return new ActivitySplashScreenBinding((RelativeLayout) rootView, iconSplash);
    }
    // Turns the failed ID into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
