/*
 * Provides typed access to the activity_airfit_countdown layout: a loading spinner, a save button
 * and one time text view. Code obtains a binding through the static inflate or bind methods. These
 * differ only in whether a new tree is inflated or an existing one is wrapped, and whether the
 * default component is supplied. All of them feed R.layout.activity_airfit_countdown to
 * ViewDataBinding.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.solrito.dennpro.R;

public abstract class ActivityAirfitCountdownBinding extends ViewDataBinding {
  @NonNull
  public final SpinKitView nowLoading;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView timeTextView1;

  /**
   * The concrete subclass resolves the three views before calling this constructor. Each reference
   * is final and never null per the annotations.
   */
  protected ActivityAirfitCountdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SpinKitView nowLoading, Button saveButton, TextView timeTextView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nowLoading = nowLoading;
    this.saveButton = saveButton;
    this.timeTextView1 = timeTextView1;
  }

  @NonNull
  public static ActivityAirfitCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil. That value is null if the app
    // never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirfitCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the countdown layout relative to root. It attaches the tree only
    // when attachToRoot is true, and wraps the result in this binding type.
    return ViewDataBinding.<ActivityAirfitCountdownBinding>inflateInternal(inflater, R.layout.activity_airfit_countdown, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAirfitCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers without a parent container. It passes through the component-taking
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirfitCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is returned unattached and must be added or set as
    // content by the caller.
    return ViewDataBinding.<ActivityAirfitCountdownBinding>inflateInternal(inflater, R.layout.activity_airfit_countdown, null, false, component);
  }

  public static ActivityAirfitCountdownBinding bind(@NonNull View view) {
    // Used when the countdown tree already exists, such as after setContentView. The default
    // component is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAirfitCountdownBinding bind(@NonNull View view, @Nullable Object component) {
    // If view is already bound, the existing binding comes back. Otherwise a new one is created
    // for R.layout.activity_airfit_countdown and cast to this type.
    return (ActivityAirfitCountdownBinding)bind(component, view, R.layout.activity_airfit_countdown);
  }
}
