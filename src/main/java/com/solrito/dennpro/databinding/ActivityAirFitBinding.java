/*
 * Gives typed access to the views of the activity_air_fit layout, which differs from the air-beat
 * screen only by an extra battery-level text view. Callers get an instance from inflate, when they
 * need a new view tree, or from bind, when the tree already exists. Every path passes
 * R.layout.activity_air_fit to ViewDataBinding, and the fields are then read directly.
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

public abstract class ActivityAirFitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView backView;

  @NonNull
  public final TextView batteryLevelView;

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
   * Receives views that a concrete subclass has already found in the inflated tree. The fields are
   * final, so a binding stays tied to one tree for its whole life.
   */
  protected ActivityAirFitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo, TextView backView, TextView batteryLevelView,
      BottomNavigationView bottomNavigationView, ConstraintLayout clTop, TextView currentTabTitle,
      TextView devices, SpinKitView nowLoading, ImageView sideMenuView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.backView = backView;
    this.batteryLevelView = batteryLevelView;
    this.bottomNavigationView = bottomNavigationView;
    this.clTop = clTop;
    this.currentTabTitle = currentTabTitle;
    this.devices = devices;
    this.nowLoading = nowLoading;
    this.sideMenuView = sideMenuView;
  }

  @NonNull
  public static ActivityAirFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that fills in the default component. It is null when none was set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_air_fit under root and builds the matching binding. When
    // attachToRoot is false, the returned binding's root view still has no parent.
    return ViewDataBinding.<ActivityAirFitBinding>inflateInternal(inflater, R.layout.activity_air_fit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAirFitBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload below with attachToRoot effectively false and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent means the root element's layout attributes cannot be resolved against
    // a container until the caller adds the view somewhere.
    return ViewDataBinding.<ActivityAirFitBinding>inflateInternal(inflater, R.layout.activity_air_fit, null, false, component);
  }

  public static ActivityAirFitBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view tree built from activity_air_fit, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAirFitBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to view when there is one, so repeated bind calls on
    // the same view share an instance.
    return (ActivityAirFitBinding)bind(component, view, R.layout.activity_air_fit);
  }
}
