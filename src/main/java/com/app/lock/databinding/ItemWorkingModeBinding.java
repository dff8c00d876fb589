/*
 * Declares the binding type for item_working_mode. Its fields expose a SwipeRevealLayout, a title
 * frame and three text views, and its static factories always target R.layout.item_working_mode.
 * The inflate variants forward to ViewDataBinding.inflateInternal, and the bind variants forward
 * to ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() fills in when the caller passes
 * no component, and a subclass supplies the mapped views to the constructor.
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lock.R;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

public abstract class ItemWorkingModeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final SwipeRevealLayout swipe;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in alphabetical field order; a subclass passing mapped slots must match that
   * order, since all five are stored without checks.
   */
  public ItemWorkingModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitle, SwipeRevealLayout swipe, TextView tvDelete, TextView tvSet,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitle = flTitle;
    this.swipe = swipe;
    this.tvDelete = tvDelete;
    this.tvSet = tvSet;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemWorkingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWorkingModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload reaches this method with DataBindingUtil.getDefaultComponent()
    // as the component.
    return ViewDataBinding.<ItemWorkingModeBinding>inflateInternal(inflater, R.layout.item_working_mode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemWorkingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWorkingModeBinding>inflateInternal(inflater, R.layout.item_working_mode, null, false, component);
  }

  public static ItemWorkingModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorkingModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind produced a binding for this layout, so view should be the
    // root of an item_working_mode tree.
    return (ItemWorkingModeBinding)bind(component, view, R.layout.item_working_mode);
  }
}
