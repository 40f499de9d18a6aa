/*
 * Gives typed access to the four views of the activity_enter_text layout. Either inflate overload
 * inflates the layout and passes its root to bind. bind finds etReaderText, imageView5, mainView
 * and playWhatTyped in that order and builds the binding only when all four exist; otherwise it
 * throws NullPointerException naming the first missing id.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class ActivityEnterTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etReaderText;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final RelativeLayout mainView;

  /**
   * Typed as a RelativeLayout, not a button. The generic result of findChildViewById is cast on
   * assignment, so a view of another type under this id fails in bind with ClassCastException.
   */
  @NonNull
  public final RelativeLayout playWhatTyped;

  private ActivityEnterTextBinding(@NonNull RelativeLayout rootView, @NonNull EditText etReaderText,
      @NonNull ImageView imageView5, @NonNull RelativeLayout mainView,
      @NonNull RelativeLayout playWhatTyped) {
    this.rootView = rootView;
    this.etReaderText = etReaderText;
    this.imageView5 = imageView5;
    this.mainView = mainView;
    this.playWhatTyped = playWhatTyped;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the binding always wraps the layout's
    // own root; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_enter_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id ends in the exception below.
    int id;
    missingId: {
      id = R.id.etReaderText;
      EditText etReaderText = ViewBindings.findChildViewById(rootView, id);
      if (etReaderText == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.mainView;
      RelativeLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.playWhatTyped;
      RelativeLayout playWhatTyped = ViewBindings.findChildViewById(rootView, id);
      if (playWhatTyped == null) {
        break missingId;
      }

      return new ActivityEnterTextBinding((RelativeLayout) rootView, etReaderText, imageView5,
          mainView, playWhatTyped);
    }
    // id holds the lookup that failed; for example, it is mainView if etReaderText and imageView5
    // were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
