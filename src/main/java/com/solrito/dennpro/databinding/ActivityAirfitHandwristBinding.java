/*
 * Declares the view fields of the activity_airfit_handwrist layout. These are start and end rows,
 * each a ConstraintLayout holding two text views, plus a sensitivity row, a brightness SeekBar, a
 * save button and a loading spinner. Callers use the static inflate or bind methods, which route
 * through ViewDataBinding with R.layout.activity_airfit_handwrist.
 * ActivityAirfitHandwristBindingImpl is the concrete class that resolves the views and passes them
 * to the protected constructor in alphabetical parameter order.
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

public abstract class ActivityAirfitHandwristBinding extends ViewDataBinding {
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
   * Parameter order matters: ActivityAirfitHandwristBindingImpl passes views positionally, for
   * example bindings[9] as brightnessSeekBar and bindings[1] as startLayout. Reordering these
   * parameters without updating that call would assign the wrong views or fail the casts.
   */
  protected ActivityAirfitHandwristBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeekBar brightnessSeekBar, ConstraintLayout endLayout,
      TextView endTextView, TextView endTimeTextView, SpinKitView nowLoading, Button saveButton,
      ConstraintLayout sensitivityLayout, TextView sensitivityTextView,
      ConstraintLayout startLayout, TextView startTextView, TextView startTimeTextView) {
    // ViewDataBinding records the root and the observable-field count before the view fields are
    // stored.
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
  public static ActivityAirfitHandwristBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirfitHandwristBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the handwrist layout under root and returns its binding. The tree is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityAirfitHandwristBinding>inflateInternal(inflater, R.layout.activity_airfit_handwrist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAirfitHandwristBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when there is no parent container. The view tree comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirfitHandwristBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent means layout parameters on the root element are not resolved
    // against any container.
    return ViewDataBinding.<ActivityAirfitHandwristBinding>inflateInternal(inflater, R.layout.activity_airfit_handwrist, null, false, component);
  }

  public static ActivityAirfitHandwristBinding bind(@NonNull View view) {
    // Wraps an existing handwrist view tree, for instance the activity content view, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAirfitHandwristBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already attached to view when present. Otherwise it creates one for
    // R.layout.activity_airfit_handwrist, which is why the cast is valid.
    return (ActivityAirfitHandwristBinding)bind(component, view, R.layout.activity_airfit_handwrist);
  }
}
