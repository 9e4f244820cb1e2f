/*
 * Declares the view fields of the activity_lefun_modules_edit layout: cards, images and text views
 * for each measurement, two linear layouts, several unit labels and a loading spinner. The static
 * inflate and bind factories resolve the component, using DataBindingUtil's default when none is
 * given, and hand this layout's id to ViewDataBinding. ActivityLefunModulesEditBindingImpl builds
 * the object. It passes its mapped views to the protected constructor, which assigns each field
 * once.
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

public abstract class ActivityLefunModulesEditBinding extends ViewDataBinding {
  @NonNull
  public final CardView bloodOxygenCard;

  @NonNull
  public final ImageView bloodOxygenImage;

  @NonNull
  public final TextView bloodOxygenTextView;

  @NonNull
  public final CardView bloodPressureCard;

  @NonNull
  public final TextView bloodPressureTextView;

  @NonNull
  public final CardView caloriesCard;

  @NonNull
  public final TextView caloriesTextView;

  /**
   * One of the two LinearLayout fields; the other is enabledModulesLayout. Code that moves cards
   * between groups works through these two references.
   */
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

  /**
   * A SpinKitView from the com.github.ybq spinkit library, not a platform widget.
   */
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
  public final CardView temperatureCard;

  @NonNull
  public final ImageView temperatureImage;

  @NonNull
  public final TextView temperatureTextView;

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
   * Parameters are positional. ActivityLefunModulesEditBindingImpl passes bindings[18] first for
   * bloodOxygenCard, then the other slots in this exact order. If a parameter is reordered here
   * and the call there is left unchanged, views land in the wrong fields. A swap between two
   * TextViews would throw nothing, since only a type mismatch fails the cast.
   */
  protected ActivityLefunModulesEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView bloodOxygenCard, ImageView bloodOxygenImage,
      TextView bloodOxygenTextView, CardView bloodPressureCard, TextView bloodPressureTextView,
      CardView caloriesCard, TextView caloriesTextView, LinearLayout disabledModulesLayout,
      CardView distanceCard, TextView distanceTextView, LinearLayout enabledModulesLayout,
      ImageView imgDistance, ImageView imgPressure, ImageView imgPulse, ImageView imgSPO,
      ImageView imgWalkingMan, SpinKitView nowLoading, CardView pulseCard, TextView pulseTextView,
      CardView stepsCard, TextView stepsTextView, CardView temperatureCard,
      ImageView temperatureImage, TextView temperatureTextView, TextView tvActiveModules,
      TextView tvDistanceUnit, TextView tvPressureUnit, TextView tvSPOUnit,
      TextView tvTurnOffModules, TextView tvUnit1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodOxygenCard = bloodOxygenCard;
    this.bloodOxygenImage = bloodOxygenImage;
    this.bloodOxygenTextView = bloodOxygenTextView;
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
    this.temperatureCard = temperatureCard;
    this.temperatureImage = temperatureImage;
    this.temperatureTextView = temperatureTextView;
    this.tvActiveModules = tvActiveModules;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvPressureUnit = tvPressureUnit;
    this.tvSPOUnit = tvSPOUnit;
    this.tvTurnOffModules = tvTurnOffModules;
    this.tvUnit1 = tvUnit1;
  }

  @NonNull
  public static ActivityLefunModulesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLefunModulesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the new tree is added
    // to it.
    return ViewDataBinding.<ActivityLefunModulesEditBinding>inflateInternal(inflater, R.layout.activity_lefun_modules_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLefunModulesEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLefunModulesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root carries no parent layout parameters.
    return ViewDataBinding.<ActivityLefunModulesEditBinding>inflateInternal(inflater, R.layout.activity_lefun_modules_edit, null, false, component);
  }

  public static ActivityLefunModulesEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLefunModulesEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id, and the result is cast to this
    // type.
    return (ActivityLefunModulesEditBinding)bind(component, view, R.layout.activity_lefun_modules_edit);
  }
}
