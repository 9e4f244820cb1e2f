/*
 * Typed view holder for the activity_brightness layout: an auto-adjust switch, a seek bar, two
 * image views and a plain View named line. The inflate overloads create the view tree, and the
 * bind overloads wrap an existing one. Each resolves through ViewDataBinding with
 * R.layout.activity_brightness and, when no component is given, uses DataBindingUtil's default
 * component.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrito.dennpro.R;

public abstract class ActivityBrightnessBinding extends ViewDataBinding {
  @NonNull
  public final Switch autoadjustSwitch;

  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  /**
   * Declared as the base View type, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Each argument is stored unchanged; the superclass gets the component, the root and the count
   * of observed fields.
   */
  protected ActivityBrightnessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch autoadjustSwitch, SeekBar brightnessSeekBar, ImageView iconLeft, ImageView iconRight,
      View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoadjustSwitch = autoadjustSwitch;
    this.brightnessSeekBar = brightnessSeekBar;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.line = line;
  }

  @NonNull
  public static ActivityBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and it becomes the new tree's parent only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityBrightnessBinding>inflateInternal(inflater, R.layout.activity_brightness, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBrightnessBinding>inflateInternal(inflater, R.layout.activity_brightness, null, false, component);
  }

  public static ActivityBrightnessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrightnessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type fails with ClassCastException if the binding found for the view was
    // made for a different layout.
    return (ActivityBrightnessBinding)bind(component, view, R.layout.activity_brightness);
  }
}
