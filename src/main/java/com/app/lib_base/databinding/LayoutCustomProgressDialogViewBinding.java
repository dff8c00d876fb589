/*
 * Gives typed access to the progress bar and tip text of the layout_custom_progress_dialog_view
 * layout, plus static factories that produce the binding. Each bind or inflate call hands the
 * layout id to the data binding runtime and casts what it returns to this type. Each overload
 * without a component argument fills one in from DataBindingUtil.getDefaultComponent(), and the
 * overloads that take an explicit component are deprecated.
 */
package com.app.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lib_base.R;

public abstract class LayoutCustomProgressDialogViewBinding extends ViewDataBinding {

    /**
     * Both view references are final and assigned only in the constructor, which a subclass calls
     * with views found in the inflated layout.
     */
    public final TextView loadingTips;

    public final ProgressBar progressBar;

    /**
     * Binds a view already inflated from this layout rather than creating one.
     */
    public static LayoutCustomProgressDialogViewBinding bind( View root) {
        return bind( root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCustomProgressDialogViewBinding bind( View root,  Object component) {
        return (LayoutCustomProgressDialogViewBinding) ViewDataBinding.bind(component, root, R.layout.layout_custom_progress_dialog_view);
    }

    public static LayoutCustomProgressDialogViewBinding inflate( LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCustomProgressDialogViewBinding inflate( LayoutInflater inflater,  Object component) {
        // No parent is given here, so the returned root stays detached and has no container layout
        // params.
        return (LayoutCustomProgressDialogViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_custom_progress_dialog_view, null, false, component);
    }

    public static LayoutCustomProgressDialogViewBinding inflate( LayoutInflater inflater,  ViewGroup root,  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCustomProgressDialogViewBinding inflate( LayoutInflater inflater,  ViewGroup root,  boolean attachToRoot,  Object component) {
        // When attachToRoot is true the runtime adds the inflated view to root, but the returned
        // object is still this binding.
        return (LayoutCustomProgressDialogViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_custom_progress_dialog_view, root, attachToRoot, component);
    }

    /**
     * The parameters list loadingTips before progressBar, an order that callers building the
     * binding directly must follow.
     */
    public LayoutCustomProgressDialogViewBinding( Object _bindingComponent,  View _root,  int _localFieldCount,  TextView loadingTips,  ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingTips = loadingTips;
        this.progressBar = progressBar;
    }
}
