/*
 * Binds the activity_air_fit_camera layout, whose only referenced view is a SurfaceView. The
 * static inflate methods create that tree through ViewDataBinding, and bind wraps a tree that
 * already exists. Both use R.layout.activity_air_fit_camera, so the returned object is always a
 * subclass of this type.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrito.dennpro.R;

public abstract class ActivityAirFitCameraBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Stores the single surface view passed in by the concrete subclass. _localFieldCount goes on to
   * ViewDataBinding unchanged.
   */
  protected ActivityAirFitCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SurfaceView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.surfaceView = surfaceView;
  }

  @NonNull
  public static ActivityAirFitCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards, so callers can stay off the deprecated component
    // overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirFitCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the camera layout into root, or only measures against it when attachToRoot is
    // false, and returns the binding for the new tree.
    return ViewDataBinding.<ActivityAirFitCameraBinding>inflateInternal(inflater, R.layout.activity_air_fit_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAirFitCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirFitCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: root is null and attachToRoot is false, so the caller decides later
    // where the view goes.
    return ViewDataBinding.<ActivityAirFitCameraBinding>inflateInternal(inflater, R.layout.activity_air_fit_camera, null, false, component);
  }

  public static ActivityAirFitCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAirFitCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id guarantees that the binding found or created for view is of this class, which
    // makes the cast valid.
    return (ActivityAirFitCameraBinding)bind(component, view, R.layout.activity_air_fit_camera);
  }
}
