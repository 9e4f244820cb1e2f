/*
 * Exposes the views of the fragment_lefun_overview layout as public final fields: seven CardViews,
 * eleven TextViews, seven ImageViews, a Button and a Switch. A subclass passes every view to the
 * protected constructor, which stores each one once. Callers get an instance through the static
 * inflate or bind factories. All of them name the same layout id and use DataBindingUtil's default
 * component unless a component is given.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * This class provides a fast way to get non-null views from an XML layout.
 * Binding Objects should be obtained through {@link #inflate(android.view.LayoutInflater,
 * android.view.ViewGroup, boolean)} or {@link #bind(android.view.View)}.
 */
public abstract class FragmentLefunOverviewBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Fields are final and set only in the constructor, so a binding always refers to the views it
   * was built with. The non-null mark relies on the subclass finding each view.
   */
  @NonNull
  public final androidx.cardview.widget.CardView bloodPressureCard;

  @NonNull
  public final android.widget.TextView bloodPressureTextView;

  @NonNull
  public final androidx.cardview.widget.CardView caloriesCard;

  @NonNull
  public final android.widget.TextView caloriesTextView;

  @NonNull
  public final androidx.cardview.widget.CardView distanceCard;

  @NonNull
  public final android.widget.TextView distanceTextView;

  @NonNull
  public final android.widget.Button editModulesButton;

  @NonNull
  public final android.widget.ImageView imgDistance;

  @NonNull
  public final android.widget.ImageView imgOximeter;

  @NonNull
  public final android.widget.ImageView imgPressure;

  @NonNull
  public final android.widget.ImageView imgPulse;

  @NonNull
  public final android.widget.ImageView imgSPO;

  @NonNull
  public final android.widget.ImageView imgThermomether;

  @NonNull
  public final android.widget.ImageView imgWalkingMan;

  /**
   * This is the only Switch in the binding; its checked state is neither read nor written here.
   */
  @NonNull
  public final android.widget.Switch lefunAutoSwitch;

  @NonNull
  public final androidx.cardview.widget.CardView oximeterCard;

  @NonNull
  public final android.widget.TextView oximeterTextView;

  @NonNull
  public final androidx.cardview.widget.CardView pulseCard;

  @NonNull
  public final android.widget.TextView pulseTextView;

  @NonNull
  public final androidx.cardview.widget.CardView stepsCard;

  @NonNull
  public final android.widget.TextView stepsTextView;

  @NonNull
  public final androidx.cardview.widget.CardView thermometerCard;

  @NonNull
  public final android.widget.TextView thermometerTextView;

  @NonNull
  public final android.widget.TextView tvDistanceUnit;

  @NonNull
  public final android.widget.TextView tvPressureUnit;

  @NonNull
  public final android.widget.TextView tvSPOUnit;

  @NonNull
  public final android.widget.TextView tvUnit1;

  /**
   * The 27 views follow _localFieldCount in alphabetical order of field name. Each is assigned by
   * position, so swapping two arguments of the same type would still compile but bind the wrong
   * view to a field.
   */
  protected FragmentLefunOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.cardview.widget.CardView bloodPressureCard
      , android.widget.TextView bloodPressureTextView
      , androidx.cardview.widget.CardView caloriesCard
      , android.widget.TextView caloriesTextView
      , androidx.cardview.widget.CardView distanceCard
      , android.widget.TextView distanceTextView
      , android.widget.Button editModulesButton
      , android.widget.ImageView imgDistance
      , android.widget.ImageView imgOximeter
      , android.widget.ImageView imgPressure
      , android.widget.ImageView imgPulse
      , android.widget.ImageView imgSPO
      , android.widget.ImageView imgThermomether
      , android.widget.ImageView imgWalkingMan
      , android.widget.Switch lefunAutoSwitch
      , androidx.cardview.widget.CardView oximeterCard
      , android.widget.TextView oximeterTextView
      , androidx.cardview.widget.CardView pulseCard
      , android.widget.TextView pulseTextView
      , androidx.cardview.widget.CardView stepsCard
      , android.widget.TextView stepsTextView
      , androidx.cardview.widget.CardView thermometerCard
      , android.widget.TextView thermometerTextView
      , android.widget.TextView tvDistanceUnit
      , android.widget.TextView tvPressureUnit
      , android.widget.TextView tvSPOUnit
      , android.widget.TextView tvUnit1
  ) {
    // Must run before the assignments: ViewDataBinding records the component and root and sizes
    // its observer table from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodPressureCard = bloodPressureCard;
    this.bloodPressureTextView = bloodPressureTextView;
    this.caloriesCard = caloriesCard;
    this.caloriesTextView = caloriesTextView;
    this.distanceCard = distanceCard;
    this.distanceTextView = distanceTextView;
    this.editModulesButton = editModulesButton;
    this.imgDistance = imgDistance;
    this.imgOximeter = imgOximeter;
    this.imgPressure = imgPressure;
    this.imgPulse = imgPulse;
    this.imgSPO = imgSPO;
    this.imgThermomether = imgThermomether;
    this.imgWalkingMan = imgWalkingMan;
    this.lefunAutoSwitch = lefunAutoSwitch;
    this.oximeterCard = oximeterCard;
    this.oximeterTextView = oximeterTextView;
    this.pulseCard = pulseCard;
    this.pulseTextView = pulseTextView;
    this.stepsCard = stepsCard;
    this.stepsTextView = stepsTextView;
    this.thermometerCard = thermometerCard;
    this.thermometerTextView = thermometerTextView;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvPressureUnit = tvPressureUnit;
    this.tvSPOUnit = tvSPOUnit;
    this.tvUnit1 = tvUnit1;
  }

  @NonNull
  public static FragmentLefunOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentLefunOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or at the two-argument variant below with the
    // fragment_lefun_overview layout id.
    return ViewDataBinding.<FragmentLefunOverviewBinding>inflateInternal(inflater, com.solrito.dennpro.R.layout.fragment_lefun_overview, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentLefunOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Example: inflate(inflater) passes a null parent and attachToRoot false, so the returned
    // binding's root has no parent until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentLefunOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLefunOverviewBinding>inflateInternal(inflater, com.solrito.dennpro.R.layout.fragment_lefun_overview, null, false, component);
  }
  @NonNull
  public static FragmentLefunOverviewBinding bind(@NonNull View view) {
    // Builds the binding around an already inflated view, so nothing is inflated twice.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentLefunOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for this layout; the result is then
    // cast to this type.
    return (FragmentLefunOverviewBinding)bind(component, view, com.solrito.dennpro.R.layout.fragment_lefun_overview);
  }
}
