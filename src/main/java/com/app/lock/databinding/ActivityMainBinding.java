/*
 * Abstract binding for activity_main that holds seven views as public final fields and provides
 * the static inflate and bind entry points. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_main.
 * ActivityMainBindingImpl supplies the views by casting slots of its bindings array, in this
 * constructor's parameter order.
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
 * Binding for activity_main. The pager and the bottom tab bar with one view per page.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * This is the root ConstraintLayout itself, passed from slot 0, not a child of it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.TextView tabActivities;

    @NonNull
    public final android.widget.TextView tabGuardianship;

    @NonNull
    public final android.widget.TextView tabHome;

    @NonNull
    public final android.widget.LinearLayout tabLayout;

    @NonNull
    public final android.widget.TextView tabMine;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager2;

    /**
     * Parameters follow alphabetical field order. The subclass passes array slots in this same
     * order, so any change must be mirrored there.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView tabActivities
        , android.widget.TextView tabGuardianship
        , android.widget.TextView tabHome
        , android.widget.LinearLayout tabLayout
        , android.widget.TextView tabMine
        , androidx.viewpager2.widget.ViewPager2 viewPager2
    ) {
        // _localFieldCount sizes the table of observed fields that ViewDataBinding keeps.
        // ActivityMainBindingImpl passes 0 because nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tabActivities = tabActivities;
        this.tabGuardianship = tabGuardianship;
        this.tabHome = tabHome;
        this.tabLayout = tabLayout;
        this.tabMine = tabMine;
        this.viewPager2 = viewPager2;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching, so the XML root's layout params are
        // not resolved against any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding class registered for
        // activity_main.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_main, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // The default component stays null unless DataBindingUtil.setDefaultComponent has been
        // called.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view inflated from activity_main.
        return (ActivityMainBinding) ViewDataBinding.bind(component, view, com.app.lock.R.layout.activity_main);
    }
}
