/*
 * Exposes the cancel button, confirm button and content text of the dialog_open_lock layout. It
 * also offers static inflate and bind entry points. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind. The three final fields are set once, by the subclass constructor, in the
 * order cancel, confirm, content.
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

import com.app.lock.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogOpenLockBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnCancel;

  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * Calls ViewDataBinding's constructor before assigning, because the base class must know the
   * root and component first.
   */
  public DialogOpenLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView btnCancel, ShapeTextView btnConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogOpenLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the layout is inflated with no parent and left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOpenLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the inflated layout to root straight away.
    return ViewDataBinding.<DialogOpenLockBinding>inflateInternal(inflater, R.layout.dialog_open_lock, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogOpenLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOpenLockBinding>inflateInternal(inflater, R.layout.dialog_open_lock, null, false, component);
  }

  public static DialogOpenLockBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload below does the actual cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static DialogOpenLockBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a root view of an inflated dialog_open_lock layout; any other view breaks the
    // cast.
    return (DialogOpenLockBinding)bind(component, view, R.layout.dialog_open_lock);
  }
}
