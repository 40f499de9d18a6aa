/*
 * Binds the add_popup_feeding_type layout, a RelativeLayout root with a Button, two
 * RelativeLayouts and a CardView, to typed final fields. Both inflate overloads and direct callers
 * reach the private constructor only through bind. bind checks buttonOK, clickBath, clickTummyTime
 * and layoutHeight in that order and throws for the first one not found.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class AddPopupFeedingTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonOK;

  @NonNull
  public final RelativeLayout clickBath;

  @NonNull
  public final RelativeLayout clickTummyTime;

  @NonNull
  public final CardView layoutHeight;

  /**
   * Reached only from bind after all four lookups succeed, so every field here is non-null.
   */
  private AddPopupFeedingTypeBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonOK,
      @NonNull RelativeLayout clickBath, @NonNull RelativeLayout clickTummyTime,
      @NonNull CardView layoutHeight) {
    this.rootView = rootView;
    this.buttonOK = buttonOK;
    this.clickBath = clickBath;
    this.clickTummyTime = clickTummyTime;
    this.layoutHeight = layoutHeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPopupFeedingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPopupFeedingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params here; attaching waits for addView, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.add_popup_feeding_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPopupFeedingTypeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // If only layoutHeight is absent, the first three lookups succeed and id is R.id.layoutHeight
    // when the block is left.
    missingId: {
      id = R.id.buttonOK;
      Button buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      id = R.id.clickBath;
      RelativeLayout clickBath = ViewBindings.findChildViewById(rootView, id);
      if (clickBath == null) {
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

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AddPopupFeedingTypeBinding((RelativeLayout) rootView, buttonOK, clickBath,
          clickTummyTime, layoutHeight);
    }
    // The error carries the full resource name of the missing id, and getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
