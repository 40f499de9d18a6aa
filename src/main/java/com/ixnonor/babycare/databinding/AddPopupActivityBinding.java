/*
 * Exposes the eleven child views of the add_popup_activity layout as public final fields over a
 * RelativeLayout root. These are a Button, six RelativeLayouts, an EditText, a CardView, a
 * RecyclerView and a TextView. Both inflate overloads feed the inflated root into bind, which can
 * also wrap a view inflated elsewhere. bind resolves every child by id in declaration order and
 * calls the private constructor only once all are found, so callers can use each field without
 * null checks. If any lookup fails, bind throws with the resource name of the first missing id.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class AddPopupActivityBinding implements ViewBinding {
  /**
   * Returned through getRoot as a RelativeLayout, the type bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public final fields are set once in the constructor and then read directly by callers, with no
   * further id lookups.
   */
  @NonNull
  public final Button buttonOK;

  @NonNull
  public final RelativeLayout clickAddCustom;

  @NonNull
  public final RelativeLayout clickBath;

  @NonNull
  public final RelativeLayout clickScreenTime;

  @NonNull
  public final RelativeLayout clickSkinToSkin;

  @NonNull
  public final RelativeLayout clickStoryTime;

  @NonNull
  public final RelativeLayout clickTummyTime;

  @NonNull
  public final EditText etCustomData;

  @NonNull
  public final CardView layoutHeight;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in the same order bind looks them up, and each is non-null because the
   * constructor is called only after every lookup has succeeded.
   */
  private AddPopupActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonOK,
      @NonNull RelativeLayout clickAddCustom, @NonNull RelativeLayout clickBath,
      @NonNull RelativeLayout clickScreenTime, @NonNull RelativeLayout clickSkinToSkin,
      @NonNull RelativeLayout clickStoryTime, @NonNull RelativeLayout clickTummyTime,
      @NonNull EditText etCustomData, @NonNull CardView layoutHeight, @NonNull RecyclerView rcView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonOK = buttonOK;
    this.clickAddCustom = clickAddCustom;
    this.clickBath = clickBath;
    this.clickScreenTime = clickScreenTime;
    this.clickSkinToSkin = clickSkinToSkin;
    this.clickStoryTime = clickStoryTime;
    this.clickTummyTime = clickTummyTime;
    this.etCustomData = etCustomData;
    this.layoutHeight = layoutHeight;
    this.rcView = rcView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPopupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the root is always built detached. addView below
    // attaches it only when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.add_popup_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPopupActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // There are eleven lookups in a fixed order, starting with buttonOK and ending with tvTitle.
    // If buttonOK and clickAddCustom are found but clickBath is missing, the break leaves id at
    // R.id.clickBath and the remaining eight lookups never run.
    missingId: {
      id = R.id.buttonOK;
      Button buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      id = R.id.clickAddCustom;
      RelativeLayout clickAddCustom = ViewBindings.findChildViewById(rootView, id);
      if (clickAddCustom == null) {
        break missingId;
      }

      id = R.id.clickBath;
      RelativeLayout clickBath = ViewBindings.findChildViewById(rootView, id);
      if (clickBath == null) {
        break missingId;
      }

      id = R.id.clickScreenTime;
      RelativeLayout clickScreenTime = ViewBindings.findChildViewById(rootView, id);
      if (clickScreenTime == null) {
        break missingId;
      }

      id = R.id.clickSkinToSkin;
      RelativeLayout clickSkinToSkin = ViewBindings.findChildViewById(rootView, id);
      if (clickSkinToSkin == null) {
        break missingId;
      }

      id = R.id.clickStoryTime;
      RelativeLayout clickStoryTime = ViewBindings.findChildViewById(rootView, id);
      if (clickStoryTime == null) {
        break missingId;
      }

      id = R.id.clickTummyTime;
      RelativeLayout clickTummyTime = ViewBindings.findChildViewById(rootView, id);
      if (clickTummyTime == null) {
        break missingId;
      }

      id = R.id.etCustomData;
      EditText etCustomData = ViewBindings.findChildViewById(rootView, id);
      if (etCustomData == null) {
        break missingId;
      }

      id = R.id.layoutHeight;
      CardView layoutHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeight == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise; that
      // check comes only after all eleven lookups.
      return new AddPopupActivityBinding((RelativeLayout) rootView, buttonOK, clickAddCustom,
          clickBath, clickScreenTime, clickSkinToSkin, clickStoryTime, clickTummyTime, etCustomData,
          layoutHeight, rcView, tvTitle);
    }
    // Only one missing view is ever reported, even when several are absent, because the block
    // exits at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
