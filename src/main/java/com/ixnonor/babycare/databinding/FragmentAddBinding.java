/*
 * Holds typed references to the seven views of the fragment_add layout under a RelativeLayout
 * root, among them a RecyclerView, a CardView, a LinearLayout and two ImageViews. inflate builds
 * the tree and hands it to bind. bind looks up each child by ID in field order and constructs the
 * object only once all are found; otherwise it throws a NullPointerException naming the first
 * missing resource. The object stores references only and does no work after construction.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class FragmentAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID below the root, so it is a separate view from rootView.
   */
  @NonNull
  public final RelativeLayout card;

  @NonNull
  public final CardView clickSleepChedule;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final RecyclerView rcViewCategories;

  @NonNull
  public final TextView tvTitle;

  private FragmentAddBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout card,
      @NonNull CardView clickSleepChedule, @NonNull LinearLayout headerLayout,
      @NonNull ImageView imgIcon, @NonNull ImageView imgLock,
      @NonNull RecyclerView rcViewCategories, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.clickSleepChedule = clickSleepChedule;
    this.headerLayout = headerLayout;
    this.imgIcon = imgIcon;
    this.imgLock = imgLock;
    this.rcViewCategories = rcViewCategories;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from one and is not attached.
   */
  @NonNull
  public static FragmentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws at addView; otherwise the root is added
   * after inflation by this method, not by the inflater.
   */
  @NonNull
  public static FragmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, since the return casts it. findChildViewById searches only
   * the root's descendants, so an ID on the root itself is not matched.
   */
  @NonNull
  public static FragmentAddBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.card;
      RelativeLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.clickSleepChedule;
      CardView clickSleepChedule = ViewBindings.findChildViewById(rootView, id);
      if (clickSleepChedule == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.rcViewCategories;
      RecyclerView rcViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (rcViewCategories == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAddBinding((RelativeLayout) rootView, card, clickSleepChedule, headerLayout,
          imgIcon, imgLock, rcViewCategories, tvTitle);
    }
    // For example, if clickSleepChedule is missing, id was last set to R.id.clickSleepChedule
    // before the break, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
