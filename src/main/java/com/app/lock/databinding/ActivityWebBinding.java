/*
 * Holds typed references to the toolbar, the title text and the X5WebView of the activity_web
 * layout. It builds the binding either by inflating that layout or by binding an existing root.
 * The overloads without a component fill in DataBindingUtil's default component and hand over to
 * the ones that take it, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * activity_web's id. The webview field is the X5WebView that keeps the page's pending file-chooser
 * callback.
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
 * Binding for activity_web. A toolbar with the page title above the web view.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final com.app.lib_base.widget.X5WebView webview;

    /**
     * The concrete binding passes the views in the order toolbar, title, web view, which is also
     * the order of the assignments below.
     */
    public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvTitle
        , com.app.lib_base.widget.X5WebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.webview = webview;
    }

    /**
     * inflateWithGeneric finds this signature by reflection. BaseVmDbActivity calls it with a null
     * parent and BaseFragment with its container, and both pass false, so the view comes back
     * detached for setContentView or onCreateView to place.
     */
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityWebBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_web, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityWebBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_web, root, attachToRoot, component);
    }
    /**
     * Reuses a view already inflated from activity_web instead of inflating a new one, and takes
     * the default component.
     */
    @NonNull
    public static ActivityWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view inflated from activity_web.
        return (ActivityWebBinding) ViewDataBinding.bind(component, view, com.app.lock.R.layout.activity_web);
    }
}
