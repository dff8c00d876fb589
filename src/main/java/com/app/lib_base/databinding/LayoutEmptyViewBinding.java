/*
 * Declares the binding type for layout_empty_view, which exposes no child views and only offers
 * the static bind and inflate factories. Each factory passes this layout id to ViewDataBinding and
 * casts the result to this type. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lib_base.R;

public abstract class LayoutEmptyViewBinding extends ViewDataBinding {

    public static LayoutEmptyViewBinding bind( View root) {
        return bind( root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutEmptyViewBinding bind( View root,  Object component) {
        // Throws ClassCastException if the runtime returns a binding for some other layout.
        return (LayoutEmptyViewBinding) ViewDataBinding.bind(component, root, R.layout.layout_empty_view);
    }

    public static LayoutEmptyViewBinding inflate( LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutEmptyViewBinding inflate( LayoutInflater inflater,  Object component) {
        return (LayoutEmptyViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_empty_view, null, false, component);
    }

    public static LayoutEmptyViewBinding inflate( LayoutInflater inflater,  ViewGroup root,  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutEmptyViewBinding inflate( LayoutInflater inflater,  ViewGroup root,  boolean attachToRoot,  Object component) {
        // Passing a non-null root lets the runtime build layout params from that container even
        // when attachToRoot is false.
        return (LayoutEmptyViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_empty_view, root, attachToRoot, component);
    }

    /**
     * Takes only the runtime arguments, because this binding declares no view fields.
     */
    public LayoutEmptyViewBinding( Object _bindingComponent,  View _root,  int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
