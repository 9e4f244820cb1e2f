/*
 * Exposes seven history-screen views as final public fields and provides the factories that
 * produce the binding, either from a LayoutInflater or from an already inflated view. Every
 * inflate overload passes R.layout.activity_history to inflateInternal. Both bind overloads ask
 * ViewDataBinding.bind for that same layout and cast the result. The overloads without a component
 * forward with DataBindingUtil.getDefaultComponent().
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.github.ybq.android.spinkit.SpinKitView;
import com.solrito.dennpro.R;

/**
 * Binding for R.layout.activity_history: the period spinner, the history chart, three totals and
 * the loading overlay.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView caloriesTextView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final LineChart historyChart;

  @NonNull
  public final SpinKitView nowLoading;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView stepsTextView;

  @NonNull
  public final TextView titleTextView;

  protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caloriesTextView, TextView distanceTextView, LineChart historyChart,
      SpinKitView nowLoading, Spinner spinner, TextView stepsTextView, TextView titleTextView) {
    // _localFieldCount sizes the base class's table of observed fields; the concrete class passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.caloriesTextView = caloriesTextView;
    this.distanceTextView = distanceTextView;
    this.historyChart = historyChart;
    this.nowLoading = nowLoading;
    this.spinner = spinner;
    this.stepsTextView = stepsTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated variant with an explicit component, which is handed to the binding and may be
    // null.
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the caller owns adding the returned root view.
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }

  public static ActivityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_history; the cast relies on the framework
    // choosing this layout's binding.
    return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
  }
}
