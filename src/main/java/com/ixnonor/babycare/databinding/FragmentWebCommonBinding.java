/*
 * Binds the shared web screen's views to typed final fields. Both inflate overloads build the tree
 * from R.layout.fragment_web_common and pass its root to bind. bind finds the five required
 * children by id in a fixed order and passes them with the root to the private constructor. A
 * missing id makes bind throw, so no instance exists with a missing view.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class FragmentWebCommonBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts its argument to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout extraPadding;

  @NonNull
  public final ImageView imgLoad;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final WebView webview;

  private FragmentWebCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout extraPadding, @NonNull ImageView imgLoad,
      @NonNull RelativeLayout loadingLayout, @NonNull ProgressBar progressBar3,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.extraPadding = extraPadding;
    this.imgLoad = imgLoad;
    this.loadingLayout = loadingLayout;
    this.progressBar3 = progressBar3;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentWebCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the inflated root, not parent, while parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_web_common, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree rooted at a RelativeLayout that contains all five ids.
   */
  @NonNull
  public static FragmentWebCommonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      // Each id is set before its lookup, so after a break id names the missing view; with
      // extraPadding and imgLoad present but loadingLayout absent, id is R.id.loadingLayout.
      id = R.id.extraPadding;
      LinearLayout extraPadding = ViewBindings.findChildViewById(rootView, id);
      if (extraPadding == null) {
        break missingId;
      }

      id = R.id.imgLoad;
      ImageView imgLoad = ViewBindings.findChildViewById(rootView, id);
      if (imgLoad == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Runs only after all five lookups returned views.
      return new FragmentWebCommonBinding((RelativeLayout) rootView, extraPadding, imgLoad,
          loadingLayout, progressBar3, webview);
    }
    // Turns the id into its package:type/entry name; only the first missing view in check order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
