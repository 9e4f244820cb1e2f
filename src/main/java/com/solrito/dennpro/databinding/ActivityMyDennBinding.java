/*
 * Holds typed references to the six views of the activity_my_denn layout, obtained by inflating
 * that layout or by attaching to a view already inflated from it. The protected constructor fills
 * each final field once from a concrete subclass. The inflate and bind overloads without a
 * component delegate with DataBindingUtil.getDefaultComponent() to deprecated overloads, which
 * pass R.layout.activity_my_denn to ViewDataBinding.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrito.dennpro.R;

public abstract class ActivityMyDennBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTextView;

  /**
   * Despite its name this is a WebView, so its content is loaded as web content rather than set as
   * text.
   */
  @NonNull
  public final WebView descriptionTextView;

  @NonNull
  public final ImageView myDennImageView;

  @NonNull
  public final EditText promocodeEditText;

  @NonNull
  public final TextView promocodesTitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * View parameters follow the alphabetical order of the fields, and several are TextViews, so a
   * swap compiles but binds the wrong view.
   */
  protected ActivityMyDennBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTextView, WebView descriptionTextView, ImageView myDennImageView,
      EditText promocodeEditText, TextView promocodesTitleTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.descriptionTextView = descriptionTextView;
    this.myDennImageView = myDennImageView;
    this.promocodeEditText = promocodeEditText;
    this.promocodesTitleTextView = promocodesTitleTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only lends layout
   * parameters.
   */
  @NonNull
  public static ActivityMyDennBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload accepting a custom component; inflateInternal inflates activity_my_denn
   * and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ActivityMyDennBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyDennBinding>inflateInternal(inflater, R.layout.activity_my_denn, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and no parent layout parameters.
   */
  @NonNull
  public static ActivityMyDennBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDennBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyDennBinding>inflateInternal(inflater, R.layout.activity_my_denn, null, false, component);
  }

  /**
   * For the root view of an existing activity_my_denn layout, using the default component.
   */
  public static ActivityMyDennBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDennBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base-class bind returns a ViewDataBinding.
    return (ActivityMyDennBinding)bind(component, view, R.layout.activity_my_denn);
  }
}
