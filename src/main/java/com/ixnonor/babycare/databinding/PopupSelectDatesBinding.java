/*
 * Binds the popup_select_dates layout: start and end date EditTexts, an OK button, an alert text
 * view and a card, under a RelativeLayout root. Either inflate overload hands the root to bind,
 * which resolves the five children by id and throws at the first missing one, so each public field
 * is set whenever an instance exists.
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

public final class PopupSelectDatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonOK;

  /**
   * Raw text field; this class neither formats dates nor checks that the end date follows the
   * start date.
   */
  @NonNull
  public final EditText etEndDate;

  @NonNull
  public final EditText etStartDate;

  @NonNull
  public final CardView layoutHeight;

  /**
   * Only the view; nothing here sets its text or visibility.
   */
  @NonNull
  public final TextView tvAlert;

  private PopupSelectDatesBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonOK,
      @NonNull EditText etEndDate, @NonNull EditText etStartDate, @NonNull CardView layoutHeight,
      @NonNull TextView tvAlert) {
    this.rootView = rootView;
    this.buttonOK = buttonOK;
    this.etEndDate = etEndDate;
    this.etStartDate = etStartDate;
    this.layoutHeight = layoutHeight;
    this.tvAlert = tvAlert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectDatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no container layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_select_dates, parent, false);
    // Kept separate from inflate so the return value is the new root; a null parent with
    // attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectDatesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.buttonOK;
      Button buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      // Looked up before etStartDate, so if both date fields are missing the error names
      // etEndDate.
      id = R.id.etEndDate;
      EditText etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.etStartDate;
      EditText etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.layoutHeight;
      CardView layoutHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeight == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      // Argument order must match the constructor, where etEndDate comes before etStartDate; both
      // are EditText, so a swap would compile and bind the wrong fields.
      return new PopupSelectDatesBinding((RelativeLayout) rootView, buttonOK, etEndDate, etStartDate,
          layoutHeight, tvAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
