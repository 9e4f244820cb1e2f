/*
 * Abstract binding for R.layout.activity_password_change that exposes three EditTexts, a send
 * Button and the nowLoading SpinKitView as public final fields, all assigned once by the subclass
 * constructor. Instances come from the inflate overloads, which build a new view tree from the
 * layout, or from bind, which wraps an existing tree. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated component-taking
 * forms.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.solrito.dennpro.R;

public abstract class ActivityPasswordChangeBinding extends ViewDataBinding {
  @NonNull
  public final EditText confirmPasswordEditText;

  @NonNull
  public final EditText currentPasswordEditText;

  @NonNull
  public final EditText newPasswordEditText;

  @NonNull
  public final SpinKitView nowLoading;

  @NonNull
  public final Button sendButton;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout's slot order; the
   * subclass must reorder its bindings array to match whenever a view is added or renamed.
   */
  protected ActivityPasswordChangeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , EditText confirmPasswordEditText
      , EditText currentPasswordEditText
      , EditText newPasswordEditText
      , SpinKitView nowLoading
      , Button sendButton
  ) {
    // Must run before the fields are set, because the base class registers the root and local
    // field count here.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.currentPasswordEditText = currentPasswordEditText;
    this.newPasswordEditText = newPasswordEditText;
    this.nowLoading = nowLoading;
    this.sendButton = sendButton;
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands this layout's id to ViewDataBinding.inflateInternal; the component may be null.
    return ViewDataBinding.<ActivityPasswordChangeBinding>inflateInternal(inflater, R.layout.activity_password_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the returned root stays detached until the caller
    // adds it.
    return ViewDataBinding.<ActivityPasswordChangeBinding>inflateInternal(inflater, R.layout.activity_password_change, null, false, component);
  }

  public static ActivityPasswordChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasswordChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an activity_password_change tree.
    return (ActivityPasswordChangeBinding)bind(component, view, R.layout.activity_password_change);
  }
}
