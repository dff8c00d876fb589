/*
 * Abstract binding for activity_questionnaire_two that exposes a back image, a title, a
 * RecyclerView and tvNext as final fields, with static inflate and bind factories. The overloads
 * that take no component forward with DataBindingUtil.getDefaultComponent(). Those that take one
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_questionnaire_two. ActivityQuestionnaireTwoBindingImpl supplies the views from
 * slots of its bindings array.
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_questionnaire_two. It holds a back button, title, RecyclerView and tvNext.
 */
public abstract class ActivityQuestionnaireTwoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBack;

    /**
     * Nothing here sets an adapter or data on the list; the owning screen must do so.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContainer;

    /**
     * Typed as ShapeTextView to match the subclass's cast of slot 4. A different view class in the
     * layout would fail that cast.
     */
    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvNext;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Parameters follow alphabetical field order. The subclass passes array slots in this same
     * order, so any change must be mirrored there.
     */
    public ActivityQuestionnaireTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , androidx.recyclerview.widget.RecyclerView rvContainer
        , com.hjq.shape.view.ShapeTextView tvNext
        , android.widget.TextView tvTitle
    ) {
        // The base class must be initialized before the fields are assigned; _localFieldCount is 0
        // when it comes from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvContainer = rvContainer;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityQuestionnaireTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is null, attachToRoot is ignored and the returned view has no parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionnaireTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is null unless DataBindingUtil.setDefaultComponent was called
        // earlier.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQuestionnaireTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast relies on inflateInternal producing the binding registered for
        // activity_questionnaire_two.
        return (ActivityQuestionnaireTwoBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_questionnaire_two, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityQuestionnaireTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityQuestionnaireTwoBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_questionnaire_two, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityQuestionnaireTwoBinding bind(@NonNull View view) {
        // Binds views that already exist rather than inflating the layout again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQuestionnaireTwoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view inflated from activity_questionnaire_two.
        return (ActivityQuestionnaireTwoBinding) ViewDataBinding.bind(component, view, com.app.lock.R.layout.activity_questionnaire_two);
    }
}
