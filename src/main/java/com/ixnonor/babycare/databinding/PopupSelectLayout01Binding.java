/*
 * Turns the popup_select_layout_01 layout into typed references to its title, list, OK button,
 * select-all controls and two included sub-layouts. Both inflate overloads end in bind, and bind
 * calls the private constructor only after every required child is found. Each instance therefore
 * holds all eleven child references. A missing child stops binding with a NullPointerException
 * that names its resource id.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class PopupSelectLayout01Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonOK;

  @NonNull
  public final CheckBox checkBoxSelectAll;

  @NonNull
  public final TextView clickSelectAll;

  @NonNull
  public final TextView clickUnSelectAll;

  @NonNull
  public final RelativeLayout layoutCheckingSelect;

  @NonNull
  public final CardView layoutHeight;

  /**
   * This is a nested binding rather than a View: bind wraps the included root with
   * LoadingLayoutBinding.bind, so that layout's own required views must exist too.
   */
  @NonNull
  public final LoadingLayoutBinding loadinglayout;

  @NonNull
  public final LayoutNoDataFoundBinding noDataLayout;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView textShow;

  @NonNull
  public final TextView tvTitle;

  private PopupSelectLayout01Binding(@NonNull RelativeLayout rootView, @NonNull Button buttonOK,
      @NonNull CheckBox checkBoxSelectAll, @NonNull TextView clickSelectAll,
      @NonNull TextView clickUnSelectAll, @NonNull RelativeLayout layoutCheckingSelect,
      @NonNull CardView layoutHeight, @NonNull LoadingLayoutBinding loadinglayout,
      @NonNull LayoutNoDataFoundBinding noDataLayout, @NonNull RecyclerView rcView,
      @NonNull TextView textShow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonOK = buttonOK;
    this.checkBoxSelectAll = checkBoxSelectAll;
    this.clickSelectAll = clickSelectAll;
    this.clickUnSelectAll = clickUnSelectAll;
    this.layoutCheckingSelect = layoutCheckingSelect;
    this.layoutHeight = layoutHeight;
    this.loadinglayout = loadinglayout;
    this.noDataLayout = noDataLayout;
    this.rcView = rcView;
    this.textShow = textShow;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectLayout01Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout attributes have no container to resolve against,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectLayout01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards. The parent is still
    // passed so that the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.popup_select_layout_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectLayout01Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The block ends in a return, so code after it runs only when a break left it, with id still
    // holding the failed lookup.
    missingId: {
      id = R.id.buttonOK;
      // id is reassigned before each lookup in this fixed order, so the reported id is the first
      // missing one in the sequence, not necessarily the only one.
      Button buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      id = R.id.checkBoxSelectAll;
      CheckBox checkBoxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelectAll == null) {
        break missingId;
      }

      id = R.id.clickSelectAll;
      TextView clickSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (clickSelectAll == null) {
        break missingId;
      }

      id = R.id.clickUnSelectAll;
      TextView clickUnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (clickUnSelectAll == null) {
        break missingId;
      }

      id = R.id.layoutCheckingSelect;
      RelativeLayout layoutCheckingSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckingSelect == null) {
        break missingId;
      }

      id = R.id.layoutHeight;
      CardView layoutHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeight == null) {
        break missingId;
      }

      id = R.id.loadinglayout;
      View loadinglayout = ViewBindings.findChildViewById(rootView, id);
      if (loadinglayout == null) {
        break missingId;
      }
      // Binding the included layout can itself throw if that layout lacks its own views, before
      // the ids below are checked.
      LoadingLayoutBinding binding_loadinglayout = LoadingLayoutBinding.bind(loadinglayout);

      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      LayoutNoDataFoundBinding binding_noDataLayout = LayoutNoDataFoundBinding.bind(noDataLayout);

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.textShow;
      TextView textShow = ViewBindings.findChildViewById(rootView, id);
      if (textShow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast means a root of any other type fails with ClassCastException even when every
      // child was found.
      return new PopupSelectLayout01Binding((RelativeLayout) rootView, buttonOK, checkBoxSelectAll,
          clickSelectAll, clickUnSelectAll, layoutCheckingSelect, layoutHeight,
          binding_loadinglayout, binding_noDataLayout, rcView, textShow, tvTitle);
    }
    // Example: if buttonOK and checkBoxSelectAll resolve but clickSelectAll does not, id holds
    // R.id.clickSelectAll and the message ends with the full name in package:id/clickSelectAll
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
