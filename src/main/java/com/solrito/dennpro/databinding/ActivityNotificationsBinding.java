/*
 * Abstract binding for R.layout.activity_notifications that holds the container, switch and
 * divider views as public final fields. These fields are assigned once, by the subclass
 * constructor, and never reassigned. Instances come from inflate, which builds a new view tree
 * from the layout, or from bind, which wraps a tree that already exists. The overloads without a
 * component argument substitute DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated forms that take one. Those forms pass this layout's id to
 * ViewDataBinding.inflateInternal or bind.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrito.dennpro.R;

/**
 * Binding for R.layout.activity_notifications: nine per-app Switch fields and eight divider
 * Views inside appsListLayout.
 */
public abstract class ActivityNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appsListLayout;

  @NonNull
  public final Switch callSwitch;

  @NonNull
  public final Switch facebookSwitch;

  @NonNull
  public final Switch gmailSwitch;

  @NonNull
  public final Switch instagramSwitch;

  /**
   * The dividers are typed as plain View, so only View methods such as visibility changes are
   * available on them without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final Switch messageSwitch;

  @NonNull
  public final Switch otherAppsSwitch;

  @NonNull
  public final Switch skypeSwitch;

  @NonNull
  public final Switch twitterSwitch;

  @NonNull
  public final Switch whatsappSwitch;

  /**
   * Parameters arrive in alphabetical order of the field names, which differs from the layout's
   * slot order. The subclass reorders its bindings array to match, so adding, removing or renaming
   * a view changes this signature and that call together.
   */
  protected ActivityNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appsListLayout, Switch callSwitch, Switch facebookSwitch, Switch gmailSwitch,
      Switch instagramSwitch, View line1, View line2, View line3, View line4, View line5,
      View line6, View line7, View line8, Switch messageSwitch, Switch otherAppsSwitch,
      Switch skypeSwitch, Switch twitterSwitch, Switch whatsappSwitch) {
    // The base constructor must run before any field is assigned; it receives the root view and
    // the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appsListLayout = appsListLayout;
    this.callSwitch = callSwitch;
    this.facebookSwitch = facebookSwitch;
    this.gmailSwitch = gmailSwitch;
    this.instagramSwitch = instagramSwitch;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.messageSwitch = messageSwitch;
    this.otherAppsSwitch = otherAppsSwitch;
    this.skypeSwitch = skypeSwitch;
    this.twitterSwitch = twitterSwitch;
    this.whatsappSwitch = whatsappSwitch;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; when attachToRoot is true, the new views are added
    // under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the caller must place the returned root into a
    // hierarchy itself.
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, null, false, component);
  }

  public static ActivityNotificationsBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_notifications instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of this layout's tree.
    return (ActivityNotificationsBinding)bind(component, view, R.layout.activity_notifications);
  }
}
