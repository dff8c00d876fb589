/*
 * Abstract binding type for a customer dialog with a confirm ShapeTextView and a content TextView
 * exposed as fields set once by the constructor. Every static factory reaches one of the
 * deprecated overloads, which call ViewDataBinding.bind or inflateInternal with a single shared
 * layout id. The short overloads fill the component with DataBindingUtil.getDefaultComponent().
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCustomerBinding extends ViewDataBinding {
    public final com.hjq.shape.view.ShapeTextView btnConfirm;
    public final TextView tvContent;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
     */
    public DialogCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.shape.view.ShapeTextView btnConfirm, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.tvContent = tvContent;
    }


    @NonNull
    public static DialogCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCustomerBinding bind(@NonNull View view, @NonNull Object component) {
        // The returned binding casts cleanly only when the library maps this layout id to a
        // subclass of this type. The id must match the inflate overloads.
        return (DialogCustomerBinding) ViewDataBinding.bind(component, view, 2131427413);
    }

    @Deprecated
    @NonNull
    public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
        // When attachToRoot is false the inflated view is not added to root, which only provides
        // layout parameters.
        return (DialogCustomerBinding) ViewDataBinding.inflateInternal(inflater, 2131427413, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater, @NonNull Object component) {
        // A null parent leaves the inflated root without parent-derived layout parameters.
        return (DialogCustomerBinding) ViewDataBinding.inflateInternal(inflater, 2131427413, null, false, component);
    }
}
