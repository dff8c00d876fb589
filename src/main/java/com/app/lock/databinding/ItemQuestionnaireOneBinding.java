/*
 * Declares the public face of the item_questionnaire_one data-binding layout: three final view
 * fields and static factories, with the concrete work done by a subclass such as
 * ItemQuestionnaireOneBindingImpl. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.item_questionnaire_one, and every bind ends in ViewDataBinding.bind with the same
 * id. Each one fills in DataBindingUtil.getDefaultComponent() when no component is given. The
 * two-argument inflate variants differ only in whether a parent and an attach flag are passed.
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

public abstract class ItemQuestionnaireOneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the base class tracks;
   * ItemQuestionnaireOneBindingImpl passes 0.
   */
  public ItemQuestionnaireOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivSelect, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemQuestionnaireOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQuestionnaireOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionnaireOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionnaireOneBinding>inflateInternal(inflater, R.layout.item_questionnaire_one, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemQuestionnaireOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionnaireOneBinding>inflateInternal(inflater, R.layout.item_questionnaire_one, null, false, component);
  }

  public static ItemQuestionnaireOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionnaireOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the item_questionnaire_one layout id and the result is cast to this
    // type, so view must be the root of such a tree.
    return (ItemQuestionnaireOneBinding)bind(component, view, R.layout.item_questionnaire_one);
  }
}
