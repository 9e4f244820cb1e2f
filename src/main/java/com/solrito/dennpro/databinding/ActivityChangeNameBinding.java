/*
 * Binds the activity_change_name layout, exposing a Material TextInputLayout, a TextInputEditText
 * and a save button as final fields. inflate creates the views and the binding together, and bind
 * wraps an existing tree. The overloads without a component fill in DataBindingUtil's default
 * component before forwarding.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solrito.dennpro.R;

public abstract class ActivityChangeNameBinding extends ViewDataBinding {
  /**
   * TextInputLayout from the Material Components library, a container that shows hint and error
   * text for an input field.
   */
  @NonNull
  public final TextInputLayout customNameLayout;

  @NonNull
  public final TextInputEditText customNameTextInput;

  @NonNull
  public final Button saveButton;

  /**
   * The three views are stored as given. Because customNameLayout and customNameTextInput have
   * different types, swapping those two arguments fails to compile.
   */
  protected ActivityChangeNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout customNameLayout, TextInputEditText customNameTextInput, Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customNameLayout = customNameLayout;
    this.customNameTextInput = customNameTextInput;
    this.saveButton = saveButton;
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeNameBinding>inflateInternal(inflater, R.layout.activity_change_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: default component, no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeNameBinding>inflateInternal(inflater, R.layout.activity_change_name, null, false, component);
  }

  public static ActivityChangeNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing activity_change_name root and casts it to this type.
    return (ActivityChangeNameBinding)bind(component, view, R.layout.activity_change_name);
  }
}
