/*
 * Exposes the views of fragment_air_fit_overview as final public fields and provides the inflate
 * and bind factories that produce them. A caller goes through the static methods, which pass the
 * layout ID to ViewDataBinding. FragmentAirFitOverviewBindingImpl then feeds the mapped views into
 * the protected constructor. The constructor's parameters follow the alphabetical field order, and
 * any subclass must pass views in that order.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrito.dennpro.R;

public abstract class FragmentAirFitOverviewBinding extends ViewDataBinding {
  /**
   * Typed as a Switch rather than a TextView, so callers can read or set its checked state and
   * attach a change listener.
   */
  @NonNull
  public final Switch airfitAutoSwitch;

  @NonNull
  public final CardView bloodPressureCard;

  @NonNull
  public final TextView bloodPressureTextView;

  @NonNull
  public final CardView caloriesCard;

  @NonNull
  public final TextView caloriesTextView;

  @NonNull
  public final CardView distanceCard;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final Button editModulesButton;

  @NonNull
  public final ImageView imgDistance;

  @NonNull
  public final ImageView imgPressure;

  @NonNull
  public final ImageView imgPulse;

  @NonNull
  public final ImageView imgSPO;

  @NonNull
  public final ImageView imgWalkingMan;

  @NonNull
  public final CardView pulseCard;

  @NonNull
  public final TextView pulseTextView;

  @NonNull
  public final CardView stepsCard;

  @NonNull
  public final TextView stepsTextView;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvPressureUnit;

  @NonNull
  public final TextView tvSPOUnit;

  @NonNull
  public final TextView tvUnit1;

  /**
   * Takes 21 views after the base-class arguments. A subclass passing them in another order still
   * compiles wherever the types match. For example, swapping two TextView arguments silently puts
   * each view in the other's field.
   */
  protected FragmentAirFitOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch airfitAutoSwitch, CardView bloodPressureCard,
      TextView bloodPressureTextView, CardView caloriesCard, TextView caloriesTextView,
      CardView distanceCard, TextView distanceTextView, Button editModulesButton,
      ImageView imgDistance, ImageView imgPressure, ImageView imgPulse, ImageView imgSPO,
      ImageView imgWalkingMan, CardView pulseCard, TextView pulseTextView, CardView stepsCard,
      TextView stepsTextView, TextView tvDistanceUnit, TextView tvPressureUnit, TextView tvSPOUnit,
      TextView tvUnit1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airfitAutoSwitch = airfitAutoSwitch;
    this.bloodPressureCard = bloodPressureCard;
    this.bloodPressureTextView = bloodPressureTextView;
    this.caloriesCard = caloriesCard;
    this.caloriesTextView = caloriesTextView;
    this.distanceCard = distanceCard;
    this.distanceTextView = distanceTextView;
    this.editModulesButton = editModulesButton;
    this.imgDistance = imgDistance;
    this.imgPressure = imgPressure;
    this.imgPulse = imgPulse;
    this.imgSPO = imgSPO;
    this.imgWalkingMan = imgWalkingMan;
    this.pulseCard = pulseCard;
    this.pulseTextView = pulseTextView;
    this.stepsCard = stepsCard;
    this.stepsTextView = stepsTextView;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvPressureUnit = tvPressureUnit;
    this.tvSPOUnit = tvSPOUnit;
    this.tvUnit1 = tvUnit1;
  }

  /**
   * Delegates with the default component, and inflateInternal then creates the views and the
   * binding in one step.
   */
  public static FragmentAirFitOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAirFitOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAirFitOverviewBinding>inflateInternal(inflater, R.layout.fragment_air_fit_overview, root, attachToRoot, component);
  }

  /**
   * No parent is supplied, so the returned root is detached and its layout_ attributes have no
   * LayoutParams yet.
   */
  public static FragmentAirFitOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAirFitOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAirFitOverviewBinding>inflateInternal(inflater, R.layout.fragment_air_fit_overview, null, false, component);
  }

  /**
   * Use when the view tree already exists. The view should be the root inflated from
   * fragment_air_fit_overview.
   */
  public static FragmentAirFitOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAirFitOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAirFitOverviewBinding)bind(component, view, R.layout.fragment_air_fit_overview);
  }
}
