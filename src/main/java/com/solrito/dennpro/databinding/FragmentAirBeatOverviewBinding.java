/*
 * Declares typed view references for the fragment_air_beat_overview layout and the static entry
 * points that create them. The inflate overloads build that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view already inflated from
 * it. The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. The constructor only stores the eleven views it receives, so whichever subclass
 * builds the binding decides which view lands in which field.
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

public abstract class FragmentAirBeatOverviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeNameMenuTextView;

  @NonNull
  public final TextView connectionStatusTextView;

  @NonNull
  public final ImageView deviceImageView;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final TextView equalizerMenuTextView;

  @NonNull
  public final ImageView ivConnectionReconnect;

  @NonNull
  public final CardView overviewCardView;

  @NonNull
  public final ConstraintLayout overviewParent;

  @NonNull
  public final TextView settingsMenuTextView;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final View viewLine;

  /**
   * Protected, so instances come only through a subclass. Each view is stored as-is into a final
   * public field, and _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected FragmentAirBeatOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changeNameMenuTextView, TextView connectionStatusTextView,
      ImageView deviceImageView, TextView deviceNameTextView, TextView equalizerMenuTextView,
      ImageView ivConnectionReconnect, CardView overviewCardView, ConstraintLayout overviewParent,
      TextView settingsMenuTextView, TextView tvBattery, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeNameMenuTextView = changeNameMenuTextView;
    this.connectionStatusTextView = connectionStatusTextView;
    this.deviceImageView = deviceImageView;
    this.deviceNameTextView = deviceNameTextView;
    this.equalizerMenuTextView = equalizerMenuTextView;
    this.ivConnectionReconnect = ivConnectionReconnect;
    this.overviewCardView = overviewCardView;
    this.overviewParent = overviewParent;
    this.settingsMenuTextView = settingsMenuTextView;
    this.tvBattery = tvBattery;
    this.viewLine = viewLine;
  }

  /**
   * With a non-null root, root is used to build the inflated view's LayoutParams. attachToRoot
   * true also adds the view as a child of root.
   */
  public static FragmentAirBeatOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAirBeatOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAirBeatOverviewBinding>inflateInternal(inflater, R.layout.fragment_air_beat_overview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so layout_ attributes on the layout's top view are not
   * turned into LayoutParams until the view is added somewhere.
   */
  public static FragmentAirBeatOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAirBeatOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAirBeatOverviewBinding>inflateInternal(inflater, R.layout.fragment_air_beat_overview, null, false, component);
  }

  /**
   * The view should be the top view of a fragment_air_beat_overview inflation, and the result is
   * cast to this type.
   */
  public static FragmentAirBeatOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAirBeatOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAirBeatOverviewBinding)bind(component, view, R.layout.fragment_air_beat_overview);
  }
}
