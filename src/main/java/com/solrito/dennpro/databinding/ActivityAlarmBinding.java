/*
 * Binds the activity_alarm layout: three numbered slots, each with a caption text view, a time
 * text view, a setup button and a remove button, plus textView12 and a SpinKit spinner named
 * nowConnecting. inflate builds the layout and its binding, and bind wraps an existing tree; both
 * go through ViewDataBinding with R.layout.activity_alarm. ActivityAlarmBindingImpl extends this
 * class and fills the fields from views it finds by id.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.solrito.dennpro.R;

public abstract class ActivityAlarmBinding extends ViewDataBinding {
  @NonNull
  public final TextView caption1;

  @NonNull
  public final TextView caption2;

  @NonNull
  public final TextView caption3;

  @NonNull
  public final SpinKitView nowConnecting;

  @NonNull
  public final Button remove1;

  @NonNull
  public final Button remove2;

  @NonNull
  public final Button remove3;

  @NonNull
  public final Button setup1;

  @NonNull
  public final Button setup2;

  @NonNull
  public final Button setup3;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView timeTextView1;

  @NonNull
  public final TextView timeTextView2;

  @NonNull
  public final TextView timeTextView3;

  /**
   * Takes fourteen views in alphabetical order of name, so the numbered groups are split. All
   * captions come first, then nowConnecting, then the remove, setup and time views, with
   * textView12 before the time views. Callers must pass the views in exactly this order.
   */
  protected ActivityAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caption1, TextView caption2, TextView caption3, SpinKitView nowConnecting,
      Button remove1, Button remove2, Button remove3, Button setup1, Button setup2, Button setup3,
      TextView textView12, TextView timeTextView1, TextView timeTextView2, TextView timeTextView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption1 = caption1;
    this.caption2 = caption2;
    this.caption3 = caption3;
    this.nowConnecting = nowConnecting;
    this.remove1 = remove1;
    this.remove2 = remove2;
    this.remove3 = remove3;
    this.setup1 = setup1;
    this.setup2 = setup2;
    this.setup3 = setup3;
    this.textView12 = textView12;
    this.timeTextView1 = timeTextView1;
    this.timeTextView2 = timeTextView2;
    this.timeTextView3 = timeTextView3;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with DataBindingUtil.getDefaultComponent(), which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlarmBinding>inflateInternal(inflater, R.layout.activity_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller must add binding.getRoot() to the
    // screen itself.
    return ViewDataBinding.<ActivityAlarmBinding>inflateInternal(inflater, R.layout.activity_alarm, null, false, component);
  }

  public static ActivityAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding that DataBindingUtil resolves for the view is cast to this type, so the view
    // should be the root of an activity_alarm tree.
    return (ActivityAlarmBinding)bind(component, view, R.layout.activity_alarm);
  }
}
