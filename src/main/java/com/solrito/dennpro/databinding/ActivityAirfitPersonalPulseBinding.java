/*
 * Wraps the activity_airfit_personal_pulse layout in typed view fields: a seek bar, two text views
 * named iconLeft and iconRight, a SpinKit spinner, a save button and a summary text view. The
 * inflate overloads build a new view tree together with its binding, and bind attaches a binding
 * to a tree that already exists. Each overload without a component argument fills in
 * DataBindingUtil's default component and forwards to its deprecated twin. Every path ends in
 * ViewDataBinding.inflateInternal or bind with this layout's resource id.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.solrito.dennpro.R;

public abstract class ActivityAirfitPersonalPulseBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final TextView iconLeft;

  @NonNull
  public final TextView iconRight;

  @NonNull
  public final SpinKitView nowLoading;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView summaryTextView;

  /**
   * Stores each view as passed in. The superclass receives the binding component, the root view
   * and the number of observable local fields it must track.
   */
  protected ActivityAirfitPersonalPulseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeekBar brightnessSeekBar, TextView iconLeft, TextView iconRight,
      SpinKitView nowLoading, Button saveButton, TextView summaryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessSeekBar = brightnessSeekBar;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.nowLoading = nowLoading;
    this.saveButton = saveButton;
    this.summaryTextView = summaryTextView;
  }

  @NonNull
  public static ActivityAirfitPersonalPulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the app-wide default component, which stays null
    // unless DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirfitPersonalPulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAirfitPersonalPulseBinding>inflateInternal(inflater, R.layout.activity_airfit_personal_pulse, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAirfitPersonalPulseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirfitPersonalPulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it to a window or view group.
    return ViewDataBinding.<ActivityAirfitPersonalPulseBinding>inflateInternal(inflater, R.layout.activity_airfit_personal_pulse, null, false, component);
  }

  public static ActivityAirfitPersonalPulseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAirfitPersonalPulseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding resolved for the view is cast to this type, so a binding of any other type fails
    // here with ClassCastException.
    return (ActivityAirfitPersonalPulseBinding)bind(component, view, R.layout.activity_airfit_personal_pulse);
  }
}
