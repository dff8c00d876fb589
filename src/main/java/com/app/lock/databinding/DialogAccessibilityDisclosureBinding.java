package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_accessibility_disclosure. The accessibility disclosure text with its agree and deny buttons.
 */
public abstract class DialogAccessibilityDisclosureBinding extends ViewDataBinding {

    @NonNull
    public final com.hjq.shape.view.ShapeTextView btnAgree;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView btnDeny;

    @NonNull
    public final android.widget.TextView tvDesc;

    /**
     * Parameters follow alphabetical field order. The subclass passes array slots in this same
     * order, so any change must be mirrored there.
     */
    public DialogAccessibilityDisclosureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.view.ShapeTextView btnAgree
        , com.hjq.shape.view.ShapeTextView btnDeny
        , android.widget.TextView tvDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAgree = btnAgree;
        this.btnDeny = btnDeny;
        this.tvDesc = tvDesc;
    }

    @NonNull
    public static DialogAccessibilityDisclosureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAccessibilityDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAccessibilityDisclosureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogAccessibilityDisclosureBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.dialog_accessibility_disclosure, null, false, component);
    }
    @NonNull
    @Deprecated
    public static DialogAccessibilityDisclosureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogAccessibilityDisclosureBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.dialog_accessibility_disclosure, root, attachToRoot, component);
    }
    @NonNull
    public static DialogAccessibilityDisclosureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAccessibilityDisclosureBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view inflated from dialog_accessibility_disclosure.
        return (DialogAccessibilityDisclosureBinding) ViewDataBinding.bind(component, view, com.app.lock.R.layout.dialog_accessibility_disclosure);
    }
}
