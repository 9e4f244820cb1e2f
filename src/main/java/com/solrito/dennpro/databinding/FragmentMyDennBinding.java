/*
 * Abstract binding for the fragment_my_denn layout. It holds references to an empty-state text
 * view, a RecyclerView and a SpinKitView loading indicator, which the protected constructor stores
 * from a concrete subclass. The static inflate overloads build the layout and the bind overloads
 * wrap an existing view. The overloads without a component argument forward to the deprecated ones
 * using DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentMyDennBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyMyAir;

  @NonNull
  public final RecyclerView myAirRecyclerView;

  @NonNull
  public final SpinKitView nowLoadingMyAir;

  /**
   * _localFieldCount passes to ViewDataBinding as the number of observed fields. The three views
   * are stored as given.
   */
  protected FragmentMyDennBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyMyAir, RecyclerView myAirRecyclerView, SpinKitView nowLoadingMyAir) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyMyAir = emptyMyAir;
    this.myAirRecyclerView = myAirRecyclerView;
    this.nowLoadingMyAir = nowLoadingMyAir;
  }

  @NonNull
  public static FragmentMyDennBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then defers to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyDennBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot decides whether the inflated views join root.
    return ViewDataBinding.<FragmentMyDennBinding>inflateInternal(inflater, R.layout.fragment_my_denn, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyDennBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyDennBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the views with no parent and leaves them detached for the caller to add.
    return ViewDataBinding.<FragmentMyDennBinding>inflateInternal(inflater, R.layout.fragment_my_denn, null, false, component);
  }

  public static FragmentMyDennBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyDennBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_my_denn and casts the result to this
    // type.
    return (FragmentMyDennBinding)bind(component, view, R.layout.fragment_my_denn);
  }
}
