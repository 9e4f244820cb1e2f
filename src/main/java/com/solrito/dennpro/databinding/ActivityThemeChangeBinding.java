/*
 * Gives typed access to the RadioGroup and six RadioButtons of the activity_theme_change layout,
 * each stored once by the protected constructor. The static factories either inflate that layout
 * through ViewDataBinding.inflateInternal or wrap an existing root through ViewDataBinding.bind,
 * always with R.layout.activity_theme_change. Overloads lacking a component argument fill it with
 * DataBindingUtil.getDefaultComponent(), which stays null until a default is set.
 */
package com.solrito.dennpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrito.dennpro.R;

public abstract class ActivityThemeChangeBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup ThemeGroup;

  @NonNull
  public final RadioButton defaultStyleButton;

  @NonNull
  public final RadioButton style1Button;

  @NonNull
  public final RadioButton style2Button;

  @NonNull
  public final RadioButton style3Button;

  @NonNull
  public final RadioButton style4Button;

  @NonNull
  public final RadioButton style5Button;

  /**
   * The seven views arrive by position after the three values handed to ViewDataBinding. The six
   * buttons share one type, so swapping two of them, say style2Button and style3Button, compiles
   * yet binds the wrong fields. ThemeGroup keeps its capitalised spelling as a field name.
   */
  protected ActivityThemeChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup ThemeGroup, RadioButton defaultStyleButton, RadioButton style1Button,
      RadioButton style2Button, RadioButton style3Button, RadioButton style4Button,
      RadioButton style5Button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ThemeGroup = ThemeGroup;
    this.defaultStyleButton = defaultStyleButton;
    this.style1Button = style1Button;
    this.style2Button = style2Button;
    this.style3Button = style3Button;
    this.style4Button = style4Button;
    this.style5Button = style5Button;
  }

  @NonNull
  public static ActivityThemeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThemeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThemeChangeBinding>inflateInternal(inflater, R.layout.activity_theme_change, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters stay unset until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static ActivityThemeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThemeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThemeChangeBinding>inflateInternal(inflater, R.layout.activity_theme_change, null, false, component);
  }

  public static ActivityThemeChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object and passed through unchanged; the result is cast on the
   * assumption that the view is the root of activity_theme_change.
   */
  @Deprecated
  public static ActivityThemeChangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityThemeChangeBinding)bind(component, view, R.layout.activity_theme_change);
  }
}
