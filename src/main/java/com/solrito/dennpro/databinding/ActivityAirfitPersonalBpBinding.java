/*
 * Holds the views of the activity_airfit_personal_bp layout. These are a systolic row and a
 * diastolic row, each a ConstraintLayout with a SeekBar between two text views, plus a summary
 * text, two heading texts, a save button and a loading spinner. The static inflate and bind
 * methods pass R.layout.activity_airfit_personal_bp to ViewDataBinding.
 * ActivityAirfitPersonalBpBindingImpl supplies the resolved views through the protected
 * constructor.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.solrito.dennpro.R;

public abstract class ActivityAirfitPersonalBpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout diastolicLayout;

  @NonNull
  public final SeekBar diastolicSeekBar;

  @NonNull
  public final TextView iconLeft;

  @NonNull
  public final TextView iconRight;

  @NonNull
  public final SpinKitView nowLoading;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView summaryTextView;

  @NonNull
  public final ConstraintLayout systolicLayout;

  @NonNull
  public final TextView systolicLeft;

  @NonNull
  public final TextView systolicRight;

  @NonNull
  public final SeekBar systolicSeekBar;

  @NonNull
  public final TextView textViewA;

  @NonNull
  public final TextView textViewB;

  /**
   * Parameters are matched by position in ActivityAirfitPersonalBpBindingImpl, where for example
   * bindings[7] becomes diastolicLayout and bindings[4] becomes systolicSeekBar. Any change to
   * this order needs the same change there.
   */
  protected ActivityAirfitPersonalBpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout diastolicLayout, SeekBar diastolicSeekBar,
      TextView iconLeft, TextView iconRight, SpinKitView nowLoading, Button saveButton,
      TextView summaryTextView, ConstraintLayout systolicLayout, TextView systolicLeft,
      TextView systolicRight, SeekBar systolicSeekBar, TextView textViewA, TextView textViewB) {
    // The superclass receives the root and the observable-field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.diastolicLayout = diastolicLayout;
    this.diastolicSeekBar = diastolicSeekBar;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.nowLoading = nowLoading;
    this.saveButton = saveButton;
    // summaryTextView comes from slot 11 of the implementation's binding array.
    this.summaryTextView = summaryTextView;
    this.systolicLayout = systolicLayout;
    this.systolicLeft = systolicLeft;
    this.systolicRight = systolicRight;
    this.systolicSeekBar = systolicSeekBar;
    this.textViewA = textViewA;
    this.textViewB = textViewB;
  }

  @NonNull
  public static ActivityAirfitPersonalBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component, null unless one was registered, then forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirfitPersonalBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the blood-pressure layout with root as the parent for layout parameters. The tree
    // is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityAirfitPersonalBpBinding>inflateInternal(inflater, R.layout.activity_airfit_personal_bp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAirfitPersonalBpBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with no parent, so the returned tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirfitPersonalBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root element's layout attributes unresolved until the caller places
    // the view.
    return ViewDataBinding.<ActivityAirfitPersonalBpBinding>inflateInternal(inflater, R.layout.activity_airfit_personal_bp, null, false, component);
  }

  public static ActivityAirfitPersonalBpBinding bind(@NonNull View view) {
    // Wraps an existing personal-bp view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAirfitPersonalBpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // If view already carries a binding, that instance is returned. Otherwise a new one is created
    // for this layout id, which is what makes the cast valid.
    return (ActivityAirfitPersonalBpBinding)bind(component, view, R.layout.activity_airfit_personal_bp);
  }
}
