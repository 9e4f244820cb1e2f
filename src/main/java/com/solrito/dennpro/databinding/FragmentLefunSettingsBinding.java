/*
 * Gives typed, final references to thirteen views of the fragment_lefun_settings layout: ten
 * TextViews, a RelativeLayout, a plain View and a Switch. Static factories produce a binding
 * either by inflating that layout or by binding an existing view. The non-deprecated overloads
 * fill in DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with the layout id. A subclass supplies the views
 * through the protected constructor.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * This class provides a fast way to get non-null views from an XML layout.
 * Binding Objects should be obtained through {@link #inflate(android.view.LayoutInflater,
 * android.view.ViewGroup, boolean)} or {@link #bind(android.view.View)}.
 */
public abstract class FragmentLefunSettingsBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.TextView alarmTextView;

  @NonNull
  public final android.widget.TextView brightnessTextView;

  @NonNull
  public final android.widget.TextView cameraTextView;

  @NonNull
  public final android.widget.TextView changeThemeTextView;

  @NonNull
  public final android.widget.TextView findDeviceTextView;

  /**
   * Typed as RelativeLayout, while layoutNotificationClick below is a plain View, so callers of
   * that field get only View methods.
   */
  @NonNull
  public final android.widget.RelativeLayout layoutNotification;

  @NonNull
  public final android.view.View layoutNotificationClick;

  @NonNull
  public final android.widget.Switch notificationsSettingsSwitch;

  @NonNull
  public final android.widget.TextView removeDeviceTextView;

  @NonNull
  public final android.widget.TextView tvMesurement;

  @NonNull
  public final android.widget.TextView tvSwitch;

  @NonNull
  public final android.widget.TextView tvUnit;

  @NonNull
  public final android.widget.TextView unitsTextView;

  /**
   * The views follow _localFieldCount in alphabetical order of field name. Ten parameters share
   * the TextView type, so swapping two of them still compiles but binds the wrong view to a field.
   */
  protected FragmentLefunSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView alarmTextView
      , android.widget.TextView brightnessTextView
      , android.widget.TextView cameraTextView
      , android.widget.TextView changeThemeTextView
      , android.widget.TextView findDeviceTextView
      , android.widget.RelativeLayout layoutNotification
      , android.view.View layoutNotificationClick
      , android.widget.Switch notificationsSettingsSwitch
      , android.widget.TextView removeDeviceTextView
      , android.widget.TextView tvMesurement
      , android.widget.TextView tvSwitch
      , android.widget.TextView tvUnit
      , android.widget.TextView unitsTextView
  ) {
    // Must come before the assignments, because ViewDataBinding sizes its observer table from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmTextView = alarmTextView;
    this.brightnessTextView = brightnessTextView;
    this.cameraTextView = cameraTextView;
    this.changeThemeTextView = changeThemeTextView;
    this.findDeviceTextView = findDeviceTextView;
    this.layoutNotification = layoutNotification;
    this.layoutNotificationClick = layoutNotificationClick;
    this.notificationsSettingsSwitch = notificationsSettingsSwitch;
    this.removeDeviceTextView = removeDeviceTextView;
    this.tvMesurement = tvMesurement;
    this.tvSwitch = tvSwitch;
    this.tvUnit = tvUnit;
    this.unitsTextView = unitsTextView;
  }

  @NonNull
  public static FragmentLefunSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, container, true) adds the default component and then calls
    // inflateInternal, which also attaches the new root to container because attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentLefunSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLefunSettingsBinding>inflateInternal(inflater, com.solrito.dennpro.R.layout.fragment_lefun_settings, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentLefunSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentLefunSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, no layout params come from a container and the root stays detached.
    return ViewDataBinding.<FragmentLefunSettingsBinding>inflateInternal(inflater, com.solrito.dennpro.R.layout.fragment_lefun_settings, null, false, component);
  }
  @NonNull
  public static FragmentLefunSettingsBinding bind(@NonNull View view) {
    // Use this for a view already inflated from fragment_lefun_settings; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentLefunSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library pick the binding class for this layout before the
    // cast.
    return (FragmentLefunSettingsBinding)bind(component, view, com.solrito.dennpro.R.layout.fragment_lefun_settings);
  }
}
