/*
 * Binds the activity_premium_page layout, a RelativeLayout root holding a WebView, to typed
 * fields. Both inflate methods build the view tree and pass it to bind. bind looks up the WebView
 * and either returns a binding or throws an exception that names the missing ID.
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

public final class ActivityPremiumPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root view itself for this field
   * instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final WebView webView;

  private ActivityPremiumPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull WebView webView) {
    this.rootView = rootView;
    this.main = main;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the layout root rather than parent, so bind receives the
    // right view. Attaching afterwards means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_premium_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumPageBinding bind(@NonNull View rootView) {
    RelativeLayout main = (RelativeLayout) rootView;

    int id;
    // When the lookup fails, the labeled block jumps to a single error path, and id still holds
    // the ID that was not found.
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityPremiumPageBinding((RelativeLayout) rootView, main, webView);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
