/*
 * Gives typed access to the views of the fragment_air_beat_equalizer layout, each kept in a public
 * final field. These include a Spinner, a header card, five TextViews hz1 to hz5, five
 * VerticalSeekBars seek1 to seek5, a LinearLayout and a BarVisualizer. The inflate overloads build
 * the hierarchy through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing
 * root through ViewDataBinding.bind, all with R.layout.fragment_air_beat_equalizer. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.solrito.dennpro.R;
import com.solrito.dennpro.widget.seekbar.VerticalSeekBar;

public abstract class FragmentAirBeatEqualizerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final Spinner equalizerSpinner;

  @NonNull
  public final CardView headerCardView;

  @NonNull
  public final TextView hz1;

  @NonNull
  public final TextView hz2;

  @NonNull
  public final TextView hz3;

  @NonNull
  public final TextView hz4;

  @NonNull
  public final TextView hz5;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View line;

  @NonNull
  public final BarVisualizer musicWave;

  @NonNull
  public final VerticalSeekBar seek1;

  @NonNull
  public final VerticalSeekBar seek2;

  @NonNull
  public final VerticalSeekBar seek3;

  @NonNull
  public final VerticalSeekBar seek4;

  @NonNull
  public final VerticalSeekBar seek5;

  @NonNull
  public final LinearLayout seekBarLayout;

  /**
   * The seventeen views follow the three values handed to ViewDataBinding. hz1 to hz5 share one
   * type and seek1 to seek5 another, so swapping two of them, say seek2 and seek3, compiles yet
   * binds each field to the other view.
   */
  protected FragmentAirBeatEqualizerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clParent, Spinner equalizerSpinner,
      CardView headerCardView, TextView hz1, TextView hz2, TextView hz3, TextView hz4, TextView hz5,
      ImageView imageView, View line, BarVisualizer musicWave, VerticalSeekBar seek1,
      VerticalSeekBar seek2, VerticalSeekBar seek3, VerticalSeekBar seek4, VerticalSeekBar seek5,
      LinearLayout seekBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.equalizerSpinner = equalizerSpinner;
    this.headerCardView = headerCardView;
    this.hz1 = hz1;
    this.hz2 = hz2;
    this.hz3 = hz3;
    this.hz4 = hz4;
    this.hz5 = hz5;
    this.imageView = imageView;
    this.line = line;
    this.musicWave = musicWave;
    this.seek1 = seek1;
    this.seek2 = seek2;
    this.seek3 = seek3;
    this.seek4 = seek4;
    this.seek5 = seek5;
    this.seekBarLayout = seekBarLayout;
  }

  /**
   * A fragment's onCreateView commonly passes its container here with attachToRoot false; the
   * container then only supplies layout parameters. With true, the view is added to the container
   * immediately.
   */
  @NonNull
  public static FragmentAirBeatEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAirBeatEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAirBeatEqualizerBinding>inflateInternal(inflater, R.layout.fragment_air_beat_equalizer, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and false, so the hierarchy comes back detached with no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentAirBeatEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAirBeatEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAirBeatEqualizerBinding>inflateInternal(inflater, R.layout.fragment_air_beat_equalizer, null, false, component);
  }

  /**
   * Wraps a hierarchy that already exists instead of inflating. The view should be the root
   * inflated from fragment_air_beat_equalizer, and the two-argument form casts the library's
   * result to this type.
   */
  public static FragmentAirBeatEqualizerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAirBeatEqualizerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAirBeatEqualizerBinding)bind(component, view, R.layout.fragment_air_beat_equalizer);
  }
}
