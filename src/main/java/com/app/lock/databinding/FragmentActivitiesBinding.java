/*
 * Data binding for the fragment_activities layout. It exposes two chart views, their container
 * layouts, two empty-state hints and a time label. The inflate and bind overloads hand the layout
 * id to ViewDataBinding, which finds the views and builds the concrete binding. Overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent().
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
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class FragmentActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final AAChartView aacvTime;

  @NonNull
  public final AAChartView aacvUse;

  @NonNull
  public final ShapeFrameLayout llScreenTime;

  @NonNull
  public final ShapeLinearLayout llTime;

  @NonNull
  public final ShapeFrameLayout llUse;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvEmptyUseHint;

  @NonNull
  public final TextView tvTime;

  /**
   * The parameters are ordered by field name, not by position in the layout, so a subclass must
   * pass each view to the matching parameter. Passing two views of the same type in the wrong
   * order compiles but swaps them at run time.
   */
  public FragmentActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AAChartView aacvTime, AAChartView aacvUse, ShapeFrameLayout llScreenTime,
      ShapeLinearLayout llTime, ShapeFrameLayout llUse, TextView tvEmptyHint, TextView tvEmptyUseHint,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aacvTime = aacvTime;
    this.aacvUse = aacvUse;
    this.llScreenTime = llScreenTime;
    this.llTime = llTime;
    this.llUse = llUse;
    this.tvEmptyHint = tvEmptyHint;
    this.tvEmptyUseHint = tvEmptyUseHint;
    this.tvTime = tvTime;
  }

  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_activities and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentActivitiesBinding>inflateInternal(inflater, R.layout.fragment_activities, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false leaves the view detached, with no parent layout
    // params.
    return ViewDataBinding.<FragmentActivitiesBinding>inflateInternal(inflater, R.layout.fragment_activities, null, false, component);
  }

  public static FragmentActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_activities, because the library
    // resolves the binding by that layout id.
    return (FragmentActivitiesBinding)bind(component, view, R.layout.fragment_activities);
  }
}
