/*
 * Typed access to the four views of activity_lock. The three-argument inflate and one-argument
 * bind fill in DataBindingUtil's default component and delegate to the deprecated overloads. Those
 * call ViewDataBinding.inflateInternal or bind with R.layout.activity_lock and cast the result.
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
 * Binding for activity_lock. The lock screen: a title, a status text, the tag-unlock button and the emergency-unlock button.
 */
public abstract class ActivityLockBinding extends ViewDataBinding {

    /**
     * Each view field is set once in the constructor from the slot the subclass hands over; names
     * follow the layout ids, as tv_content becomes tvContent.
     */
    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvUnlock;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvUrgent;

    /**
     * Parameters follow alphabetical field order. The subclass passes array slots in this same
     * order, so any change must be mirrored there.
     */
    public ActivityLockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvContent
        , android.widget.TextView tvTitle
        , com.hjq.shape.view.ShapeTextView tvUnlock
        , com.hjq.shape.view.ShapeTextView tvUrgent
    ) {
        // _localFieldCount is the number of observed fields the base tracks;
        // ActivityLockBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.tvUnlock = tvUnlock;
        this.tvUrgent = tvUrgent;
    }

    /**
     * inflateWithGeneric looks up this overload by name and by its LayoutInflater, ViewGroup and
     * boolean parameters, so changing that signature breaks that lookup.
     */
    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and no attaching: the caller adds the returned root view itself.
        return (ActivityLockBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_lock, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot and a non-null root, the inflated view is added to root.
        return (ActivityLockBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_lock, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLockBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view inflated from activity_lock.
        return (ActivityLockBinding) ViewDataBinding.bind(component, view, com.app.lock.R.layout.activity_lock);
    }
}
