/*
 * Base binding for a list row that exposes a single title view. The static bind and inflate
 * overloads pass one layout id to the library, adding DataBindingUtil's default component when
 * none is given.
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

public abstract class ItemGuardianshaipAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount comes from the subclass as 0, and tvTitle is stored as passed.
   */
  public ItemGuardianshaipAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemGuardianshaipAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGuardianshaipAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGuardianshaipAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the layout id to its binding class. The cast assumes that id maps to
    // this type.
    return (ItemGuardianshaipAppBinding)bind(component, view, 2131427438);
  }

  @NonNull
  @Deprecated
  public static ItemGuardianshaipAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters.
    return ViewDataBinding.<ItemGuardianshaipAppBinding>inflateInternal(inflater, 2131427438, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGuardianshaipAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGuardianshaipAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the row unattached and without container layout parameters.
    return ViewDataBinding.<ItemGuardianshaipAppBinding>inflateInternal(inflater, 2131427438, null, false, component);
  }
}
