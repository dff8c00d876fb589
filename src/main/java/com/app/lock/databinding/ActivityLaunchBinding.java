/*
 * Abstract binding for activity_launch that exposes only its root ConstraintLayout as main. Static
 * inflate and bind entry points supply DataBindingUtil's default component and cast the
 * ViewDataBinding result to this type.
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("deprecation,unchecked")
public abstract class ActivityLaunchBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout main;

    /**
     * main is the layout's root view itself, since the subclass passes bindings[0]; no child views
     * are referenced.
     */
    public ActivityLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout main) {
        super(_bindingComponent, _root, _localFieldCount);
        this.main = main;
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        // Root cannot be null here; it supplies layout params, and the view is attached to it only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and does not attach, so the returned main has no parent until the
        // caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLaunchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLaunchBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_launch, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityLaunchBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_launch, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityLaunchBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_launch instead of inflating one.
        return (ActivityLaunchBinding) bind(component, view, com.app.lock.R.layout.activity_launch);
    }
}
