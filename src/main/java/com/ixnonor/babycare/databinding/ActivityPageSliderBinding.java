package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixnonor.babycare.R;

/**
 * Binds R.layout.activity_page_slider. headerLayout and loadingLayout are nested bindings of
 * included layouts; mainLayout holds the pager.
 */
public final class ActivityPageSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutHeader01Binding headerLayout;

  @NonNull
  public final LoadingLayoutBinding loadingLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPageSliderBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutHeader01Binding headerLayout, @NonNull LoadingLayoutBinding loadingLayout,
      @NonNull LinearLayout mainLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.loadingLayout = loadingLayout;
    this.mainLayout = mainLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind() gets the layout root. The parent, when given, only
    // supplies layout parameters until the attach step below.
    View root = inflater.inflate(R.layout.activity_page_slider, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPageSliderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The included layout gets its own binding, so a view missing inside it fails in that
      // bind call, not in this class.
      LayoutHeader01Binding binding_headerLayout = LayoutHeader01Binding.bind(headerLayout);

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The included layout gets its own binding, so a view missing inside it fails in that
      // bind call, not in this class.
      LoadingLayoutBinding binding_loadingLayout = LoadingLayoutBinding.bind(loadingLayout);

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This cast runs after all lookups succeed. It throws ClassCastException if the root is not
      // a RelativeLayout.
      return new ActivityPageSliderBinding((RelativeLayout) rootView, binding_headerLayout,
          binding_loadingLayout, mainLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
