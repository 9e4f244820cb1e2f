/*
 * Declares the profile edit screen's binding: ten public view fields plus static factories. The
 * fields are text fields for name, last name, third name, email, phone and date of birth, male and
 * female radio buttons, a save button and a loading spinner. The inflate overloads without a
 * component fill in DataBindingUtil's default and delegate to the deprecated ones, which inflate
 * R.layout.activity_edit_profile through inflateInternal; bind wraps an existing view the same
 * way. Subclasses pass the mapped views to the protected constructor.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.solrito.dennpro.R;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final EditText dateOfBirthEditText;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final RadioButton femaleRadioButton;

  @NonNull
  public final EditText lastNameEditText;

  @NonNull
  public final RadioButton maleRadioButton;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final SpinKitView nowLoading;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText thirdNameEditText;

  /**
   * Parameters are in alphabetical field order. Six of them are EditText, so a subclass that
   * passes them in the wrong position still compiles and runs but fills the wrong field.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
      , EditText dateOfBirthEditText
      , EditText emailEditText
      , RadioButton femaleRadioButton
      , EditText lastNameEditText
      , RadioButton maleRadioButton
      , EditText nameEditText
      , SpinKitView nowLoading
      , EditText phoneEditText
      , Button saveButton
      , EditText thirdNameEditText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateOfBirthEditText = dateOfBirthEditText;
    this.emailEditText = emailEditText;
    this.femaleRadioButton = femaleRadioButton;
    this.lastNameEditText = lastNameEditText;
    this.maleRadioButton = maleRadioButton;
    this.nameEditText = nameEditText;
    this.nowLoading = nowLoading;
    this.phoneEditText = phoneEditText;
    this.saveButton = saveButton;
    this.thirdNameEditText = thirdNameEditText;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is left
    // unattached.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  /**
   * Binds an already inflated activity_edit_profile root using the default component.
   */
  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
