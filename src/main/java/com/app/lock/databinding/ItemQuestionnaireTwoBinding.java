/*
 * Declares the single-field binding type for item_questionnaire_two: it exposes the layout's title
 * TextView and static factories that the subclass ItemQuestionnaireTwoBindingImpl fulfils. The
 * inflate variants route to ViewDataBinding.inflateInternal with R.layout.item_questionnaire_two,
 * and the bind variants route to ViewDataBinding.bind with the same id. Both substitute
 * DataBindingUtil.getDefaultComponent() when the caller gives no component.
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

public abstract class ItemQuestionnaireTwoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  public ItemQuestionnaireTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemQuestionnaireTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns a detached tree, because no parent is passed and attachToRoot is false; the caller
   * must add the root to a container itself.
   */
  @NonNull
  public static ItemQuestionnaireTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionnaireTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionnaireTwoBinding>inflateInternal(inflater, R.layout.item_questionnaire_two, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemQuestionnaireTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionnaireTwoBinding>inflateInternal(inflater, R.layout.item_questionnaire_two, null, false, component);
  }

  /**
   * view should be the root of an item_questionnaire_two tree, since the lookup is keyed by that
   * layout id and the result is cast to this type.
   */
  public static ItemQuestionnaireTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionnaireTwoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemQuestionnaireTwoBinding)bind(component, view, R.layout.item_questionnaire_two);
  }
}
