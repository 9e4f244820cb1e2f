/*
 * Abstract binding for R.layout.activity_please_wait that exposes no view fields, so apart from
 * the root it offers only inflate and bind factories for that layout. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). They forward to the deprecated
 * forms, which pass this layout id to ViewDataBinding.inflateInternal or bind.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrito.dennpro.R;

public abstract class ActivityPleaseWaitBinding extends ViewDataBinding {
  /**
   * Takes no views beyond the root, which the base constructor receives along with the local field
   * count.
   */
  protected ActivityPleaseWaitBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPleaseWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated views are added under root; the default component is
    // supplied here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPleaseWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPleaseWaitBinding>inflateInternal(inflater, R.layout.activity_please_wait, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPleaseWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPleaseWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityPleaseWaitBinding>inflateInternal(inflater, R.layout.activity_please_wait, null, false, component);
  }

  public static ActivityPleaseWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPleaseWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an activity_please_wait tree.
    return (ActivityPleaseWaitBinding)bind(component, view, R.layout.activity_please_wait);
  }
}
