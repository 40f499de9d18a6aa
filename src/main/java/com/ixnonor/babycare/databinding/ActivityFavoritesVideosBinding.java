/*
 * Holds references to the views of the activity_favorites_videos layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and delegates to bind. bind finds header,
 * noDataLayout, rcViewFavVideos, textView17 and textView18 in that order and returns a binding
 * only when all five are present. This class sets no visibility or content on any of them.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class ActivityFavoritesVideosBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout here, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView rcViewFavVideos;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  private ActivityFavoritesVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout header, @NonNull LinearLayout noDataLayout,
      @NonNull RecyclerView rcViewFavVideos, @NonNull TextView textView17,
      @NonNull TextView textView18) {
    this.rootView = rootView;
    this.header = header;
    this.noDataLayout = noDataLayout;
    this.rcViewFavVideos = rcViewFavVideos;
    this.textView17 = textView17;
    this.textView18 = textView18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned root equal to the layout
    // root. Attaching happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_favorites_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesVideosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id ends in the exception below.
    int id;
    // A failed lookup breaks out of this block with id still set. For example, if only textView18
    // is missing, the four earlier lookups succeed and the message names textView18.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.rcViewFavVideos;
      RecyclerView rcViewFavVideos = ViewBindings.findChildViewById(rootView, id);
      if (rcViewFavVideos == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a ConstraintLayout.
      return new ActivityFavoritesVideosBinding((ConstraintLayout) rootView, header, noDataLayout,
          rcViewFavVideos, textView17, textView18);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
