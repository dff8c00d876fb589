/*
 * Exposes the activity_questionnaire_one layout's ImageView, RecyclerView, ShapeTextView and
 * TextView as public final fields. A subclass passes these views in through the constructor. The
 * static inflate and bind methods create that subclass through ViewDataBinding with this layout
 * id. Where no component is supplied they use DataBindingUtil.getDefaultComponent().
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQuestionnaireOneBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContainer;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvNext;
    @NonNull
    public final android.widget.TextView tvTitle;


    /**
     * The views arrive by position in alphabetical field order, so a caller that reorders its
     * arguments would assign views to the wrong fields whenever the types happen to match.
     */
    public ActivityQuestionnaireOneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , androidx.recyclerview.widget.RecyclerView rvContainer
        , com.hjq.shape.view.ShapeTextView tvNext
        , android.widget.TextView tvTitle
    ) {
        // _localFieldCount tells the base class how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
this.ivBack = ivBack;
this.rvContainer = rvContainer;
this.tvNext = tvNext;
this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityQuestionnaireOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the root joins the given parent. With false, the parent only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionnaireOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, leaving the caller to place the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQuestionnaireOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding class registered for
        // activity_questionnaire_one.
        return (ActivityQuestionnaireOneBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_questionnaire_one, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityQuestionnaireOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityQuestionnaireOneBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_questionnaire_one, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityQuestionnaireOneBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from activity_questionnaire_one instead of inflating
        // a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQuestionnaireOneBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the layout id to choose the binding class, and the result is cast back to this
        // type.
        return (ActivityQuestionnaireOneBinding) ViewDataBinding.bind(component, view, com.app.lock.R.layout.activity_questionnaire_one);
    }
}
