/*
 * Typed access to activity_login_code: a VerificationCodeView, a back image, the confirm button
 * and the tip text. Public overloads add DataBindingUtil's default component and route to the
 * deprecated ones. Those inflate or bind R.layout.activity_login_code through ViewDataBinding and
 * cast the result to this type.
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
 * Binding for activity_login_code. The code boxes, a tip line and the confirm button.
 */
public abstract class ActivityLoginCodeBinding extends ViewDataBinding {

    /**
     * etContent is a VerificationCodeView, so screens read the code with getContent or its finish
     * listener, not as EditText text.
     */
    @NonNull
    public final com.app.lib_base.widget.VerificationCodeView etContent;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvOk;

    @NonNull
    public final android.widget.TextView tvTips;

    /**
     * Parameters follow alphabetical field order. The subclass passes array slots in this same
     * order, so any change must be mirrored there.
     */
    public ActivityLoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.app.lib_base.widget.VerificationCodeView etContent
        , android.widget.ImageView ivBack
        , com.hjq.shape.view.ShapeTextView tvOk
        , android.widget.TextView tvTips
    ) {
        // The base class keeps the component and the root; these four assignments are the only
        // writes to the final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.ivBack = ivBack;
        this.tvOk = tvOk;
        this.tvTips = tvTips;
    }

    /**
     * Matches the inflate(LayoutInflater, ViewGroup, boolean) signature that inflateWithGeneric
     * finds by reflection; keep it so BaseFragment or BaseVmDbActivity can inflate this binding.
     */
    @NonNull
    public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached.
        return (ActivityLoginCodeBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_login_code, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A given root lets the inflater use its layout params; attachToRoot also adds the view to
        // it.
        return (ActivityLoginCodeBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_login_code, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view inflated from activity_login_code.
        return (ActivityLoginCodeBinding) ViewDataBinding.bind(component, view, com.app.lock.R.layout.activity_login_code);
    }
}
