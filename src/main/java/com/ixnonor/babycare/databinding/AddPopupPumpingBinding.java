/*
 * Keeps typed references to the seven views of the add_popup_pumping layout under a RelativeLayout
 * root: two Buttons, two RelativeLayouts, an EditText and two CardViews. Callers get an instance
 * from inflate, which builds the tree and hands it to bind, or from bind on an existing tree. bind
 * calls the private constructor only after every lookup has returned a view, so none of the public
 * fields is ever null.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class AddPopupPumpingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonDoneAmount;

  @NonNull
  public final Button buttonOK;

  /**
   * A plain RelativeLayout; this class attaches no listener to it or to any other view.
   */
  @NonNull
  public final RelativeLayout clickML;

  @NonNull
  public final RelativeLayout clickOz;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final CardView layoutAmount;

  @NonNull
  public final CardView layoutUnit;

  /**
   * Takes views that bind has already checked; it copies references only and does no validation of
   * its own.
   */
  private AddPopupPumpingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonDoneAmount, @NonNull Button buttonOK, @NonNull RelativeLayout clickML,
      @NonNull RelativeLayout clickOz, @NonNull EditText etAmount,
      @NonNull CardView layoutAmount, @NonNull CardView layoutUnit) {
    this.rootView = rootView;
    this.buttonDoneAmount = buttonDoneAmount;
    this.buttonOK = buttonOK;
    this.clickML = clickML;
    this.clickOz = clickOz;
    this.etAmount = etAmount;
    this.layoutAmount = layoutAmount;
    this.layoutUnit = layoutUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPopupPumpingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout parameters during inflation even though attaching is
   * deferred. addView then attaches the root only when attachToParent is true, and a null parent
   * with true throws there.
   */
  @NonNull
  public static AddPopupPumpingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_popup_pumping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first of the seven IDs not found below the root, in the order buttonDoneAmount,
   * buttonOK, clickML, clickOz, etAmount, layoutAmount, layoutUnit. The final cast also requires
   * the root to be a RelativeLayout.
   */
  @NonNull
  public static AddPopupPumpingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.buttonDoneAmount;
      Button buttonDoneAmount = ViewBindings.findChildViewById(rootView, id);
      if (buttonDoneAmount == null) {
        break missingId;
      }

      id = R.id.buttonOK;
      Button buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      id = R.id.clickML;
      RelativeLayout clickML = ViewBindings.findChildViewById(rootView, id);
      if (clickML == null) {
        break missingId;
      }

      id = R.id.clickOz;
      RelativeLayout clickOz = ViewBindings.findChildViewById(rootView, id);
      if (clickOz == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      CardView layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layoutUnit;
      CardView layoutUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnit == null) {
        break missingId;
      }

      return new AddPopupPumpingBinding((RelativeLayout) rootView, buttonDoneAmount, buttonOK,
          clickML, clickOz, etAmount, layoutAmount, layoutUnit);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
