/*
 * Abstract binding for the fragment_lefun_sports layout. It holds final references to the layout's
 * hour and minute containers, time image, sports card and time count and unit text views. A
 * concrete subclass fills these through the protected constructor after mapping the inflated
 * views. The static inflate overloads create the view hierarchy from
 * R.layout.fragment_lefun_sports. The bind overloads wrap a view that has already been inflated.
 * Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), so that twin does the actual inflation or lookup.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrito.dennpro.R;

public abstract class FragmentLefunSportsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHour;

  @NonNull
  public final ConstraintLayout clMinute;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final CardView sportsCard;

  @NonNull
  public final TextView tvSportTitle;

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

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields. Each view
   * argument is stored unchanged in the same-named field.
   */
  protected FragmentLefunSportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHour, ConstraintLayout clMinute, ImageView imgTime, CardView sportsCard,
      TextView tvSportTitle, TextView tvTimeCount, TextView tvTimeMinuteCount,
      TextView tvTimeMinuteUnit, TextView tvTimeSecondsCount, TextView tvTimeSecondsUnit,
      TextView tvTimeUnit) {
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

  @NonNull
  public static FragmentLefunSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLefunSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, which may be null. When attachToRoot is true, the new views
    // are added to root.
    return ViewDataBinding.<FragmentLefunSportsBinding>inflateInternal(inflater, R.layout.fragment_lefun_sports, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLefunSportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLefunSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the views are created but not attached. The
    // caller must add the root view itself.
    return ViewDataBinding.<FragmentLefunSportsBinding>inflateInternal(inflater, R.layout.fragment_lefun_sports, null, false, component);
  }

  public static FragmentLefunSportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLefunSportsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from fragment_lefun_sports, then
    // casts it to this type.
    return (FragmentLefunSportsBinding)bind(component, view, R.layout.fragment_lefun_sports);
  }
}
