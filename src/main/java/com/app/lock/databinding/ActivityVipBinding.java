/*
 * Holds typed references to the four views of the activity_vip layout and builds the binding in
 * one of two ways: by inflating that layout or by attaching to a root that was already inflated.
 * Each inflate and bind overload without a component fills in DataBindingUtil's default component
 * and hands over to the overload that takes one. That overload calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with activity_vip's id. Screens whose
 * binding type argument is this class get it through inflateWithGeneric.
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
 * Binding for activity_vip. The product list, the renewal tip and the pay button.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContainer;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvPay;

    @NonNull
    public final android.widget.TextView tvTips;

    /**
     * The concrete binding passes in the views it found in the layout. The fields are final, so
     * they stay the same for the binding's whole life.
     */
    public ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , androidx.recyclerview.widget.RecyclerView rvContainer
        , com.hjq.shape.view.ShapeTextView tvPay
        , android.widget.TextView tvTips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvContainer = rvContainer;
        this.tvPay = tvPay;
        this.tvTips = tvTips;
    }

    /**
     * inflateWithGeneric looks up this exact name and parameter list by reflection, so renaming it
     * or changing its parameters makes getMethod throw for every screen typed on this binding.
     */
    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Always inflates detached, with root null and attachToRoot false, so the caller must add the
     * returned root view itself.
     */
    @NonNull
    @Deprecated
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityVipBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_vip, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityVipBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_vip, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view inflated from activity_vip.
        return (ActivityVipBinding) ViewDataBinding.bind(component, view, com.app.lock.R.layout.activity_vip);
    }
}
