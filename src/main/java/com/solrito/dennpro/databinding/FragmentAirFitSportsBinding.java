/*
 * Holds typed, final references to the views of the fragment_air_fit_sports layout: two
 * ConstraintLayouts, an ImageView, a CardView and seven TextViews. Static factories build an
 * instance either by inflating that layout or by wrapping a view already inflated from it. Each
 * non-deprecated overload fills in DataBindingUtil's default component and forwards to a
 * deprecated one, which calls ViewDataBinding.inflateInternal or bind with the same layout id. A
 * concrete subclass supplies the views through the protected constructor.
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
public abstract class FragmentAirFitSportsBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHour;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMinute;

  @NonNull
  public final android.widget.ImageView imgTime;

  @NonNull
  public final androidx.cardview.widget.CardView sportsCard;

  @NonNull
  public final android.widget.TextView tvSportTitle;

  @NonNull
  public final android.widget.TextView tvTimeCount;

  @NonNull
  public final android.widget.TextView tvTimeMinuteCount;

  @NonNull
  public final android.widget.TextView tvTimeMinuteUnit;

  @NonNull
  public final android.widget.TextView tvTimeSecondsCount;

  @NonNull
  public final android.widget.TextView tvTimeSecondsUnit;

  @NonNull
  public final android.widget.TextView tvTimeUnit;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it. Each view is assigned to its field by position, so a subclass must pass them in
   * exactly this order.
   */
  protected FragmentAirFitSportsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clHour
      , androidx.constraintlayout.widget.ConstraintLayout clMinute
      , android.widget.ImageView imgTime
      , androidx.cardview.widget.CardView sportsCard
      , android.widget.TextView tvSportTitle
      , android.widget.TextView tvTimeCount
      , android.widget.TextView tvTimeMinuteCount
      , android.widget.TextView tvTimeMinuteUnit
      , android.widget.TextView tvTimeSecondsCount
      , android.widget.TextView tvTimeSecondsUnit
      , android.widget.TextView tvTimeUnit
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHour = clHour;
    this.clMinute = clMinute;
    this.imgTime = imgTime;
    this.sportsCard = sportsCard;
    this.tvSportTitle = tvSportTitle;
    this.tvTimeCount = tvTimeCount;
    this.tvTimeMinuteCount = tvTimeMinuteCount;
    this.tvTimeMinuteUnit = tvTimeMinuteUnit;
    this.tvTimeSecondsCount = tvTimeSecondsCount;
    this.tvTimeSecondsUnit = tvTimeSecondsUnit;
    this.tvTimeUnit = tvTimeUnit;
  }

  /**
   * Uses the app's default DataBindingComponent. When attachToRoot is false, the parent only
   * supplies layout params.
   */
  @NonNull
  public static FragmentAirFitSportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentAirFitSportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or below with the fragment_air_fit_sports layout id, so
    // changing that id changes which layout all the overloads inflate.
    return ViewDataBinding.<FragmentAirFitSportsBinding>inflateInternal(inflater, com.solrito.dennpro.R.layout.fragment_air_fit_sports, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the result is detached and gets no parent layout params.
   */
  @NonNull
  public static FragmentAirFitSportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentAirFitSportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAirFitSportsBinding>inflateInternal(inflater, com.solrito.dennpro.R.layout.fragment_air_fit_sports, null, false, component);
  }
  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentAirFitSportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentAirFitSportsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library can pick the binding class that matches this layout;
    // the result is then cast to this type.
    return (FragmentAirFitSportsBinding)bind(component, view, com.solrito.dennpro.R.layout.fragment_air_fit_sports);
  }
}
