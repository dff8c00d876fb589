/*
 * Exposes the views of the dialog_save_mode layout: a confirm button, a text input and a radio
 * group with two buttons. It also offers static inflate and bind entry points. Each inflate
 * overload reaches ViewDataBinding.inflateInternal with that layout id, and each bind overload
 * reaches ViewDataBinding.bind. The five final fields are set once, by the subclass constructor,
 * after the views have been found in the tree.
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lock.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogSaveModeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final ShapeEditText etInput;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Stores the views only after ViewDataBinding's constructor has run, in the order confirm,
   * input, first button, second button, group.
   */
  public DialogSaveModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView btnConfirm, ShapeEditText etInput, RadioButton radioButton1,
      RadioButton radioButton2, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etInput = etInput;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
  }

  @NonNull
  public static DialogSaveModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on; the layout is then inflated with no parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSaveModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; the parent and attach choice stay with the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSaveModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, attachToRoot has no effect and the root view comes back detached.
    return ViewDataBinding.<DialogSaveModeBinding>inflateInternal(inflater, R.layout.dialog_save_mode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSaveModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent means the returned root still has to be added by the caller.
    return ViewDataBinding.<DialogSaveModeBinding>inflateInternal(inflater, R.layout.dialog_save_mode, null, false, component);
  }

  public static DialogSaveModeBinding bind(@NonNull View view) {
    // Uses the default component; the cast happens in the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static DialogSaveModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Holds only when view is the root of an inflated dialog_save_mode layout.
    return (DialogSaveModeBinding)bind(component, view, R.layout.dialog_save_mode);
  }
}
