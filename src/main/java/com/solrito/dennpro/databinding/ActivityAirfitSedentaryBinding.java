/*
 * Exposes the views of the activity_airfit_sedentary layout as public final fields: constraint
 * layouts named for start, end and sensitivity, text views with matching names, a seek bar, a
 * SpinKit spinner and a save button. ActivityAirfitSedentaryBindingImpl extends this class; it
 * finds these views by id and passes them to the protected constructor in parameter order. The
 * static inflate and bind methods return the binding for R.layout.activity_airfit_sedentary. The
 * overloads without a component forward to the deprecated ones with DataBindingUtil's default
 * component.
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

public abstract class ActivityAirfitSedentaryBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final ConstraintLayout endLayout;

  @NonNull
  public final TextView endTextView;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final SpinKitView nowLoading;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ConstraintLayout sensitivityLayout;

  @NonNull
  public final TextView sensitivityTextView;

  @NonNull
  public final ConstraintLayout startLayout;

  @NonNull
  public final TextView startTextView;

  @NonNull
  public final TextView startTimeTextView;

  /**
   * Parameters come in alphabetical order of view name, not layout order, so a caller such as
   * ActivityAirfitSedentaryBindingImpl must match them by position. Swapping two arguments of the
   * same type, such as endTextView and endTimeTextView, would still compile but would bind the
   * wrong views.
   */
  protected ActivityAirfitSedentaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeekBar brightnessSeekBar, ConstraintLayout endLayout,
      TextView endTextView, TextView endTimeTextView, SpinKitView nowLoading, Button saveButton,
      ConstraintLayout sensitivityLayout, TextView sensitivityTextView,
      ConstraintLayout startLayout, TextView startTextView, TextView startTimeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessSeekBar = brightnessSeekBar;
    this.endLayout = endLayout;
    this.endTextView = endTextView;
    this.endTimeTextView = endTimeTextView;
    this.nowLoading = nowLoading;
    this.saveButton = saveButton;
    this.sensitivityLayout = sensitivityLayout;
    this.sensitivityTextView = sensitivityTextView;
    this.startLayout = startLayout;
    this.startTextView = startTextView;
    this.startTimeTextView = startTimeTextView;
  }

  @NonNull
  public static ActivityAirfitSedentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirfitSedentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null; then attachToRoot has no effect and the returned view has no parent.
    return ViewDataBinding.<ActivityAirfitSedentaryBinding>inflateInternal(inflater, R.layout.activity_airfit_sedentary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAirfitSedentaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirfitSedentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root: the binding's root view is returned detached.
    return ViewDataBinding.<ActivityAirfitSedentaryBinding>inflateInternal(inflater, R.layout.activity_airfit_sedentary, null, false, component);
  }

  public static ActivityAirfitSedentaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAirfitSedentaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that DataBindingUtil resolves for this view and layout id to this type.
    return (ActivityAirfitSedentaryBinding)bind(component, view, R.layout.activity_airfit_sedentary);
  }
}
