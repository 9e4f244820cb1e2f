/*
 * Declares the six login-screen views as final public fields and provides static factories; the
 * concrete binding sets the fields once through the protected constructor. Every inflate overload
 * reaches inflateInternal with R.layout.activity_login. Every bind overload casts the result of
 * ViewDataBinding.bind for that layout. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.solrito.dennpro.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button authButton;

  @NonNull
  public final TextView forgotPasswordTextView;

  @NonNull
  public final EditText loginEditText;

  @NonNull
  public final SpinKitView nowLoading;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView signUpTextView;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Button authButton
      , TextView forgotPasswordTextView
      , EditText loginEditText
      , SpinKitView nowLoading
      , EditText passwordEditText
      , TextView signUpTextView
  ) {
    // The base constructor runs first, with _localFieldCount sizing its observed-field table,
    // before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.authButton = authButton;
    this.forgotPasswordTextView = forgotPasswordTextView;
    this.loginEditText = loginEditText;
    this.nowLoading = nowLoading;
    this.passwordEditText = passwordEditText;
    this.signUpTextView = signUpTextView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload; with attachToRoot true, the new tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // For a view already inflated from activity_login, for instance an activity's content view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the framework returns the login layout's binding for this view.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
