/*
 * Binds the overview screen's views, including a nested binding for an included no-data layout, to
 * typed final fields. Both inflate overloads build the tree from R.layout.fragment_overview and
 * pass its root to bind. bind looks up thirteen required children by id in a fixed order. It wraps
 * the one under R.id.noDataLayout in a LayoutNoDataFoundBinding, then passes everything with the
 * root to the private constructor. Since the constructor is private and both inflate overloads end
 * in bind, every instance has all fields non-null.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ixnonor.babycare.R;

public final class FragmentOverviewBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts its argument to RelativeLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickCategory;

  @NonNull
  public final RelativeLayout clickSelectBabies;

  @NonNull
  public final EditText etEndDate;

  @NonNull
  public final EditText etStartDate;

  @NonNull
  public final RelativeLayout filterDateLayout;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout layoutDateFilter;

  /**
   * Holds a binding built over the view found under R.id.noDataLayout, not the view itself; the
   * view is reachable through that binding.
   */
  @NonNull
  public final LayoutNoDataFoundBinding noDataLayout;

  @NonNull
  public final RecyclerView rcViewOverView;

  @NonNull
  public final Spinner spinnerBaby;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvListHeading;

  /**
   * Called only from bind, once every view has been found and the nested binding built.
   */
  private FragmentOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickCategory, @NonNull RelativeLayout clickSelectBabies,
      @NonNull EditText etEndDate, @NonNull EditText etStartDate,
      @NonNull RelativeLayout filterDateLayout, @NonNull LinearLayout filterLayout,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout layoutDateFilter,
      @NonNull LayoutNoDataFoundBinding noDataLayout, @NonNull RecyclerView rcViewOverView,
      @NonNull Spinner spinnerBaby, @NonNull TabLayout tabLayout, @NonNull TextView tvListHeading) {
    this.rootView = rootView;
    this.clickCategory = clickCategory;
    this.clickSelectBabies = clickSelectBabies;
    this.etEndDate = etEndDate;
    this.etStartDate = etStartDate;
    this.filterDateLayout = filterDateLayout;
    this.filterLayout = filterLayout;
    this.headerLayout = headerLayout;
    this.layoutDateFilter = layoutDateFilter;
    this.noDataLayout = noDataLayout;
    this.rcViewOverView = rcViewOverView;
    this.spinnerBaby = spinnerBaby;
    this.tabLayout = tabLayout;
    this.tvListHeading = tvListHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any container, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated root rather than parent, while still using
    // parent to derive layout parameters.
    View root = inflater.inflate(R.layout.fragment_overview, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws with the root already in parent.
    return bind(root);
  }

  /**
   * Accepts any tree rooted at a RelativeLayout that holds all thirteen ids.
   */
  @NonNull
  public static FragmentOverviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    // Left either by the return at its end or by a break on the first missing view, which falls
    // through to the throw.
    missingId: {
      // Each id is set before its lookup, so after a break id identifies the failed view; if only
      // etStartDate is missing, id ends as R.id.etStartDate.
      id = R.id.clickCategory;
      // Searches the root's descendants and returns null when no view has this id.
      RelativeLayout clickCategory = ViewBindings.findChildViewById(rootView, id);
      if (clickCategory == null) {
        break missingId;
      }

      id = R.id.clickSelectBabies;
      RelativeLayout clickSelectBabies = ViewBindings.findChildViewById(rootView, id);
      if (clickSelectBabies == null) {
        break missingId;
      }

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

      id = R.id.filterDateLayout;
      RelativeLayout filterDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterDateLayout == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layoutDateFilter;
      LinearLayout layoutDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateFilter == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding built next.
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; an exception it
      // throws leaves this method directly, bypassing the missing-id message below.
      LayoutNoDataFoundBinding binding_noDataLayout = LayoutNoDataFoundBinding.bind(noDataLayout);

      id = R.id.rcViewOverView;
      RecyclerView rcViewOverView = ViewBindings.findChildViewById(rootView, id);
      if (rcViewOverView == null) {
        break missingId;
      }

      id = R.id.spinnerBaby;
      Spinner spinnerBaby = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBaby == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvListHeading;
      TextView tvListHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvListHeading == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the nested binding is stored in place of the raw
      // included view.
      return new FragmentOverviewBinding((RelativeLayout) rootView, clickCategory,
          clickSelectBabies, etEndDate, etStartDate, filterDateLayout, filterLayout, headerLayout,
          layoutDateFilter, binding_noDataLayout, rcViewOverView, spinnerBaby, tabLayout,
          tvListHeading);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in check order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
