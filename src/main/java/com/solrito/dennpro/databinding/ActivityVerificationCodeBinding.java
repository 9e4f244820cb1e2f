/*
 * Gives typed access to the views of the activity_verification_code layout, including a
 * SquarePinField and a SpinKitView, each stored once in a public final field by the protected
 * constructor. Instances come from the inflate overloads, which call
 * ViewDataBinding.inflateInternal, or from the bind overloads, which call ViewDataBinding.bind.
 * All of them pass R.layout.activity_verification_code and, where no component is given,
 * DataBindingUtil.getDefaultComponent().
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.solrito.dennpro.R;
import com.poovam.pinedittextfield.SquarePinField;

public abstract class ActivityVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backActionLayout;

  @NonNull
  public final TextView currentTabTitle;

  @NonNull
  public final SpinKitView nowLoading;

  @NonNull
  public final SquarePinField pinField;

  @NonNull
  public final TextView resendCodeTextView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView tvLargeText;

  /**
   * The first three values go to ViewDataBinding. Three TextViews (currentTabTitle,
   * resendCodeTextView, tvLargeText) share a type, so swapping them in the argument list compiles
   * but binds the wrong fields.
   */
  protected ActivityVerificationCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backActionLayout, TextView currentTabTitle,
      SpinKitView nowLoading, SquarePinField pinField, TextView resendCodeTextView,
      Button sendButton, TextView tvLargeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backActionLayout = backActionLayout;
    this.currentTabTitle = currentTabTitle;
    this.nowLoading = nowLoading;
    this.pinField = pinField;
    this.resendCodeTextView = resendCodeTextView;
    this.sendButton = sendButton;
    this.tvLargeText = tvLargeText;
  }

  /**
   * attachToRoot true adds the hierarchy to root; false with a non-null root only uses its layout
   * parameters.
   */
  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerificationCodeBinding>inflateInternal(inflater, R.layout.activity_verification_code, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and no parent layout parameters.
   */
  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerificationCodeBinding>inflateInternal(inflater, R.layout.activity_verification_code, null, false, component);
  }

  public static ActivityVerificationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root inflated from activity_verification_code for the cast to hold; the
   * component is typed Object and passed through unchanged.
   */
  @Deprecated
  public static ActivityVerificationCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVerificationCodeBinding)bind(component, view, R.layout.activity_verification_code);
  }
}
