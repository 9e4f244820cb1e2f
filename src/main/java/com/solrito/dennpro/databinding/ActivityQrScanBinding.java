/*
 * Abstract binding for R.layout.activity_qr_scan whose single exposed view is qrScanView, a
 * CodeScannerView, assigned once by the subclass constructor. Instances come from inflate, which
 * builds a new tree from the layout, or from bind, which wraps a tree that already exists. The
 * overloads without a component argument substitute DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated forms, which pass the layout id to ViewDataBinding.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;
import com.solrito.dennpro.R;

public abstract class ActivityQrScanBinding extends ViewDataBinding {
  @NonNull
  public final CodeScannerView qrScanView;

  /**
   * Receives the scanner view after the subclass has found it; the base constructor must run
   * before the field is set.
   */
  protected ActivityQrScanBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CodeScannerView qrScanView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrScanView = qrScanView;
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands this layout's id to ViewDataBinding.inflateInternal; with attachToRoot true, the new
    // views are added under root.
    return ViewDataBinding.<ActivityQrScanBinding>inflateInternal(inflater, R.layout.activity_qr_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the caller must place the returned root into a
    // hierarchy itself.
    return ViewDataBinding.<ActivityQrScanBinding>inflateInternal(inflater, R.layout.activity_qr_scan, null, false, component);
  }

  public static ActivityQrScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an activity_qr_scan tree.
    return (ActivityQrScanBinding)bind(component, view, R.layout.activity_qr_scan);
  }
}
