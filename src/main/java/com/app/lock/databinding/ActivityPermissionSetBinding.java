/*
 * Exposes the activity_permission_set layout's views as public final fields: seven CheckBoxes,
 * seven LinearLayouts, a Toolbar, a TextView and a ShapeTextView. A subclass finds these views and
 * passes them into the constructor in alphabetical field order. The static inflate and bind
 * methods produce that subclass through ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPermissionSetBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so it cannot be swapped for
     * another view after binding.
     */
    @NonNull
    public final android.widget.CheckBox cbFive;
    @NonNull
    public final android.widget.CheckBox cbFour;
    @NonNull
    public final android.widget.CheckBox cbOne;
    @NonNull
    public final android.widget.CheckBox cbSeven;
    @NonNull
    public final android.widget.CheckBox cbSix;
    @NonNull
    public final android.widget.CheckBox cbThree;
    @NonNull
    public final android.widget.CheckBox cbTwo;
    @NonNull
    public final android.widget.LinearLayout llFive;
    @NonNull
    public final android.widget.LinearLayout llFour;
    @NonNull
    public final android.widget.LinearLayout llOne;
    @NonNull
    public final android.widget.LinearLayout llSeven;
    @NonNull
    public final android.widget.LinearLayout llSix;
    @NonNull
    public final android.widget.LinearLayout llThree;
    @NonNull
    public final android.widget.LinearLayout llTwo;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvNext;
    @NonNull
    public final android.widget.TextView tvTitle;


    /**
     * The subclass passes views by position, so this parameter order must match its argument
     * order. The seven CheckBoxes share a type, so swapping two of them would still compile but
     * assign the wrong views.
     */
    public ActivityPermissionSetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox cbFive
        , android.widget.CheckBox cbFour
        , android.widget.CheckBox cbOne
        , android.widget.CheckBox cbSeven
        , android.widget.CheckBox cbSix
        , android.widget.CheckBox cbThree
        , android.widget.CheckBox cbTwo
        , android.widget.LinearLayout llFive
        , android.widget.LinearLayout llFour
        , android.widget.LinearLayout llOne
        , android.widget.LinearLayout llSeven
        , android.widget.LinearLayout llSix
        , android.widget.LinearLayout llThree
        , android.widget.LinearLayout llTwo
        , androidx.appcompat.widget.Toolbar toolbar
        , com.hjq.shape.view.ShapeTextView tvNext
        , android.widget.TextView tvTitle
    ) {
        // _localFieldCount sizes the base class's tracking of observable fields, and the subclass
        // passes 0 because the layout has none.
        super(_bindingComponent, _root, _localFieldCount);
this.cbFive = cbFive;
this.cbFour = cbFour;
this.cbOne = cbOne;
this.cbSeven = cbSeven;
this.cbSix = cbSix;
this.cbThree = cbThree;
this.cbTwo = cbTwo;
this.llFive = llFive;
this.llFour = llFour;
this.llOne = llOne;
this.llSeven = llSeven;
this.llSix = llSix;
this.llThree = llThree;
this.llTwo = llTwo;
this.toolbar = toolbar;
this.tvNext = tvNext;
this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityPermissionSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component. With attachToRoot true
        // the root joins the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPermissionSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false to attach, so the returned root is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPermissionSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding class registered for
        // activity_permission_set.
        return (ActivityPermissionSetBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_permission_set, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityPermissionSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPermissionSetBinding) ViewDataBinding.inflateInternal(inflater, com.app.lock.R.layout.activity_permission_set, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPermissionSetBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_permission_set, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPermissionSetBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the layout id to pick the binding class, and the result is cast back to this type.
        return (ActivityPermissionSetBinding) ViewDataBinding.bind(component, view, com.app.lock.R.layout.activity_permission_set);
    }
}
