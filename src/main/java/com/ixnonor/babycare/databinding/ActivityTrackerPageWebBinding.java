/*
 * Binds the activity_tracker_page_web layout: a RelativeLayout root, an included loading layout
 * wrapped in its own binding, and a WebView. The inflate overloads build the tree detached,
 * optionally add it to a parent, and call bind. bind resolves the included layout first and then
 * the WebView, building the binding only if both exist. Otherwise it throws a NullPointerException
 * naming the missing ID.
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

public final class ActivityTrackerPageWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included layout, created from the view found under R.id.incLoading.
   */
  @NonNull
  public final LoadingLayoutBinding incLoading;

  /**
   * Same object as rootView, because bind casts the root itself for this field.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final WebView webview;

  private ActivityTrackerPageWebBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingLayoutBinding incLoading, @NonNull RelativeLayout main,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.incLoading = incLoading;
    this.main = main;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackerPageWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackerPageWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root that bind expects. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_tracker_page_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackerPageWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.incLoading;
      // Found as a plain View because it is the root of an included layout. Its typed wrapper
      // comes from LoadingLayoutBinding.bind on the next line, before the WebView is checked.
      View incLoading = ViewBindings.findChildViewById(rootView, id);
      if (incLoading == null) {
        break missingId;
      }
      LoadingLayoutBinding binding_incLoading = LoadingLayoutBinding.bind(incLoading);

      RelativeLayout main = (RelativeLayout) rootView;

      // Checked after the included layout, so if both are absent, incLoading is the ID reported.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityTrackerPageWebBinding((RelativeLayout) rootView, binding_incLoading,
          main, webview);
    }
    // Resolves the last assigned id to its resource name so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
