/*
 * Holds typed references to the views of the activity_lefun layout and offers static factories
 * that either inflate that layout or attach to a view tree that is already inflated. The overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads pass R.layout.activity_lefun to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The protected constructor fills every
 * view field exactly once, so the references stay fixed for the life of the binding.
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

public abstract class ActivityLefunBinding extends ViewDataBinding {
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

  /**
   * Receives views that the caller has already found in the layout. _localFieldCount goes straight
   * to ViewDataBinding and sets how many observable fields it tracks.
   */
  protected ActivityLefunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo, TextView backView, TextView batteryLevelView,
      BottomNavigationView bottomNavigationView, ConstraintLayout clTop,
      TextView currentTabTitle, TextView devices, SpinKitView nowLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.backView = backView;
    this.batteryLevelView = batteryLevelView;
    this.bottomNavigationView = bottomNavigationView;
    this.clTop = clTop;
    this.currentTabTitle = currentTabTitle;
    this.devices = devices;
    this.nowLoading = nowLoading;
  }

  @NonNull
  public static ActivityLefunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Using the default component here means the three-argument call behaves exactly like the
    // four-argument call given DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLefunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the inflated tree is added to root, and
    // with false root only supplies layout parameters, or none if it is null.
    return ViewDataBinding.<ActivityLefunBinding>inflateInternal(inflater, R.layout.activity_lefun, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLefunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLefunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached tree that has no layout parameters
    // from any parent.
    return ViewDataBinding.<ActivityLefunBinding>inflateInternal(inflater, R.layout.activity_lefun, null, false, component);
  }

  public static ActivityLefunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLefunBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for the activity_lefun layout id is cast to this type, so
    // the view passed in must come from that layout.
    return (ActivityLefunBinding)bind(component, view, R.layout.activity_lefun);
  }
}
