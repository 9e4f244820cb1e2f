/*
 * Holds two TextView references for the fragment_air_beat_settings layout. The inflate and bind
 * factories resolve the layout by R.layout.fragment_air_beat_settings and cast the binding the
 * data binding library creates. The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrito.dennpro.R;

public abstract class FragmentAirBeatSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView removeDeviceMenuTextView;

  @NonNull
  public final TextView settingsTabMenuTextView;

  /**
   * Both views go into final fields and are never reassigned, so a binding points at one view tree
   * for its whole life.
   */
  protected FragmentAirBeatSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView removeDeviceMenuTextView, TextView settingsTabMenuTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeDeviceMenuTextView = removeDeviceMenuTextView;
    this.settingsTabMenuTextView = settingsTabMenuTextView;
  }

  public static FragmentAirBeatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAirBeatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAirBeatSettingsBinding>inflateInternal(inflater, R.layout.fragment_air_beat_settings, root, attachToRoot, component);
  }

  public static FragmentAirBeatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always passes a null parent and false, so the inflated root is returned detached.
   */
  @Deprecated
  public static FragmentAirBeatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAirBeatSettingsBinding>inflateInternal(inflater, R.layout.fragment_air_beat_settings, null, false, component);
  }

  public static FragmentAirBeatSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having come from fragment_air_beat_settings, the layout ID passed
   * along.
   */
  @Deprecated
  public static FragmentAirBeatSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAirBeatSettingsBinding)bind(component, view, R.layout.fragment_air_beat_settings);
  }
}
