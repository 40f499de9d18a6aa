/*
 * Binds the activity_video_player layout, a RelativeLayout root holding a ProgressBar and a
 * WebView. The inflate overloads create the tree detached, optionally attach it, and pass the root
 * to bind. bind checks progressBar3 and then webview, and builds the binding only when both are
 * found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final WebView webview;

  /**
   * Private, so every instance comes from bind and holds non-null children.
   */
  private ActivityVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar3, @NonNull WebView webview) {
    this.rootView = rootView;
    this.progressBar3 = progressBar3;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than parent, which bind requires.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the shared error path, with id left at the view that was not
    // found.
    missingId: {
      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      // Looked up after the progress bar, so if both are missing, progressBar3 is the one named in
      // the error.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after both lookups succeed.
      return new ActivityVideoPlayerBinding((RelativeLayout) rootView, progressBar3, webview);
    }
    // Maps the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
