/*
 * Exposes the item_switch_user layout's title TextView through a data-binding type whose concrete
 * subclass is ItemSwitchUserBindingImpl. Each factory fixes the layout id
 * R.layout.item_switch_user and defaults the binding component to
 * DataBindingUtil.getDefaultComponent(). New trees go through ViewDataBinding.inflateInternal, and
 * existing ones through ViewDataBinding.bind.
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

public abstract class ItemSwitchUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  public ItemSwitchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params for the root; when attachToRoot is false, the caller still
    // has to add the root to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSwitchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSwitchUserBinding>inflateInternal(inflater, R.layout.item_switch_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSwitchUserBinding>inflateInternal(inflater, R.layout.item_switch_user, null, false, component);
  }

  public static ItemSwitchUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwitchUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the base bind returns to this type, so view must be the root of an
    // item_switch_user tree.
    return (ItemSwitchUserBinding)bind(component, view, R.layout.item_switch_user);
  }
}
