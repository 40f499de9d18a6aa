/*
 * Exposes the baby-list screen: the add-child target, the RecyclerView for the list, and the
 * included empty-state layout wrapped in its own LayoutNoDataFoundBinding. bind resolves the
 * children in order. It hands the included layout's root to LayoutNoDataFoundBinding.bind before
 * it looks up the list, so the nested binding is already built and checked when this one is
 * created. Callers get a complete tree or an exception that names a missing ID.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

/**
 * Binds R.layout.fragment_baby. noDataLayout is the included empty-state layout.
 */
public final class FragmentBabyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickAddChild;

  /**
   * A nested binding rather than a View; its getRoot returns the included layout's LinearLayout
   * root.
   */
  @NonNull
  public final LayoutNoDataFoundBinding noDataLayout;

  @NonNull
  public final RecyclerView rcViewBabyList;

  /**
   * Private; bind passes in the nested binding it built, not the raw included view.
   */
  private FragmentBabyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickAddChild, @NonNull LayoutNoDataFoundBinding noDataLayout,
      @NonNull RecyclerView rcViewBabyList) {
    this.rootView = rootView;
    this.clickAddChild = clickAddChild;
    this.noDataLayout = noDataLayout;
    this.rcViewBabyList = rcViewBabyList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBabyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the screen with no container and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view must be the screen root so that bind can find the children and the
    // include.
    View root = inflater.inflate(R.layout.fragment_baby, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBabyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.clickAddChild;
      RelativeLayout clickAddChild = ViewBindings.findChildViewById(rootView, id);
      if (clickAddChild == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      // The include tag's ID names the included layout's root here, which is why this lookup
      // returns a plain View that is then bound separately.
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // The included layout gets its own binding, so a view missing inside it fails in that
      // bind call, not in this class.
      LayoutNoDataFoundBinding binding_noDataLayout = LayoutNoDataFoundBinding.bind(noDataLayout);

      // Because the nested bind runs first, a fault inside the empty-state layout is reported
      // before a missing rcViewBabyList would be.
      id = R.id.rcViewBabyList;
      RecyclerView rcViewBabyList = ViewBindings.findChildViewById(rootView, id);
      if (rcViewBabyList == null) {
        break missingId;
      }

      // Throws ClassCastException when the screen root is not a RelativeLayout.
      return new FragmentBabyBinding((RelativeLayout) rootView, clickAddChild, binding_noDataLayout,
          rcViewBabyList);
    }
    // The message gives the resource name of the first missing view of this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
