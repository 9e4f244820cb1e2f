/*
 * Declares ten home-screen views, including the DrawerLayout root, as final public fields that the
 * protected constructor fills once, and supplies static factories for the binding. The inflate
 * overloads all end in inflateInternal with R.layout.activity_home. The bind overloads cast what
 * ViewDataBinding.bind returns for an existing view. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.solrito.dennpro.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addNewDevice;

  @NonNull
  public final FrameLayout additionBackgroundView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView currentTabTitle;

  @NonNull
  public final TextView devicesListTextView;

  /**
   * drawerLayout is the root view of the layout, not a child; the concrete binding passes slot 0
   * here.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView myAirTextView;

  @NonNull
  public final SpinKitView nowLoading;

  @NonNull
  public final TextView profileTextView;

  @NonNull
  public final ImageView sideMenuView;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView addNewDevice
      , FrameLayout additionBackgroundView
      , ImageView appLogo
      , TextView currentTabTitle
      , TextView devicesListTextView
      , DrawerLayout drawerLayout
      , TextView myAirTextView
      , SpinKitView nowLoading
      , TextView profileTextView
      , ImageView sideMenuView
  ) {
    // The parameter list is in alphabetical name order, and the concrete class must pass views in
    // that same order; several parameters share a type, so a swap would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewDevice = addNewDevice;
    this.additionBackgroundView = additionBackgroundView;
    this.appLogo = appLogo;
    this.currentTabTitle = currentTabTitle;
    this.devicesListTextView = devicesListTextView;
    this.drawerLayout = drawerLayout;
    this.myAirTextView = myAirTextView;
    this.nowLoading = nowLoading;
    this.profileTextView = profileTextView;
    this.sideMenuView = sideMenuView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not applied until the root is attached
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_home, such as an activity's
    // content view.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
