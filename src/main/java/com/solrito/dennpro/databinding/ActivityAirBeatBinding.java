/*
 * Exposes the views of the activity_air_beat layout as public final fields. The class is abstract,
 * so instances come only from the static inflate and bind methods. Each of those ends in
 * ViewDataBinding with R.layout.activity_air_beat and returns a concrete subclass that filled the
 * fields through the protected constructor.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solrito.dennpro.R;

public abstract class ActivityAirBeatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView backView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView currentTabTitle;

  @NonNull
  public final TextView devices;

  @NonNull
  public final SpinKitView nowLoading;

  @NonNull
  public final ImageView sideMenuView;

  /**
   * The views arrive already resolved and are assigned exactly once. _localFieldCount tells
   * ViewDataBinding how many observable fields this binding may watch.
   */
  protected ActivityAirBeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo, TextView backView, BottomNavigationView bottomNavigationView,
      ConstraintLayout clTop, TextView currentTabTitle, TextView devices, SpinKitView nowLoading,
      ImageView sideMenuView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.backView = backView;
    this.bottomNavigationView = bottomNavigationView;
    this.clTop = clTop;
    this.currentTabTitle = currentTabTitle;
    this.devices = devices;
    this.nowLoading = nowLoading;
    this.sideMenuView = sideMenuView;
  }

  /**
   * Supplies DataBindingUtil's default component, which stays null unless the app registers one,
   * then delegates to the four-argument overload.
   */
  @NonNull
  public static ActivityAirBeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root. Otherwise root only lends layout
   * parameters. Either way the tree is wrapped in this binding type.
   */
  @NonNull
  @Deprecated
  public static ActivityAirBeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAirBeatBinding>inflateInternal(inflater, R.layout.activity_air_beat, root, attachToRoot, component);
  }

  /**
   * For callers with no parent view. The layout is inflated detached, so its root element gets no
   * parent-derived layout parameters.
   */
  @NonNull
  public static ActivityAirBeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirBeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAirBeatBinding>inflateInternal(inflater, R.layout.activity_air_beat, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_air_beat, for example one set as an
   * activity's content view.
   */
  public static ActivityAirBeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAirBeatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects the binding class. A view that already carries
    // a binding gets that existing instance back instead of a new one.
    return (ActivityAirBeatBinding)bind(component, view, R.layout.activity_air_beat);
  }
}
