/*
 * Abstract binding type for a graphic code dialog holding a code ShapeEditText, an
 * AppCompatImageView for the image and a confirm ShapeTextView, exposed as fields fixed by the
 * constructor. The static factories all reach the deprecated overloads, which call
 * ViewDataBinding.bind or inflateInternal with one layout id and cast the result to this type. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogGraphicCodeBinding extends ViewDataBinding {
    public final com.hjq.shape.view.ShapeTextView btnConfirm;
    public final com.hjq.shape.view.ShapeEditText etCode;
    public final androidx.appcompat.widget.AppCompatImageView graphicCode;

    /**
     * _localFieldCount counts observable fields the subclass tracks; the Impl passes 0. View
     * parameters arrive in the order btnConfirm, etCode, graphicCode.
     */
    public DialogGraphicCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.shape.view.ShapeTextView btnConfirm, com.hjq.shape.view.ShapeEditText etCode, androidx.appcompat.widget.AppCompatImageView graphicCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etCode = etCode;
        this.graphicCode = graphicCode;
    }


    @NonNull
    public static DialogGraphicCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGraphicCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGraphicCodeBinding bind(@NonNull View view, @NonNull Object component) {
        // The cast works only if the library maps this layout id to a subclass of this type. The
        // id must equal the one in every inflate overload.
        return (DialogGraphicCodeBinding) ViewDataBinding.bind(component, view, 2131427416);
    }

    @Deprecated
    @NonNull
    public static DialogGraphicCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
        // With attachToRoot false, root supplies layout parameters only and the new view stays
        // detached.
        return (DialogGraphicCodeBinding) ViewDataBinding.inflateInternal(inflater, 2131427416, root, attachToRoot, component);
    }

    @NonNull
    public static DialogGraphicCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGraphicCodeBinding inflate(@NonNull LayoutInflater inflater, @NonNull Object component) {
        // Null parent: the inflated root gets no parent-derived layout parameters.
        return (DialogGraphicCodeBinding) ViewDataBinding.inflateInternal(inflater, 2131427416, null, false, component);
    }
}
