/*
 * Abstract binding for R.layout.activity_password_setup that exposes a back-action LinearLayout,
 * two EditTexts, a send Button and the nowLoading SpinKitView. These are public final fields,
 * filled once by the subclass constructor. Instances come from inflate, which builds the tree from
 * the layout, or from bind, which wraps a tree that already exists. Calls without a component
 * argument substitute DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, which pass the layout id to ViewDataBinding.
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

public abstract class ActivityPasswordSetupBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout rather than a plain View, so its container methods are available without
   * a cast.
   */
  @NonNull
  public final LinearLayout backActionLayout;

  @NonNull
  public final EditText confirmPasswordEditText;

  @NonNull
  public final SpinKitView nowLoading;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final Button sendButton;

  /**
   * Parameters are in alphabetical order of the field names; the subclass's cast list must follow
   * this order exactly, because Java passes arguments by position.
   */
  protected ActivityPasswordSetupBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout backActionLayout
      , EditText confirmPasswordEditText
      , SpinKitView nowLoading
      , EditText passwordEditText
      , Button sendButton
  ) {
    // The base constructor must run first to register the root view and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.backActionLayout = backActionLayout;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.nowLoading = nowLoading;
    this.passwordEditText = passwordEditText;
    this.sendButton = sendButton;
  }

  @NonNull
  public static ActivityPasswordSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id to ViewDataBinding.inflateInternal; with attachToRoot true, the new
    // views are added under root.
    return ViewDataBinding.<ActivityPasswordSetupBinding>inflateInternal(inflater, R.layout.activity_password_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ActivityPasswordSetupBinding>inflateInternal(inflater, R.layout.activity_password_setup, null, false, component);
  }

  public static ActivityPasswordSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasswordSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an activity_password_setup tree.
    return (ActivityPasswordSetupBinding)bind(component, view, R.layout.activity_password_setup);
  }
}
