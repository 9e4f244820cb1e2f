/*
 * Holds the profile layout's views as final fields, set once by the constructor, and offers static
 * factories: inflate builds a new fragment_profile view tree, and bind attaches to one already
 * inflated. The forms without a component use DataBindingUtil.getDefaultComponent. The rest end in
 * ViewDataBinding with R.layout.fragment_profile, from which the library creates the concrete
 * binding.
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

import com.solrito.dennpro.R;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView firstNameTextView;

  @NonNull
  public final TextView lastNameTextView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final TextView profileEditTextView;

  @NonNull
  public final TextView profileLogoutTextView;

  @NonNull
  public final TextView profilePasswordChangeTextView;

  /**
   * The layout's root view, which FragmentProfileBindingImpl fills from slot 0.
   */
  @NonNull
  public final ConstraintLayout profileRootLayout;

  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView avatarImageView
      , TextView emailTextView
      , TextView firstNameTextView
      , TextView lastNameTextView
      , TextView phoneTextView
      , TextView profileEditTextView
      , TextView profileLogoutTextView
      , TextView profilePasswordChangeTextView
      , ConstraintLayout profileRootLayout
  ) {
    // _localFieldCount sets how many observable fields the base class tracks; the profile binding
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.emailTextView = emailTextView;
    this.firstNameTextView = firstNameTextView;
    this.lastNameTextView = lastNameTextView;
    this.phoneTextView = phoneTextView;
    this.profileEditTextView = profileEditTextView;
    this.profileLogoutTextView = profileLogoutTextView;
    this.profilePasswordChangeTextView = profilePasswordChangeTextView;
    this.profileRootLayout = profileRootLayout;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component lets a custom DataBindingComponent supply adapters; the default is whatever
    // DataBindingUtil has been given, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with a root but false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is not attached and gets no layout parameters from a parent;
    // the caller adds it itself.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_profile layout.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
