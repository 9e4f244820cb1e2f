/*
 * Gives typed access to views of the activity_signup layout so callers need no findViewById
 * lookups: each public final field holds one view, stored once by the protected constructor.
 * Instances come from the static inflate overloads, which create the view hierarchy, or from bind,
 * which wraps a hierarchy that already exists. Every path ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.activity_signup. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.solrito.dennpro.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public abstract class ActivitySignupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backActionLayout;

  @NonNull
  public final EditText confirmPasswordEditText;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final SpinKitView nowLoading;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextView signInTextView;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final TextView tvRegister;

  /**
   * Passes the component, root and count of observed fields to ViewDataBinding before storing the
   * views. The views arrive by position, so swapping two EditText arguments, such as emailEditText
   * and phoneEditText, compiles but binds each field to the other view.
   */
  protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backActionLayout, EditText confirmPasswordEditText,
      CountryCodePicker countryCodePicker, EditText emailEditText, SpinKitView nowLoading,
      EditText passwordEditText, EditText phoneEditText, TextView signInTextView,
      Button signUpButton, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backActionLayout = backActionLayout;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.countryCodePicker = countryCodePicker;
    this.emailEditText = emailEditText;
    this.nowLoading = nowLoading;
    this.passwordEditText = passwordEditText;
    this.phoneEditText = phoneEditText;
    this.signInTextView = signInTextView;
    this.signUpButton = signUpButton;
    this.tvRegister = tvRegister;
  }

  /**
   * With a non-null root and attachToRoot false, the parent only supplies layout parameters; with
   * attachToRoot true the inflated view is also added to it.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the returned root is detached and carries no parent layout
   * parameters.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, null, false, component);
  }

  /**
   * The view should be the root inflated from activity_signup; the two-argument form casts the
   * library's result to this type.
   */
  public static ActivitySignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignupBinding)bind(component, view, R.layout.activity_signup);
  }
}
