/*
 * Declares a holder for a layout with a NestedScrollView, a ConstraintLayout field named main, two
 * FrameLayouts, an ImageView and four ShapeTextViews, plus static factories that build it for one
 * fixed layout resource. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call
 * ViewDataBinding.inflateInternal with that resource id. bind goes the same way through
 * ViewDataBinding.bind and casts the result to this type.
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLogo;

  @NonNull
  public final NestedScrollView homeScroll;

  @NonNull
  public final FrameLayout llMode;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView tvImg;

  @NonNull
  public final ShapeTextView tvMode;

  @NonNull
  public final ShapeTextView tvSet;

  @NonNull
  public final ShapeTextView tvSwitch;

  @NonNull
  public final ShapeTextView tvTips;

  /**
   * Stores views that were already looked up; _localFieldCount goes to the base class as the
   * number of observable fields it tracks.
   */
  public FragmentHomeBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull FrameLayout flLogo, @NonNull NestedScrollView homeScroll,
      @NonNull FrameLayout llMode, @NonNull ConstraintLayout main, @NonNull ImageView tvImg,
      @NonNull ShapeTextView tvMode, @NonNull ShapeTextView tvSet, @NonNull ShapeTextView tvSwitch,
      @NonNull ShapeTextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLogo = flLogo;
    this.homeScroll = homeScroll;
    this.llMode = llMode;
    this.main = main;
    this.tvImg = tvImg;
    this.tvMode = tvMode;
    this.tvSet = tvSet;
    this.tvSwitch = tvSwitch;
    this.tvTips = tvTips;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the new hierarchy is added to root during
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, 2131427433, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the result detached and give its root no parent layout params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, 2131427433, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The resource id tells the base bind which layout view must come from; view has to be the
    // root of that layout for the cast to succeed.
    return (FragmentHomeBinding)bind(component, view, 2131427433);
  }
}
