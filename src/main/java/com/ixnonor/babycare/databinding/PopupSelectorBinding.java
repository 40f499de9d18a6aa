/*
 * Turns the popup_selector layout into typed references to a title, a list, an OK button, a card
 * and five RelativeLayout rows. Both inflate overloads end in bind, which resolves all nine
 * children in declaration order before calling the private constructor. If any child is absent,
 * bind throws a NullPointerException naming the first missing one instead of returning a partial
 * binding.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class PopupSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonOK;

  /**
   * The five rows are held as plain RelativeLayouts, and this class attaches no listeners to them
   * or to any other view.
   */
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

  /**
   * Declared as a CardView, so the layout's view with this id must be a CardView for the lookup to
   * match its type.
   */
  @NonNull
  public final CardView layoutHeight;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvTitle;

  private PopupSelectorBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonOK,
      @NonNull RelativeLayout clickBath, @NonNull RelativeLayout clickScreenTime,
      @NonNull RelativeLayout clickSkinToSkin, @NonNull RelativeLayout clickStoryTime,
      @NonNull RelativeLayout clickTummyTime, @NonNull CardView layoutHeight,
      @NonNull RecyclerView rcView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonOK = buttonOK;
    this.clickBath = clickBath;
    this.clickScreenTime = clickScreenTime;
    this.clickSkinToSkin = clickSkinToSkin;
    this.clickStoryTime = clickStoryTime;
    this.clickTummyTime = clickTummyTime;
    this.layoutHeight = layoutHeight;
    this.rcView = rcView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the view is added manually afterwards, so bind always
    // receives the inflated root itself and not a parent.
    View root = inflater.inflate(R.layout.popup_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The block can end only by returning or by break, so the statements after it run only on a
    // failed lookup.
    missingId: {
      id = R.id.buttonOK;
      // The lookups run in the same order as the constructor parameters, and that order decides
      // which id is reported when several are missing.
      Button buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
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

      // The cast to RelativeLayout throws ClassCastException if the root is some other kind of
      // view, even after every child has been found.
      return new PopupSelectorBinding((RelativeLayout) rootView, buttonOK, clickBath,
          clickScreenTime, clickSkinToSkin, clickStoryTime, clickTummyTime, layoutHeight, rcView,
          tvTitle);
    }
    // Example: if buttonOK, clickBath and clickScreenTime resolve but clickSkinToSkin is missing,
    // the error names clickSkinToSkin and none of the later ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
