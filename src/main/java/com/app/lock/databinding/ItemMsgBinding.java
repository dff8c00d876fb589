/*
 * Base binding for a message row. It exposes a time, a content view, and an apply block with its
 * own text and yes and no controls. All static bind and inflate overloads resolve to the library
 * with one layout id. Variants without a component add DataBindingUtil's default.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemMsgBinding extends ViewDataBinding {
  /**
   * Container of the apply content and the yes and no views.
   */
  @NonNull
  public final ShapeLinearLayout llApply;

  @NonNull
  public final TextView tvApplyContent;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvNo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ShapeTextView tvYes;

  /**
   * The subclass passes 0 for _localFieldCount and supplies all six views from its array.
   */
  public ItemMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeLinearLayout llApply, TextView tvApplyContent, ShapeTextView tvContent,
      ShapeTextView tvNo, TextView tvTime, ShapeTextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llApply = llApply;
    this.tvApplyContent = tvApplyContent;
    this.tvContent = tvContent;
    this.tvNo = tvNo;
    this.tvTime = tvTime;
    this.tvYes = tvYes;
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The library maps the layout id to its binding class. The cast relies on that id resolving to
    // this type.
    return (ItemMsgBinding)bind(component, view, 2131427439);
  }

  @NonNull
  @Deprecated
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemMsgBinding>inflateInternal(inflater, 2131427439, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is not attached and gets no container layout parameters.
    return ViewDataBinding.<ItemMsgBinding>inflateInternal(inflater, 2131427439, null, false, component);
  }
}
