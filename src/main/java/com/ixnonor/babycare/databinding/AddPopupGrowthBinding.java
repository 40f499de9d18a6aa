/*
 * Holds typed references to the views of the growth entry popup, so callers can read and set them
 * without repeated lookups. The inflate methods build the view tree from the add_popup_growth
 * layout and hand it to bind; bind can also be called directly on a tree that already exists. bind
 * looks up every required child by ID and passes them to the private constructor only when all are
 * found, so a returned object never holds a null view. After construction the object holds only
 * these final references and does no other work.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

/**
 * Every public field is final and set once, so the references stay tied to the views found when
 * bind ran; a newly inflated tree needs a new instance.
 */
public final class AddPopupGrowthBinding implements ViewBinding {
  /**
   * The same object bind received, after a cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAddCircum;

  @NonNull
  public final Button buttonAddHeight;

  @NonNull
  public final Button buttonAddWeight;

  @NonNull
  public final EditText etCircum;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final CardView layoutHeadCircum;

  @NonNull
  public final CardView layoutHeight;

  @NonNull
  public final CardView layoutWeight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final RelativeLayout viewHeightCm;

  @NonNull
  public final RelativeLayout viewHeightInch;

  @NonNull
  public final RelativeLayout viewWeightInKg;

  @NonNull
  public final RelativeLayout viewWeightInPounds;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private AddPopupGrowthBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonAddCircum,
      @NonNull Button buttonAddHeight, @NonNull Button buttonAddWeight,
      @NonNull EditText etCircum, @NonNull EditText etHeight, @NonNull EditText etWeight,
      @NonNull CardView layoutHeadCircum, @NonNull CardView layoutHeight,
      @NonNull CardView layoutWeight, @NonNull TextView tvTitle, @NonNull TextView tvTitle2,
      @NonNull TextView tvUnit1, @NonNull TextView tvUnit2, @NonNull RelativeLayout viewHeightCm,
      @NonNull RelativeLayout viewHeightInch, @NonNull RelativeLayout viewWeightInKg,
      @NonNull RelativeLayout viewWeightInPounds) {
    this.rootView = rootView;
    this.buttonAddCircum = buttonAddCircum;
    this.buttonAddHeight = buttonAddHeight;
    this.buttonAddWeight = buttonAddWeight;
    this.etCircum = etCircum;
    this.etHeight = etHeight;
    this.etWeight = etWeight;
    this.layoutHeadCircum = layoutHeadCircum;
    this.layoutHeight = layoutHeight;
    this.layoutWeight = layoutWeight;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.viewHeightCm = viewHeightCm;
    this.viewHeightInch = viewHeightInch;
    this.viewWeightInKg = viewWeightInKg;
    this.viewWeightInPounds = viewWeightInPounds;
  }

  /**
   * Declares RelativeLayout rather than View as the return type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static AddPopupGrowthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false, so a given parent only supplies layout parameters;
   * the root is then added by hand when asked. Passing attachToParent true with a null parent
   * throws a NullPointerException at addView.
   */
  @NonNull
  public static AddPopupGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_popup_growth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding all seventeen listed children;
   * ViewBindings.findChildViewById searches the root's children and their descendants, not the
   * root itself.
   */
  @NonNull
  public static AddPopupGrowthBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Each failed check jumps to the shared error path with id still holding the ID that failed.
    // Checks run in field order, so if both etCircum and etHeight are missing, only etCircum is
    // reported.
    missingId: {
      id = R.id.buttonAddCircum;
      Button buttonAddCircum = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCircum == null) {
        break missingId;
      }

      id = R.id.buttonAddHeight;
      Button buttonAddHeight = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddHeight == null) {
        break missingId;
      }

      id = R.id.buttonAddWeight;
      Button buttonAddWeight = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddWeight == null) {
        break missingId;
      }

      id = R.id.etCircum;
      EditText etCircum = ViewBindings.findChildViewById(rootView, id);
      if (etCircum == null) {
        break missingId;
      }

      id = R.id.etHeight;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etWeight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.layoutHeadCircum;
      CardView layoutHeadCircum = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadCircum == null) {
        break missingId;
      }

      id = R.id.layoutHeight;
      CardView layoutHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeight == null) {
        break missingId;
      }

      id = R.id.layoutWeight;
      CardView layoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvUnit1;
      TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tvUnit2;
      TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.viewHeightCm;
      RelativeLayout viewHeightCm = ViewBindings.findChildViewById(rootView, id);
      if (viewHeightCm == null) {
        break missingId;
      }

      id = R.id.viewHeightInch;
      RelativeLayout viewHeightInch = ViewBindings.findChildViewById(rootView, id);
      if (viewHeightInch == null) {
        break missingId;
      }

      id = R.id.viewWeightInKg;
      RelativeLayout viewWeightInKg = ViewBindings.findChildViewById(rootView, id);
      if (viewWeightInKg == null) {
        break missingId;
      }

      id = R.id.viewWeightInPounds;
      RelativeLayout viewWeightInPounds = ViewBindings.findChildViewById(rootView, id);
      if (viewWeightInPounds == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a RelativeLayout still passes
      // all the lookups and then throws ClassCastException at this cast.
      return new AddPopupGrowthBinding((RelativeLayout) rootView, buttonAddCircum, buttonAddHeight,
          buttonAddWeight, etCircum, etHeight, etWeight, layoutHeadCircum, layoutHeight,
          layoutWeight, tvTitle, tvTitle2, tvUnit1, tvUnit2, viewHeightCm, viewHeightInch,
          viewWeightInKg, viewWeightInPounds);
    }
    // This is reached only through a break. The resource name has the form package:type/entry, so
    // a missing height field would read "com.ixnonor.babycare:id/etHeight".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked exception, so callers of inflate and bind have no checked error
    // to handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
