/*
 * Typed access to the three views of activity_login. Each public overload ends in a deprecated
 * one, which passes R.layout.activity_login to ViewDataBinding.inflateInternal or bind and casts
 * the result to this type. The short forms supply DataBindingUtil's default component.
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
 * Binding for activity_login. Phone number input and the get-code button.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    /**
     * Fields are final and filled only by the constructor; the subclass takes them from its slot
     * array, where et_input is slot 2.
     */
    @NonNull
    public final android.widget.EditText etInput;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvGetCode;

    /**
     * Parameters follow alphabetical field order. The subclass passes array slots in this same
     * order, so any change must be mirrored there.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etInput
        , android.widget.ImageView ivBack
        , com.hjq.shape.view.ShapeTextView tvGetCode
    ) {
        // The base class gets the component, the root and the observed-field count;
        // ActivityLoginBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.ivBack = ivBack;
        this.tvGetCode = tvGetCode;
    }

    /**
     * inflateWithGeneric finds this three-argument form by reflection when BaseVmDbActivity or
     * BaseFragment inflate this binding.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated detached, with no parent.
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_login, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot and a non-null root, the inflated view is added to root.
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_login, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view inflated from activity_login.
        return (ActivityLoginBinding) ViewDataBinding.bind(component, view, com.app.lock.R.layout.activity_login);
    }
}
