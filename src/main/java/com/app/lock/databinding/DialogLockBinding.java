/*
 * Abstract binding type for a lock dialog whose root LinearLayout is itself exposed as rootLayout,
 * next to an icon ImageView, a name TextView and an OK ShapeTextView. Every static factory reaches
 * one of the deprecated overloads, which call ViewDataBinding.bind or inflateInternal with a
 * shared layout id and cast the result to this type. The short overloads pass
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLockBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final LinearLayout rootLayout;
    public final TextView tvName;
    public final com.hjq.shape.view.ShapeTextView tvOk;

    /**
     * The Impl passes 0 for _localFieldCount because the layout observes nothing. The view
     * arguments must arrive as ivIcon, rootLayout, tvName, tvOk.
     */
    public DialogLockBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, LinearLayout rootLayout, TextView tvName, com.hjq.shape.view.ShapeTextView tvOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.rootLayout = rootLayout;
        this.tvName = tvName;
        this.tvOk = tvOk;
    }


    @NonNull
    public static DialogLockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogLockBinding bind(@NonNull View view, @NonNull Object component) {
        // The cast holds only if the library maps this layout id to a subclass of this type. The
        // id must match every inflate overload.
        return (DialogLockBinding) ViewDataBinding.bind(component, view, 2131427417);
    }

    @Deprecated
    @NonNull
    public static DialogLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
        // When attachToRoot is false, root only provides layout parameters and the view is not
        // added to it.
        return (DialogLockBinding) ViewDataBinding.inflateInternal(inflater, 2131427417, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogLockBinding inflate(@NonNull LayoutInflater inflater, @NonNull Object component) {
        // With a null parent the inflated root receives no parent-derived layout parameters.
        return (DialogLockBinding) ViewDataBinding.inflateInternal(inflater, 2131427417, null, false, component);
    }
}
