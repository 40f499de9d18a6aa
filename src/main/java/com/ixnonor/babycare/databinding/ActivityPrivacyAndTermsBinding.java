/*
 * Binds the activity_privacy_and_terms layout, a RelativeLayout root with one required WebView.
 * Both inflate overloads inflate the layout without attaching it, optionally add it to the parent,
 * and then hand the root to bind. bind either returns a binding holding the root and the WebView
 * or throws a NullPointerException naming the absent ID.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class ActivityPrivacyAndTermsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView privacyandtermsWebview;

  private ActivityPrivacyAndTermsBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView privacyandtermsWebview) {
    this.rootView = rootView;
    this.privacyandtermsWebview = privacyandtermsWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyAndTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyAndTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind requires.
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_privacy_and_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyAndTermsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the shared error path, with id left at the ID
    // that failed.
    missingId: {
      id = R.id.privacyandtermsWebview;
      WebView privacyandtermsWebview = ViewBindings.findChildViewById(rootView, id);
      if (privacyandtermsWebview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The cast runs only after the WebView lookup succeeds,
      // so a missing WebView is reported first.
      return new ActivityPrivacyAndTermsBinding((RelativeLayout) rootView,
          privacyandtermsWebview);
    }
    // Turns the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
