/*
 * Data binding for the dialog_working_mode layout, holding a RecyclerView, an add button and a
 * title view. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout's id.
 * Each bind overload ends in ViewDataBinding.bind with that same id. The overloads without a
 * component argument fill it in from DataBindingUtil.getDefaultComponent(), so the deprecated
 * overloads are needed only to choose a component explicitly.
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lock.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogWorkingModeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final ShapeTextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  /**
   * All three views are resolved by the subclass before this constructor runs, so these fields are
   * final and never change afterwards.
   */
  public DialogWorkingModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContainer, ShapeTextView tvAdd, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContainer = rvContainer;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogWorkingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWorkingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; with a null root it is never
    // attached.
    return ViewDataBinding.<DialogWorkingModeBinding>inflateInternal(inflater, R.layout.dialog_working_mode, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWorkingModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWorkingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view stands alone and lacks a parent's layout params.
    return ViewDataBinding.<DialogWorkingModeBinding>inflateInternal(inflater, R.layout.dialog_working_mode, null, false, component);
  }

  public static DialogWorkingModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWorkingModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from dialog_working_mode, since the binding is found
    // through that layout id.
    return (DialogWorkingModeBinding)bind(component, view, R.layout.dialog_working_mode);
  }
}
