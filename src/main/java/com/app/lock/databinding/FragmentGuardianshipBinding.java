/*
 * Declares a holder for a layout with eleven child views, among them a chart, two RecyclerViews, a
 * tab layout and several text and image views, each kept in a final field. Instances are never
 * built directly: every inflate overload ends in ViewDataBinding.inflateInternal and both bind
 * overloads end in ViewDataBinding.bind, always with the same layout resource id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * component-taking ones, so all creation runs through one path per kind.
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class FragmentGuardianshipBinding extends ViewDataBinding {
  @NonNull
  public final AAChartView aacvUse;

  @NonNull
  public final ImageView ivAssociation;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ShapeFrameLayout llUse;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final RecyclerView rvContainers;

  @NonNull
  public final DslTabLayout tabMode;

  @NonNull
  public final TextView tvDayTime;

  @NonNull
  public final TextView tvHomeTime;

  @NonNull
  public final ShapeTextView tvSwitchUser;

  /**
   * Receives views that were already looked up; it only stores them, so the caller must pass them
   * in parameter order, and _localFieldCount tells the base class how many observable fields to
   * track.
   */
  public FragmentGuardianshipBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AAChartView aacvUse, @NonNull ImageView ivAssociation,
      @NonNull ImageView ivMsg, @NonNull LinearLayout llTime, @NonNull ShapeFrameLayout llUse,
      @NonNull RecyclerView rvContainer, @NonNull RecyclerView rvContainers,
      @NonNull DslTabLayout tabMode, @NonNull TextView tvDayTime, @NonNull TextView tvHomeTime,
      @NonNull ShapeTextView tvSwitchUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aacvUse = aacvUse;
    this.ivAssociation = ivAssociation;
    this.ivMsg = ivMsg;
    this.llTime = llTime;
    this.llUse = llUse;
    this.rvContainer = rvContainer;
    this.rvContainers = rvContainers;
    this.tabMode = tabMode;
    this.tvDayTime = tvDayTime;
    this.tvHomeTime = tvHomeTime;
    this.tvSwitchUser = tvSwitchUser;
  }

  @NonNull
  public static FragmentGuardianshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded unchanged, so with a non-null root and true the new hierarchy is
    // added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuardianshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout resource id is used by every factory here, so inflate and bind always refer
    // to one layout.
    return ViewDataBinding.<FragmentGuardianshipBinding>inflateInternal(inflater, 2131427430, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuardianshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuardianshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the result detached and gives its root no layout
    // params from a parent.
    return ViewDataBinding.<FragmentGuardianshipBinding>inflateInternal(inflater, 2131427430, null, false, component);
  }

  public static FragmentGuardianshipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuardianshipBinding bind(@NonNull View view, @Nullable Object component) {
    // The id tells the base bind which layout view must come from; view has to be the root of that
    // layout for the cast to this type to hold.
    return (FragmentGuardianshipBinding)bind(component, view, 2131427430);
  }
}
