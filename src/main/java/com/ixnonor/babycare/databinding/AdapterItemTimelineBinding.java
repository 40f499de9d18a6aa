/*
 * Gives typed access to the three TextViews of the adapter_item_timeline layout under a
 * LinearLayout root. The inflate overloads inflate that layout and pass the root to bind. bind
 * looks up tvText, tvText2 and tvTime in that order and either builds the instance or throws,
 * naming the first id it could not find.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class AdapterItemTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvTime;

  private AdapterItemTimelineBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText,
      @NonNull TextView tvText2, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.tvText2 = tvText2;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root carries no layout params from a container and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView rather than the inflater, so attachToParent true with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_item_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemTimelineBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvText2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterItemTimelineBinding((LinearLayout) rootView, tvText, tvText2, tvTime);
    }
    // If only tvTime is missing, id is R.id.tvTime here and the message carries that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
