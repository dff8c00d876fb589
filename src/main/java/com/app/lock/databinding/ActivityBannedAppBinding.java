/*
 * Abstract binding for the activity_banned_app layout that keeps nine view references and offers
 * static inflate and bind entry points. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those ask ViewDataBinding for
 * a binding of R.layout.activity_banned_app and cast it to this type, which succeeds only when the
 * returned binding extends this class, as ActivityBannedAppBindingImpl does.
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;
import com.hjq.shape.view.ShapeTextView;

@SuppressWarnings("deprecation,unchecked")
public abstract class ActivityBannedAppBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvContainer;

    @NonNull
    public final RecyclerView rvRetain;

    @NonNull
    public final DslTabLayout tabMode;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final ShapeTextView tvNext;

    @NonNull
    public final android.widget.FrameLayout flEditView;

    @NonNull
    public final android.widget.FrameLayout flRetainContainer;

    @NonNull
    public final android.widget.LinearLayout llTip;

    /**
     * Views arrive by position, and rvContainer/rvRetain and flEditView/flRetainContainer share
     * types, so swapping either pair in a caller compiles and silently misassigns them.
     */
    public ActivityBannedAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, RecyclerView rvContainer, RecyclerView rvRetain, DslTabLayout tabMode,
        TextView tvAll, ShapeTextView tvNext,
        android.widget.FrameLayout flEditView, android.widget.FrameLayout flRetainContainer, android.widget.LinearLayout llTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flEditView = flEditView;
        this.flRetainContainer = flRetainContainer;
        this.llTip = llTip;
        this.ivBack = ivBack;
        this.rvContainer = rvContainer;
        this.rvRetain = rvRetain;
        this.tabMode = tabMode;
        this.tvAll = tvAll;
        this.tvNext = tvNext;
    }

    /**
     * Unlike the deprecated four-argument overload, root must be non-null here; with attachToRoot
     * false it only supplies layout params, and the view is not added.
     */
    @NonNull
    public static ActivityBannedAppBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBannedAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToRoot false, so the root view is detached and its
        // layout_ attributes have no parent to resolve against.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBannedAppBinding bind(@NonNull View view) {
        // Binds an existing view under the activity_banned_app layout id instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBannedAppBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityBannedAppBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_banned_app, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityBannedAppBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityBannedAppBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_banned_app, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityBannedAppBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBannedAppBinding) bind(component, view, com.app.lock.R.layout.activity_banned_app);
    }
}
