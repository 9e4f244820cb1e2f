/*
 * Holds typed references to the views of the activity_lefun_training_map layout, created either by
 * inflating that layout or by attaching to a view already inflated from it. Every public field is
 * final and set once in the constructor from arguments a concrete subclass supplies, so a
 * reference never changes during the binding's life. The inflate and bind overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 * Those overloads hand R.layout.activity_lefun_training_map to ViewDataBinding, which returns the
 * concrete binding instance.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.maps.MapView;
import com.solrito.dennpro.R;

/**
 * Abstract, so callers get an instance only through the static inflate and bind methods below,
 * never by constructing it.
 */
public abstract class ActivityLefunTrainingMapBinding extends ViewDataBinding {
  @NonNull
  public final TextView caloriesTextView;

  @NonNull
  public final CardView cardDetails;

  @NonNull
  public final ConstraintLayout clCalories;

  @NonNull
  public final ConstraintLayout clDistance;

  @NonNull
  public final ConstraintLayout clHour;

  @NonNull
  public final ConstraintLayout clMinute;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final ImageView imgCalories;

  @NonNull
  public final ImageView imgDistance;

  @NonNull
  public final ImageView imgTrainingTime;

  @NonNull
  public final ImageView imgWalkingMan;

  /**
   * A Google Maps MapView draws nothing unless the hosting activity forwards its lifecycle calls
   * (onCreate, onResume, onPause, onDestroy and the rest) to this view.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final SpinKitView nowLoading;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final CardView stepsCard;

  @NonNull
  public final TextView stepsTextView;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final Button trainingButton;

  @NonNull
  public final TextView tvCaloriesUnit;

  @NonNull
  public final TextView tvDistacneUnit;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final TextView tvTimeMinuteCount;

  @NonNull
  public final TextView tvTimeMinuteUnit;

  @NonNull
  public final TextView tvTimeSecondsCount;

  @NonNull
  public final TextView tvTimeSecondsUnit;

  @NonNull
  public final TextView tvTimeUnit;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View viewSep1;

  @NonNull
  public final View viewSep2;

  /**
   * Parameters follow the alphabetical order of the field names. Most of them share the TextView
   * type, so swapping two arguments still compiles and silently assigns the wrong view.
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected ActivityLefunTrainingMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView caloriesTextView, CardView cardDetails,
      ConstraintLayout clCalories, ConstraintLayout clDistance, ConstraintLayout clHour,
      ConstraintLayout clMinute, TextView distanceTextView, ImageView imgCalories,
      ImageView imgDistance, ImageView imgTrainingTime, ImageView imgWalkingMan, MapView mapView,
      SpinKitView nowLoading, Spinner spinner, CardView stepsCard, TextView stepsTextView,
      TextView textView12, Button trainingButton, TextView tvCaloriesUnit, TextView tvDistacneUnit,
      TextView tvTimeCount, TextView tvTimeMinuteCount, TextView tvTimeMinuteUnit,
      TextView tvTimeSecondsCount, TextView tvTimeSecondsUnit, TextView tvTimeUnit, TextView tvUnit,
      View viewSep1, View viewSep2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caloriesTextView = caloriesTextView;
    this.cardDetails = cardDetails;
    this.clCalories = clCalories;
    this.clDistance = clDistance;
    this.clHour = clHour;
    this.clMinute = clMinute;
    this.distanceTextView = distanceTextView;
    this.imgCalories = imgCalories;
    this.imgDistance = imgDistance;
    this.imgTrainingTime = imgTrainingTime;
    this.imgWalkingMan = imgWalkingMan;
    this.mapView = mapView;
    this.nowLoading = nowLoading;
    this.spinner = spinner;
    this.stepsCard = stepsCard;
    this.stepsTextView = stepsTextView;
    this.textView12 = textView12;
    this.trainingButton = trainingButton;
    this.tvCaloriesUnit = tvCaloriesUnit;
    this.tvDistacneUnit = tvDistacneUnit;
    this.tvTimeCount = tvTimeCount;
    this.tvTimeMinuteCount = tvTimeMinuteCount;
    this.tvTimeMinuteUnit = tvTimeMinuteUnit;
    this.tvTimeSecondsCount = tvTimeSecondsCount;
    this.tvTimeSecondsUnit = tvTimeSecondsUnit;
    this.tvTimeUnit = tvTimeUnit;
    this.tvUnit = tvUnit;
    this.viewSep1 = viewSep1;
    this.viewSep2 = viewSep2;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. When it is false, root only
   * supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivityLefunTrainingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller supply its own binding component; inflateInternal
   * inflates the layout and returns the binding created for it.
   */
  @NonNull
  @Deprecated
  public static ActivityLefunTrainingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLefunTrainingMapBinding>inflateInternal(inflater, R.layout.activity_lefun_training_map, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and gets no parent layout parameters.
   */
  @NonNull
  public static ActivityLefunTrainingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLefunTrainingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot give the same detached result as the overload above.
    return ViewDataBinding.<ActivityLefunTrainingMapBinding>inflateInternal(inflater, R.layout.activity_lefun_training_map, null, false, component);
  }

  /**
   * For the root view of an already inflated activity_lefun_training_map layout, using the default
   * component.
   */
  public static ActivityLefunTrainingMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLefunTrainingMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a ViewDataBinding tied to this layout id, hence the cast.
    return (ActivityLefunTrainingMapBinding)bind(component, view, R.layout.activity_lefun_training_map);
  }
}
