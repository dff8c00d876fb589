/*
 * Exposes the image and title views of the dialog_nfc layout, plus static inflate and bind entry
 * points. Every inflate path reaches ViewDataBinding.inflateInternal with that layout id, and
 * every bind path reaches ViewDataBinding.bind. The two final view fields are filled once, by the
 * subclass constructor, after the views have been found.
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lock.R;

public abstract class DialogNfcBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNfc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The base constructor must run before the views are stored, so ViewDataBinding holds the root
   * and component before the fields are set.
   */
  public DialogNfcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNfc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNfc = ivNfc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogNfcBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, and through the deprecated overload inflates with no
    // parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated views are added to root. If it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNfcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNfcBinding>inflateInternal(inflater, R.layout.dialog_nfc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is unattached until the caller adds it.
    return ViewDataBinding.<DialogNfcBinding>inflateInternal(inflater, R.layout.dialog_nfc, null, false, component);
  }

  public static DialogNfcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static DialogNfcBinding bind(@NonNull View view, @Nullable Object component) {
    // This works only for a view inflated from dialog_nfc; the cast is unchecked against other
    // layouts.
    return (DialogNfcBinding)bind(component, view, R.layout.dialog_nfc);
  }
}
