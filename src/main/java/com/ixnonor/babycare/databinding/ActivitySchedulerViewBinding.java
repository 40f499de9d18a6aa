/*
 * Exposes the views of the activity_scheduler_view layout as typed fields: a button, list,
 * spinner, header, card and two included sub-layouts wrapped in their own binding types. The
 * inflate overloads create the tree and pass its root to bind. bind looks up each required child
 * in a fixed order and wraps the two included layouts by calling their own bind methods. It builds
 * the binding only once every lookup succeeds, so each public field is non-null. The first missing
 * ID aborts the whole bind with a NullPointerException naming it.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

public final class ActivitySchedulerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RelativeLayout clickAddEntry;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView layoutTimeLine;

  /**
   * Same object as rootView, because bind casts the root itself rather than finding a child with
   * this ID.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * A nested binding built from the included view found under R.id.noDataLayout, not a raw view.
   */
  @NonNull
  public final LayoutNoDataFoundBinding noDataLayout;

  @NonNull
  public final RecyclerView rcView;

  /**
   * A nested binding built from the included view found under R.id.selectedChild.
   */
  @NonNull
  public final AdapterItemBabySelectorBinding selectedChild;

  @NonNull
  public final Spinner spinnerBaby;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private ActivitySchedulerViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull RelativeLayout clickAddEntry, @NonNull LinearLayout headerLayout,
      @NonNull ImageView icon, @NonNull CardView layoutTimeLine, @NonNull RelativeLayout main,
      @NonNull LayoutNoDataFoundBinding noDataLayout, @NonNull RecyclerView rcView,
      @NonNull AdapterItemBabySelectorBinding selectedChild, @NonNull Spinner spinnerBaby,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clickAddEntry = clickAddEntry;
    this.headerLayout = headerLayout;
    this.icon = icon;
    this.layoutTimeLine = layoutTimeLine;
    this.main = main;
    this.noDataLayout = noDataLayout;
    this.rcView = rcView;
    this.selectedChild = selectedChild;
    this.spinnerBaby = spinnerBaby;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root that bind expects. Attaching is done afterwards,
    // so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scheduler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the shared error path. Because id is reassigned before each
    // lookup, the message always names the first view that is missing, in the order checked here,
    // btnSave first and tvTitle last.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clickAddEntry;
      RelativeLayout clickAddEntry = ViewBindings.findChildViewById(rootView, id);
      if (clickAddEntry == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutTimeLine;
      CardView layoutTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeLine == null) {
        break missingId;
      }

      // Taken from the root itself, so this step cannot fail and leaves id unchanged.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.noDataLayout;
      // Looked up as a plain View because it is the root of an included layout, and its typed
      // wrapper comes from the next step.
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Hands the included root to LayoutNoDataFoundBinding.bind, which resolves that sub-layout's
      // own children. This happens before rcView is checked, so a problem inside the included
      // layout surfaces before later lookups run.
      LayoutNoDataFoundBinding binding_noDataLayout = LayoutNoDataFoundBinding.bind(noDataLayout);

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.selectedChild;
      View selectedChild = ViewBindings.findChildViewById(rootView, id);
      if (selectedChild == null) {
        break missingId;
      }
      // Wraps the second included layout the same way, again before spinnerBaby and tvTitle are
      // checked.
      AdapterItemBabySelectorBinding binding_selectedChild = AdapterItemBabySelectorBinding.bind(selectedChild);

      id = R.id.spinnerBaby;
      Spinner spinnerBaby = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBaby == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here and again for main above, so a root of another
      // type fails with a ClassCastException at the earlier cast.
      return new ActivitySchedulerViewBinding((RelativeLayout) rootView, btnSave, clickAddEntry,
          headerLayout, icon, layoutTimeLine, main, binding_noDataLayout, rcView,
          binding_selectedChild, spinnerBaby, tvTitle);
    }
    // Converts the last assigned id into its resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
