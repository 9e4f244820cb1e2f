/*
 * Declares the four forgot-password views as final public fields and offers static factories that
 * create the binding. Each inflate overload ends in inflateInternal with
 * R.layout.activity_forgot_password. Each bind overload hands an existing view to
 * ViewDataBinding.bind for that layout and casts the result. The concrete subclass fills the
 * fields through the protected constructor.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.solrito.dennpro.R;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backActionLayout;

  @NonNull
  public final EditText loginEditText;

  @NonNull
  public final SpinKitView nowLoading;

  @NonNull
  public final Button sendButton;

  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout backActionLayout
      , EditText loginEditText
      , SpinKitView nowLoading
      , Button sendButton
  ) {
    // The views are assigned once here and never change, so callers can hold the fields for the
    // binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.backActionLayout = backActionLayout;
    this.loginEditText = loginEditText;
    this.nowLoading = nowLoading;
    this.sendButton = sendButton;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params, and the inflated root is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view, for
    // example through setContentView.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_forgot_password tree for the framework to return
    // this binding type.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
