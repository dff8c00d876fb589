/*
 * Holds the activity_permission_guide layout's single FrameLayout as a public final field. Every
 * static inflate and bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. These build the concrete subclass and return it cast to this type. The
 * overloads that take no component fill in DataBindingUtil.getDefaultComponent().
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPermissionGuideBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout container;


    /**
     * Takes a view the subclass has already found. _localFieldCount is the number of observable
     * fields the base class tracks, and the subclass passes 0.
     */
    public ActivityPermissionGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
this.container = container;
    }

    @NonNull
    public static ActivityPermissionGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated root is added to root. When it is false, root
        // only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must place the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPermissionGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPermissionGuideBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_permission_guide, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityPermissionGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPermissionGuideBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_permission_guide, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPermissionGuideBinding bind(@NonNull View view) {
        // Wraps a view tree that was already inflated from activity_permission_guide instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPermissionGuideBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPermissionGuideBinding) ViewDataBinding.bind(component, view, com.app.lock.R.layout.activity_permission_guide);
    }
}
