/*
 * Abstract binding for activity_msg that exposes the back image, the RecyclerView and the title as
 * final fields and offers static inflate and bind factories. Calls without a component add
 * DataBindingUtil.getDefaultComponent() and reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_msg. A concrete subclass supplies the views through
 * the constructor.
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
 * Binding for activity_msg. It holds a back button, title and the message list.
 */
public abstract class ActivityMsgBinding extends ViewDataBinding {

    /**
     * This is the back control. No click listener is attached to it here.
     */
    @NonNull
    public final android.widget.ImageView ivBack;

    /**
     * Nothing here sets an adapter, so the owning screen must attach one before any items appear.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContainer;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Parameters follow alphabetical field order. The subclass passes array slots in this same
     * order, so any change must be mirrored there.
     */
    public ActivityMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , androidx.recyclerview.widget.RecyclerView rvContainer
        , android.widget.TextView tvTitle
    ) {
        // _localFieldCount sizes the observed-field table kept by ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvContainer = rvContainer;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root still supplies layout params for the inflated view's
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is returned detached.
        return (ActivityMsgBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_msg, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMsgBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_msg, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMsgBinding bind(@NonNull View view) {
        // bind reuses views that are already inflated instead of inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMsgBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view inflated from activity_msg.
        return (ActivityMsgBinding) ViewDataBinding.bind(component, view, com.app.lock.R.layout.activity_msg);
    }
}
