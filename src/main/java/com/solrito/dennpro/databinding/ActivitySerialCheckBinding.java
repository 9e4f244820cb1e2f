/*
 * Declares the typed view fields of the serial-number check screen: a loading spinner, a QR scan
 * button, a save button and a text field for the serial number. It also provides the static ways
 * to get a binding for that screen. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the activity_serial_check layout id. Every bind overload ends in ViewDataBinding.bind with
 * that same id. The overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.solrito.dennpro.R;

/**
 * The four view fields are final and set only in the constructor, so a binding keeps the same
 * views for its whole life.
 */
public abstract class ActivitySerialCheckBinding extends ViewDataBinding {
  @NonNull
  public final SpinKitView nowLoading;

  @NonNull
  public final Button qrScanButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText serialNumberEditText;

  /**
   * _localFieldCount goes straight to the base class; ActivitySerialCheckBindingImpl passes 0
   * because it observes no fields.
   */
  protected ActivitySerialCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
      , SpinKitView nowLoading
      , Button qrScanButton
      , Button saveButton
      , EditText serialNumberEditText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nowLoading = nowLoading;
    this.qrScanButton = qrScanButton;
    this.saveButton = saveButton;
    this.serialNumberEditText = serialNumberEditText;
  }

  @NonNull
  public static ActivitySerialCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the inflated view to root, while false only
    // uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySerialCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed on untyped; the layout id alone decides which binding is built.
    return ViewDataBinding.<ActivitySerialCheckBinding>inflateInternal(inflater, R.layout.activity_serial_check, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySerialCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySerialCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated view is returned detached.
    return ViewDataBinding.<ActivitySerialCheckBinding>inflateInternal(inflater, R.layout.activity_serial_check, null, false, component);
  }

  public static ActivitySerialCheckBinding bind(@NonNull View view) {
    // The view must already have been inflated from activity_serial_check.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySerialCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_serial_check; a view from another layout
    // yields a different binding class or none.
    return (ActivitySerialCheckBinding)bind(component, view, R.layout.activity_serial_check);
  }
}
