/*
 * Gives typed access to the views of the activity_airfit_screenlight_time layout: a seek bar, text
 * views named minDuration and maxDuration, a SpinKit spinner and a save button. The static inflate
 * methods create the views and the binding in one step, and bind wraps views that were already
 * inflated. Both pass R.layout.activity_airfit_screenlight_time so that ViewDataBinding can pick
 * the binding for that layout.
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

public abstract class ActivityAirfitScreenlightTimeBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final TextView maxDuration;

  @NonNull
  public final TextView minDuration;

  @NonNull
  public final SpinKitView nowLoading;

  @NonNull
  public final Button saveButton;

  /**
   * The local field count goes to ViewDataBinding, which sizes its table of observed fields from
   * it. The views are stored unchanged.
   */
  protected ActivityAirfitScreenlightTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeekBar brightnessSeekBar, TextView maxDuration, TextView minDuration,
      SpinKitView nowLoading, Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessSeekBar = brightnessSeekBar;
    this.maxDuration = maxDuration;
    this.minDuration = minDuration;
    this.nowLoading = nowLoading;
    this.saveButton = saveButton;
  }

  @NonNull
  public static ActivityAirfitScreenlightTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirfitScreenlightTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root, if one is given,
    // only supplies layout parameters for the returned root view.
    return ViewDataBinding.<ActivityAirfitScreenlightTimeBinding>inflateInternal(inflater, R.layout.activity_airfit_screenlight_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAirfitScreenlightTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirfitScreenlightTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAirfitScreenlightTimeBinding>inflateInternal(inflater, R.layout.activity_airfit_screenlight_time, null, false, component);
  }

  /**
   * Uses the default component. The view passed in is expected to be the root of this layout, so
   * that the layout id matches.
   */
  public static ActivityAirfitScreenlightTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAirfitScreenlightTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAirfitScreenlightTimeBinding)bind(component, view, R.layout.activity_airfit_screenlight_time);
  }
}
