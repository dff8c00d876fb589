/*
 * Abstract binding type for a tips dialog, exposing a confirm ShapeTextView and a content TextView
 * as fields fixed at construction. All the static factories end in the two deprecated overloads
 * that call ViewDataBinding.bind or inflateInternal with one shared layout id. The overloads
 * without a component fill it in from DataBindingUtil.getDefaultComponent().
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

public abstract class DialogAccessibiltyTipsBinding extends ViewDataBinding {
    public final com.hjq.shape.view.ShapeTextView btnConfirm;
    public final TextView tvContent;

    /**
     * _localFieldCount is how many observable fields the subclass watches; the Impl passes 0
     * because the layout binds no expressions.
     */
    public DialogAccessibiltyTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.shape.view.ShapeTextView btnConfirm, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.tvContent = tvContent;
    }


    @NonNull
    public static DialogAccessibiltyTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAccessibiltyTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAccessibiltyTipsBinding bind(@NonNull View view, @NonNull Object component) {
        // The cast succeeds only if the library maps this layout id to a subclass of this type.
        // The id must stay identical to the one used by the inflate overloads.
        return (DialogAccessibiltyTipsBinding) ViewDataBinding.bind(component, view, 2131427411);
    }

    @Deprecated
    @NonNull
    public static DialogAccessibiltyTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return (DialogAccessibiltyTipsBinding) ViewDataBinding.inflateInternal(inflater, 2131427411, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAccessibiltyTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAccessibiltyTipsBinding inflate(@NonNull LayoutInflater inflater, @NonNull Object component) {
        // With a null parent the inflated root gets no parent-derived layout parameters, and
        // attachment is impossible.
        return (DialogAccessibiltyTipsBinding) ViewDataBinding.inflateInternal(inflater, 2131427411, null, false, component);
    }
}
