/*
 * Declares the device search screen's binding: four public view fields for a recycler view, two
 * spinners and a title text view, plus static factories. Each inflate overload without a component
 * passes DataBindingUtil's default component to its deprecated twin, which calls inflateInternal
 * with R.layout.activity_device_search. bind does the same for an already inflated view through
 * ViewDataBinding.bind. ActivityDeviceSearchBindingImpl takes the views from its mapped array and
 * hands them to the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.solrito.dennpro.R;

public abstract class ActivityDeviceSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView devicesRecyclerView;

  @NonNull
  public final SpinKitView nowSearching;

  @NonNull
  public final SpinKitView nowSending;

  @NonNull
  public final TextView titleTextView;

  /**
   * Takes the views in alphabetical field order, and the subclass's casts must line up with these
   * positions. _localFieldCount is the number of observable fields the base class tracks.
   */
  protected ActivityDeviceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView devicesRecyclerView
      , SpinKitView nowSearching
      , SpinKitView nowSending
      , TextView titleTextView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devicesRecyclerView = devicesRecyclerView;
    this.nowSearching = nowSearching;
    this.nowSending = nowSending;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceSearchBinding>inflateInternal(inflater, R.layout.activity_device_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to any.
    return ViewDataBinding.<ActivityDeviceSearchBinding>inflateInternal(inflater, R.layout.activity_device_search, null, false, component);
  }

  public static ActivityDeviceSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_device_search layout, since bind looks up
    // the binding by this layout id.
    return (ActivityDeviceSearchBinding)bind(component, view, R.layout.activity_device_search);
  }
}
