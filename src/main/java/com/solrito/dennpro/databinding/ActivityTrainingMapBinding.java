/*
 * Gives typed access to the views of the activity_training_map layout, each held in a public final
 * field set once by the protected constructor. These include text views, images, constraint and
 * card containers, a Spinner, a Google Maps MapView, a SpinKitView and a Button. The static
 * inflate overloads create the hierarchy through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing root through ViewDataBinding.bind, all with
 * R.layout.activity_training_map. ActivityTrainingMapBindingImpl subclasses this type and supplies
 * the views by casting slots of an array built from the root.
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

public abstract class ActivityTrainingMapBinding extends ViewDataBinding {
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
   * Only the reference is held here. MapView needs its host's lifecycle calls, such as onCreate
   * and onResume, forwarded to it, and nothing in this class does that.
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

  /**
   * viewSep1 and viewSep2 are typed as plain View, so any View subclass placed in the layout fills
   * them without a cast failure.
   */
  @NonNull
  public final View viewSep1;

  @NonNull
  public final View viewSep2;

  /**
   * Twenty-nine views follow the three ViewDataBinding values, in the same alphabetical order as
   * the fields. ActivityTrainingMapBindingImpl passes them from its bindings array by index, for
   * example caloriesTextView from slot 23 and viewSep2 from slot 25. Reordering this list
   * therefore requires reordering those casts too.
   */
  protected ActivityTrainingMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caloriesTextView, CardView cardDetails, ConstraintLayout clCalories,
      ConstraintLayout clDistance, ConstraintLayout clHour, ConstraintLayout clMinute,
      TextView distanceTextView, ImageView imgCalories, ImageView imgDistance,
      ImageView imgTrainingTime, ImageView imgWalkingMan, MapView mapView, SpinKitView nowLoading,
      Spinner spinner, CardView stepsCard, TextView stepsTextView, TextView textView12,
      Button trainingButton, TextView tvCaloriesUnit, TextView tvDistacneUnit, TextView tvTimeCount,
      TextView tvTimeMinuteCount, TextView tvTimeMinuteUnit, TextView tvTimeSecondsCount,
      TextView tvTimeSecondsUnit, TextView tvTimeUnit, TextView tvUnit, View viewSep1,
      View viewSep2) {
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
   * attachToRoot true adds the inflated hierarchy to root; false with a non-null root only borrows
   * its layout parameters.
   */
  @NonNull
  public static ActivityTrainingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrainingMapBinding>inflateInternal(inflater, R.layout.activity_training_map, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and false, so the hierarchy is returned detached.
   */
  @NonNull
  public static ActivityTrainingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTrainingMapBinding>inflateInternal(inflater, R.layout.activity_training_map, null, false, component);
  }

  /**
   * The view should be the root inflated from activity_training_map; the two-argument form casts
   * the library's result to this type, and its component argument is typed Object.
   */
  public static ActivityTrainingMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainingMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTrainingMapBinding)bind(component, view, R.layout.activity_training_map);
  }
}
