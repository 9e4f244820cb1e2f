/*
 * Holds typed references to the views of the activity_modules_edit layout, reached by inflating
 * that layout or by attaching to an existing view of it. Each public field is final and filled
 * once by the protected constructor, which a concrete subclass calls with the views it located.
 * The overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads. Those pass R.layout.activity_modules_edit to ViewDataBinding to obtain the
 * concrete instance.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.solrito.dennpro.R;

/**
 * Abstract: instances come only from the static inflate and bind methods.
 */
public abstract class ActivityModulesEditBinding extends ViewDataBinding {
  @NonNull
  public final CardView bloodPressureCard;

  @NonNull
  public final TextView bloodPressureTextView;

  @NonNull
  public final CardView caloriesCard;

  @NonNull
  public final TextView caloriesTextView;

  @NonNull
  public final LinearLayout disabledModulesLayout;

  @NonNull
  public final CardView distanceCard;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final LinearLayout enabledModulesLayout;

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
  public final SpinKitView nowLoading;

  @NonNull
  public final CardView pulseCard;

  @NonNull
  public final TextView pulseTextView;

  @NonNull
  public final CardView stepsCard;

  @NonNull
  public final TextView stepsTextView;

  @NonNull
  public final TextView tvActiveModules;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvPressureUnit;

  @NonNull
  public final TextView tvSPOUnit;

  @NonNull
  public final TextView tvTurnOffModules;

  @NonNull
  public final TextView tvUnit1;

  /**
   * Arguments arrive in the alphabetical order of the field names. Because many parameters share
   * the TextView, ImageView or CardView type, a reordered call compiles but binds the wrong views.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityModulesEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bloodPressureCard, TextView bloodPressureTextView, CardView caloriesCard,
      TextView caloriesTextView, LinearLayout disabledModulesLayout, CardView distanceCard,
      TextView distanceTextView, LinearLayout enabledModulesLayout, ImageView imgDistance,
      ImageView imgPressure, ImageView imgPulse, ImageView imgSPO, ImageView imgWalkingMan,
      SpinKitView nowLoading, CardView pulseCard, TextView pulseTextView, CardView stepsCard,
      TextView stepsTextView, TextView tvActiveModules, TextView tvDistanceUnit,
      TextView tvPressureUnit, TextView tvSPOUnit, TextView tvTurnOffModules, TextView tvUnit1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodPressureCard = bloodPressureCard;
    this.bloodPressureTextView = bloodPressureTextView;
    this.caloriesCard = caloriesCard;
    this.caloriesTextView = caloriesTextView;
    this.disabledModulesLayout = disabledModulesLayout;
    this.distanceCard = distanceCard;
    this.distanceTextView = distanceTextView;
    this.enabledModulesLayout = enabledModulesLayout;
    this.imgDistance = imgDistance;
    this.imgPressure = imgPressure;
    this.imgPulse = imgPulse;
    this.imgSPO = imgSPO;
    this.imgWalkingMan = imgWalkingMan;
    this.nowLoading = nowLoading;
    this.pulseCard = pulseCard;
    this.pulseTextView = pulseTextView;
    this.stepsCard = stepsCard;
    this.stepsTextView = stepsTextView;
    this.tvActiveModules = tvActiveModules;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvPressureUnit = tvPressureUnit;
    this.tvSPOUnit = tvSPOUnit;
    this.tvTurnOffModules = tvTurnOffModules;
    this.tvUnit1 = tvUnit1;
  }

  /**
   * If attachToRoot is true the layout is added to root; otherwise root only provides layout
   * parameters, and null is allowed.
   */
  @NonNull
  public static ActivityModulesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant with a caller-supplied component; inflateInternal inflates
   * activity_modules_edit and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ActivityModulesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModulesEditBinding>inflateInternal(inflater, R.layout.activity_modules_edit, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the returned layout is unattached and has no parent layout parameters.
   */
  @NonNull
  public static ActivityModulesEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModulesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here matches the detached result of the overload above.
    return ViewDataBinding.<ActivityModulesEditBinding>inflateInternal(inflater, R.layout.activity_modules_edit, null, false, component);
  }

  /**
   * Attaches to the root view of an already inflated activity_modules_edit layout, with the
   * default component.
   */
  public static ActivityModulesEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModulesEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base-class bind is typed as ViewDataBinding.
    return (ActivityModulesEditBinding)bind(component, view, R.layout.activity_modules_edit);
  }
}
