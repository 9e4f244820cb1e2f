/*
 * Wraps the activity_lefun_camera layout, whose only referenced view is a SurfaceView. It offers
 * the same inflate and bind factories as the other bindings: calls without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass this
 * layout's id to ViewDataBinding.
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

public abstract class ActivityLefunCameraBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceView surfaceView;

  protected ActivityLefunCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceView surfaceView) {
    // Passes the binding component, the root view and the count of observed fields to
    // ViewDataBinding before the surface view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.surfaceView = surfaceView;
  }

  @NonNull
  public static ActivityLefunCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLefunCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree joins root or only takes layout parameters from
    // it.
    return ViewDataBinding.<ActivityLefunCameraBinding>inflateInternal(inflater, R.layout.activity_lefun_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLefunCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLefunCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ActivityLefunCameraBinding>inflateInternal(inflater, R.layout.activity_lefun_camera, null, false, component);
  }

  public static ActivityLefunCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLefunCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_lefun_camera.
    return (ActivityLefunCameraBinding)bind(component, view, R.layout.activity_lefun_camera);
  }
}
