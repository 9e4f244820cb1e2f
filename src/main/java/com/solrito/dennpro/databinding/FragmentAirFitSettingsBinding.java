/*
 * Provides typed access to the views of fragment_air_fit_settings and static factories that
 * inflate or bind that layout. Every factory goes through ViewDataBinding, either inflateInternal
 * or bind, with R.layout.fragment_air_fit_settings, and the result is cast to this type. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent(). The
 * constructor copies the 29 views it receives into final fields, so a binding keeps the same view
 * tree for its life.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrito.dennpro.R;

public abstract class FragmentAirFitSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView alarmTextView;

  @NonNull
  public final TextView brightnessTextView;

  @NonNull
  public final TextView cameraTextView;

  @NonNull
  public final TextView changeThemeTextView;

  @NonNull
  public final TextView clearDeviceTextView;

  @NonNull
  public final TextView countdownTextView;

  @NonNull
  public final TextView findDeviceTextView;

  @NonNull
  public final Switch handwristSwitch;

  /**
   * Each of the five RelativeLayout fields has a View field with the same name plus a Click
   * suffix.
   */
  @NonNull
  public final RelativeLayout layoutHandwrist;

  /**
   * Typed only as View, so only View methods such as setOnClickListener are reachable without a
   * cast.
   */
  @NonNull
  public final View layoutHandwristClick;

  @NonNull
  public final RelativeLayout layoutNotification;

  @NonNull
  public final View layoutNotificationClick;

  @NonNull
  public final RelativeLayout layoutPersonalBP;

  @NonNull
  public final View layoutPersonalBPClick;

  @NonNull
  public final RelativeLayout layoutPersonalPulse;

  @NonNull
  public final View layoutPersonalPulseClick;

  @NonNull
  public final RelativeLayout layoutSedentary;

  @NonNull
  public final View layoutSedentaryClick;

  @NonNull
  public final Switch notificationsSettingsSwitch;

  @NonNull
  public final TextView notificationsTextView;

  @NonNull
  public final Switch personalBPSwitch;

  @NonNull
  public final Switch personalPulseSwitch;

  @NonNull
  public final TextView removeDeviceTextView;

  @NonNull
  public final TextView screenlightTimeTextView;

  @NonNull
  public final Switch sedentarySwitch;

  @NonNull
  public final Switch stopWatchSwitch;

  @NonNull
  public final TextView tvMesurement;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvUnit;

  /**
   * Parameters follow alphabetical field order. With 29 views of only four types, a subclass that
   * swaps two same-typed arguments still compiles while storing views in the wrong fields.
   */
  protected FragmentAirFitSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView alarmTextView, TextView brightnessTextView,
      TextView cameraTextView, TextView changeThemeTextView, TextView clearDeviceTextView,
      TextView countdownTextView, TextView findDeviceTextView, Switch handwristSwitch,
      RelativeLayout layoutHandwrist, View layoutHandwristClick, RelativeLayout layoutNotification,
      View layoutNotificationClick, RelativeLayout layoutPersonalBP, View layoutPersonalBPClick,
      RelativeLayout layoutPersonalPulse, View layoutPersonalPulseClick,
      RelativeLayout layoutSedentary, View layoutSedentaryClick, Switch notificationsSettingsSwitch,
      TextView notificationsTextView, Switch personalBPSwitch, Switch personalPulseSwitch,
      TextView removeDeviceTextView, TextView screenlightTimeTextView, Switch sedentarySwitch,
      Switch stopWatchSwitch, TextView tvMesurement, TextView tvSwitch, TextView tvUnit) {
    // _localFieldCount sizes the base class's table of observed fields, and zero means none are
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmTextView = alarmTextView;
    this.brightnessTextView = brightnessTextView;
    this.cameraTextView = cameraTextView;
    this.changeThemeTextView = changeThemeTextView;
    this.clearDeviceTextView = clearDeviceTextView;
    this.countdownTextView = countdownTextView;
    this.findDeviceTextView = findDeviceTextView;
    this.handwristSwitch = handwristSwitch;
    this.layoutHandwrist = layoutHandwrist;
    this.layoutHandwristClick = layoutHandwristClick;
    this.layoutNotification = layoutNotification;
    this.layoutNotificationClick = layoutNotificationClick;
    this.layoutPersonalBP = layoutPersonalBP;
    this.layoutPersonalBPClick = layoutPersonalBPClick;
    this.layoutPersonalPulse = layoutPersonalPulse;
    this.layoutPersonalPulseClick = layoutPersonalPulseClick;
    this.layoutSedentary = layoutSedentary;
    this.layoutSedentaryClick = layoutSedentaryClick;
    this.notificationsSettingsSwitch = notificationsSettingsSwitch;
    this.notificationsTextView = notificationsTextView;
    this.personalBPSwitch = personalBPSwitch;
    this.personalPulseSwitch = personalPulseSwitch;
    this.removeDeviceTextView = removeDeviceTextView;
    this.screenlightTimeTextView = screenlightTimeTextView;
    this.sedentarySwitch = sedentarySwitch;
    this.stopWatchSwitch = stopWatchSwitch;
    this.tvMesurement = tvMesurement;
    this.tvSwitch = tvSwitch;
    this.tvUnit = tvUnit;
  }

  /**
   * attachToRoot true adds the inflated view to root. false with a non-null root still uses root
   * to build the view's LayoutParams.
   */
  public static FragmentAirFitSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is typed as Object and may be null, as its annotation allows.
   */
  @Deprecated
  public static FragmentAirFitSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAirFitSettingsBinding>inflateInternal(inflater, R.layout.fragment_air_fit_settings, root, attachToRoot, component);
  }

  public static FragmentAirFitSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false, so the returned root has no parent.
   */
  @Deprecated
  public static FragmentAirFitSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAirFitSettingsBinding>inflateInternal(inflater, R.layout.fragment_air_fit_settings, null, false, component);
  }

  /**
   * For a view already inflated from fragment_air_fit_settings. The default component is fetched
   * again on every call.
   */
  public static FragmentAirFitSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAirFitSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding ViewDataBinding returns belongs to this layout, which the
    // layout ID argument selects.
    return (FragmentAirFitSettingsBinding)bind(component, view, R.layout.fragment_air_fit_settings);
  }
}
