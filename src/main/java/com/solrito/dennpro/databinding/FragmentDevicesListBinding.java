/*
 * Holds final references to a RecyclerView and a TextView from the fragment_devices_list layout,
 * with static factories that inflate that layout or wrap an existing view. The non-deprecated
 * overloads add DataBindingUtil's default component and delegate to the deprecated ones, which
 * call ViewDataBinding directly with the layout id.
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
public abstract class FragmentDevicesListBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView devicesRecyclerView;

  @NonNull
  public final android.widget.TextView emptyDevicesList;

  /**
   * Views are assigned in parameter order, so a subclass must pass the RecyclerView first and the
   * TextView second.
   */
  protected FragmentDevicesListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView devicesRecyclerView
      , android.widget.TextView emptyDevicesList
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devicesRecyclerView = devicesRecyclerView;
    this.emptyDevicesList = emptyDevicesList;
  }

  @NonNull
  public static FragmentDevicesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, container, false) calls inflate(inflater, container, false,
    // default component), which calls inflateInternal with fragment_devices_list and returns a
    // view that has not yet been added to container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentDevicesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDevicesListBinding>inflateInternal(inflater, com.solrito.dennpro.R.layout.fragment_devices_list, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentDevicesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is created on its own and gets no
    // parent layout params.
    return ViewDataBinding.<FragmentDevicesListBinding>inflateInternal(inflater, com.solrito.dennpro.R.layout.fragment_devices_list, null, false, component);
  }
  @NonNull
  public static FragmentDevicesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentDevicesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view before the cast.
    return (FragmentDevicesListBinding)bind(component, view, com.solrito.dennpro.R.layout.fragment_devices_list);
  }
}
