/*
 * Exposes a title and a radio group with two buttons from the dialog_pay_way layout. It also
 * offers static inflate and bind entry points. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload into
 * ViewDataBinding.bind. The four final fields are assigned once, in the constructor, by the
 * concrete subclass that has located the views.
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lock.R;

public abstract class DialogPayWayBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvTitle;

  /**
   * The base constructor runs first; then the two buttons, their group and the title are stored in
   * the order the subclass passes them.
   */
  public DialogPayWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton1, RadioButton radioButton2, RadioGroup radioGroup, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent, so the caller must attach the
    // result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only provides layout params and the
    // returned view stays detached.
    return ViewDataBinding.<DialogPayWayBinding>inflateInternal(inflater, R.layout.dialog_pay_way, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPayWayBinding>inflateInternal(inflater, R.layout.dialog_pay_way, null, false, component);
  }

  public static DialogPayWayBinding bind(@NonNull View view) {
    // Delegates with the default component to the deprecated overload, which performs the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static DialogPayWayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for the root of an inflated dialog_pay_way layout.
    return (DialogPayWayBinding)bind(component, view, R.layout.dialog_pay_way);
  }
}
