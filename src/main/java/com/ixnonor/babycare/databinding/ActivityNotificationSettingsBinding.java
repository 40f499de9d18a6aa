/*
 * Wraps the notification settings screen. Its bind checks a single child, the switch, and throws a
 * NullPointerException naming it when it is absent.
 */
package com.ixnonor.babycare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.babycare.R;

/**
 * Binds R.layout.activity_notification_settings, whose only required child is the notification
 * switch.
 */
public final class ActivityNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat notiSwitch01;

  private ActivityNotificationSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat notiSwitch01) {
    this.rootView = rootView;
    this.notiSwitch01 = notiSwitch01;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's own view. Attaching, if asked,
    // follows by hand, and throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.notiSwitch01;
      SwitchCompat notiSwitch01 = ViewBindings.findChildViewById(rootView, id);
      if (notiSwitch01 == null) {
        break missingId;
      }

      // The switch is the only lookup, so this is reached whenever it exists. A root type other
      // than RelativeLayout throws ClassCastException here.
      return new ActivityNotificationSettingsBinding((RelativeLayout) rootView, notiSwitch01);
    }
    // Reached only when the switch is absent. getResourceName turns the int id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
