/*
 * Binds the dialog_switch_users layout through the data binding library and exposes its confirm
 * button and list as fields. The static inflate and bind methods hand the layout id to
 * ViewDataBinding, which locates the views and returns the concrete binding. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent(), so callers never have to supply
 * one.
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lock.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogSwitchUsersBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final RecyclerView rvContainer;

  /**
   * The views arrive already located by the subclass; _localFieldCount goes to ViewDataBinding,
   * which uses it to size its table of observed fields.
   */
  public DialogSwitchUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView btnConfirm, RecyclerView rvContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.rvContainer = rvContainer;
  }

  @NonNull
  public static DialogSwitchUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component-free overload forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSwitchUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; the view joins root only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogSwitchUsersBinding>inflateInternal(inflater, R.layout.dialog_switch_users, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSwitchUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSwitchUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the view comes back detached and has no layout
    // params from a parent.
    return ViewDataBinding.<DialogSwitchUsersBinding>inflateInternal(inflater, R.layout.dialog_switch_users, null, false, component);
  }

  public static DialogSwitchUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSwitchUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_switch_users, since the library
    // resolves the binding from that layout id.
    return (DialogSwitchUsersBinding)bind(component, view, R.layout.dialog_switch_users);
  }
}
