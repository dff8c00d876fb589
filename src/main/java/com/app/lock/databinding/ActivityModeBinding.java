/*
 * Abstract binding for activity_mode that exposes the input field, the back image and a
 * ShapeTextView as public final fields, along with static factories. Inflate and bind calls
 * without a component add DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_mode. ActivityModeBindingImpl fills the fields from its bindings array.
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
 * Binding for activity_mode. The mode name input and the next button.
 */
public abstract class ActivityModeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etInput;

    @NonNull
    public final android.widget.ImageView ivBack;

    /**
     * This field is typed as ShapeTextView, so changing the view's class in the layout requires
     * changing this field and the subclass cast together.
     */
    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvGetCode;

    /**
     * Parameters follow alphabetical field order. The subclass passes array slots in this same
     * order, so any change must be mirrored there.
     */
    public ActivityModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etInput
        , android.widget.ImageView ivBack
        , com.hjq.shape.view.ShapeTextView tvGetCode
    ) {
        // The fields are final and set only here. The root view is not among them but is reachable
        // through the inherited getRoot().
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.ivBack = ivBack;
        this.tvGetCode = tvGetCode;
    }

    @NonNull
    public static ActivityModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent, so the caller must place getRoot() itself, for
        // example through setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityModeBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_mode, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityModeBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_mode, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityModeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view inflated from activity_mode.
        return (ActivityModeBinding) ViewDataBinding.bind(component, view, com.app.lock.R.layout.activity_mode);
    }
}
