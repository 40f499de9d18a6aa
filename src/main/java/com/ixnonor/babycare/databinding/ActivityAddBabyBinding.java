/*
 * Holds typed references to the views of the activity_add_baby layout, so callers need not look up
 * ids again. Callers use either inflate overload, which inflates the layout and hands its root to
 * bind, or call bind directly on a root that is already inflated. bind finds each required child
 * by id and wraps the header child in its own LayoutHeader01Binding. It then passes everything to
 * the private constructor, so an instance exists only when every view was found. Every field is
 * final and set once.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class ActivityAddBabyBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and returned through getRoot, which narrows
   * the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final CardView cardViewGenderFemale;

  @NonNull
  public final CardView cardViewGenderMale;

  @NonNull
  public final RelativeLayout clickSelectBirthDay;

  @NonNull
  public final RelativeLayout clickSelectOriginalDueDate;

  @NonNull
  public final RelativeLayout clickWeight;

  @NonNull
  public final EditText etAllergies;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView femaleImageView;

  @NonNull
  public final TextView femaleTextView;

  /**
   * Unlike the other fields, this is a nested binding built from the header child view, so the
   * header's own views are reached through it rather than directly.
   */
  @NonNull
  public final LayoutHeader01Binding headerLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView img12;

  @NonNull
  public final ImageView img13;

  @NonNull
  public final ImageView img16;

  @NonNull
  public final ImageView img18;

  @NonNull
  public final ImageView maleImageView;

  @NonNull
  public final TextView maleTextView;

  /**
   * Only the view itself is bound; this class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final SwitchCompat switchTogglePremature;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBirthDay;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvOriginalDueDate;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so only bind creates instances; it stores the references as given and checks nothing,
   * relying on bind to have verified that each one is non-null.
   */
  private ActivityAddBabyBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonDelete,
      @NonNull Button buttonSave, @NonNull CardView cardViewGenderFemale,
      @NonNull CardView cardViewGenderMale, @NonNull RelativeLayout clickSelectBirthDay,
      @NonNull RelativeLayout clickSelectOriginalDueDate, @NonNull RelativeLayout clickWeight,
      @NonNull EditText etAllergies, @NonNull EditText etName, @NonNull ImageView femaleImageView,
      @NonNull TextView femaleTextView, @NonNull LayoutHeader01Binding headerLayout,
      @NonNull ImageView image, @NonNull ImageView img12, @NonNull ImageView img13,
      @NonNull ImageView img16, @NonNull ImageView img18, @NonNull ImageView maleImageView,
      @NonNull TextView maleTextView, @NonNull RecyclerView rcView,
      @NonNull SwitchCompat switchTogglePremature, @NonNull TextView tv1,
      @NonNull TextView tvBirthDay, @NonNull TextView tvGender, @NonNull TextView tvOriginalDueDate,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonSave = buttonSave;
    this.cardViewGenderFemale = cardViewGenderFemale;
    this.cardViewGenderMale = cardViewGenderMale;
    this.clickSelectBirthDay = clickSelectBirthDay;
    this.clickSelectOriginalDueDate = clickSelectOriginalDueDate;
    this.clickWeight = clickWeight;
    this.etAllergies = etAllergies;
    this.etName = etName;
    this.femaleImageView = femaleImageView;
    this.femaleTextView = femaleTextView;
    this.headerLayout = headerLayout;
    this.image = image;
    this.img12 = img12;
    this.img13 = img13;
    this.img16 = img16;
    this.img18 = img18;
    this.maleImageView = maleImageView;
    this.maleTextView = maleTextView;
    this.rcView = rcView;
    this.switchTogglePremature = switchTogglePremature;
    this.tv1 = tv1;
    this.tvBirthDay = tvBirthDay;
    this.tvGender = tvGender;
    this.tvOriginalDueDate = tvOriginalDueDate;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBabyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always false here; attaching by hand below keeps bind receiving the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_baby, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent fails in addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBabyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id ends in the exception below.
    int id;
    // Every failed lookup uses a single break to jump past the return, leaving id set to the id
    // that failed for the message code after the block.
    missingId: {
      // Lookups run in id-name order, buttonDelete first and tvWeight last; if both etName and
      // tvWeight were missing, the exception would name only etName because the block is left at
      // the first miss.
      id = R.id.buttonDelete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.cardViewGenderFemale;
      CardView cardViewGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGenderFemale == null) {
        break missingId;
      }

      id = R.id.cardViewGenderMale;
      CardView cardViewGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGenderMale == null) {
        break missingId;
      }

      id = R.id.clickSelectBirthDay;
      RelativeLayout clickSelectBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (clickSelectBirthDay == null) {
        break missingId;
      }

      id = R.id.clickSelectOriginalDueDate;
      RelativeLayout clickSelectOriginalDueDate = ViewBindings.findChildViewById(rootView, id);
      if (clickSelectOriginalDueDate == null) {
        break missingId;
      }

      id = R.id.clickWeight;
      RelativeLayout clickWeight = ViewBindings.findChildViewById(rootView, id);
      if (clickWeight == null) {
        break missingId;
      }

      id = R.id.etAllergies;
      EditText etAllergies = ViewBindings.findChildViewById(rootView, id);
      if (etAllergies == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.femaleImageView;
      ImageView femaleImageView = ViewBindings.findChildViewById(rootView, id);
      if (femaleImageView == null) {
        break missingId;
      }

      id = R.id.femaleTextView;
      TextView femaleTextView = ViewBindings.findChildViewById(rootView, id);
      if (femaleTextView == null) {
        break missingId;
      }

      // The header is fetched as a plain View because it is handed to LayoutHeader01Binding.bind;
      // that call runs before the later lookups, so any exception from it surfaces before image
      // through tvWeight are checked.
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      LayoutHeader01Binding binding_headerLayout = LayoutHeader01Binding.bind(headerLayout);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img12;
      ImageView img12 = ViewBindings.findChildViewById(rootView, id);
      if (img12 == null) {
        break missingId;
      }

      id = R.id.img13;
      ImageView img13 = ViewBindings.findChildViewById(rootView, id);
      if (img13 == null) {
        break missingId;
      }

      id = R.id.img16;
      ImageView img16 = ViewBindings.findChildViewById(rootView, id);
      if (img16 == null) {
        break missingId;
      }

      id = R.id.img18;
      ImageView img18 = ViewBindings.findChildViewById(rootView, id);
      if (img18 == null) {
        break missingId;
      }

      id = R.id.maleImageView;
      ImageView maleImageView = ViewBindings.findChildViewById(rootView, id);
      if (maleImageView == null) {
        break missingId;
      }

      id = R.id.maleTextView;
      TextView maleTextView = ViewBindings.findChildViewById(rootView, id);
      if (maleTextView == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.switchTogglePremature;
      SwitchCompat switchTogglePremature = ViewBindings.findChildViewById(rootView, id);
      if (switchTogglePremature == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvBirthDay;
      TextView tvBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDay == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvOriginalDueDate;
      TextView tvOriginalDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalDueDate == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of any other type throws
      // ClassCastException here, after all lookups succeeded.
      return new ActivityAddBabyBinding((RelativeLayout) rootView, buttonDelete, buttonSave,
          cardViewGenderFemale, cardViewGenderMale, clickSelectBirthDay, clickSelectOriginalDueDate,
          clickWeight, etAllergies, etName, femaleImageView, femaleTextView, binding_headerLayout,
          image, img12, img13, img16, img18, maleImageView, maleTextView, rcView,
          switchTogglePremature, tv1, tvBirthDay, tvGender, tvOriginalDueDate, tvWeight);
    }
    // getResourceName gives the full resource name of the failed id, in package:type/entry form,
    // so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind or inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
