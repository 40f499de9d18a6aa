/*
 * Binds the popup_diaper_change layout, which holds a title, a RecyclerView list, a select-type
 * button and a card under a RelativeLayout root. Inflation goes through bind, which resolves the
 * four children in a fixed order and throws on the first missing one, so a built instance always
 * has every field set.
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

public final class PopupDiaperChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSelectType;

  @NonNull
  public final CardView layoutSelectType;

  /**
   * Only the list view; this class sets no adapter or layout manager, and a RecyclerView shows no
   * items until it has both.
   */
  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvTitle;

  private PopupDiaperChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSelectType, @NonNull CardView layoutSelectType,
      @NonNull RecyclerView rcView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonSelectType = buttonSelectType;
    this.layoutSelectType = layoutSelectType;
    this.rcView = rcView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDiaperChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes from XML are ignored until a
    // container gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDiaperChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params of parent's
    // type while returning the root itself; the addView below does the attaching and needs parent
    // non-null.
    View root = inflater.inflate(R.layout.popup_diaper_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDiaperChangeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.buttonSelectType;
      Button buttonSelectType = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectType == null) {
        break missingId;
      }

      id = R.id.layoutSelectType;
      CardView layoutSelectType = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectType == null) {
        break missingId;
      }

      id = R.id.rcView;
      // The found view is cast to the declared type at this assignment, so an element with this id
      // that is not a RecyclerView fails with ClassCastException instead of the missing-view
      // error.
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's outermost element is a RelativeLayout.
      return new PopupDiaperChangeBinding((RelativeLayout) rootView, buttonSelectType,
          layoutSelectType, rcView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
