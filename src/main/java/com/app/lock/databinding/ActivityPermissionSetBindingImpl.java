/*
 * Binds activity_permission_set by locating seventeen views in one pass over the inflated tree.
 * mapBindings fills an 18-slot array, placing each view listed in sViewsWithIds at its slot and
 * the root LinearLayout at slot 0. The private constructor casts each slot into the matching
 * superclass field. With no variables or observable fields, invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear a single dirty bit.
 */
package com.app.lock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.lock.R;

public class ActivityPermissionSetBindingImpl extends ActivityPermissionSetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_one, 2);
        sViewsWithIds.put(R.id.cb_one, 3);
        sViewsWithIds.put(R.id.ll_six, 4);
        sViewsWithIds.put(R.id.cb_six, 5);
        sViewsWithIds.put(R.id.ll_two, 6);
        sViewsWithIds.put(R.id.cb_two, 7);
        sViewsWithIds.put(R.id.ll_three, 8);
        sViewsWithIds.put(R.id.cb_three, 9);
        sViewsWithIds.put(R.id.ll_four, 10);
        sViewsWithIds.put(R.id.cb_four, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.ll_five, 13);
        sViewsWithIds.put(R.id.cb_five, 14);
        sViewsWithIds.put(R.id.ll_seven, 15);
        sViewsWithIds.put(R.id.cb_seven, 16);
        sViewsWithIds.put(R.id.tv_next, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPermissionSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the seventeen mapped slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned above. For example, R.id.cb_five maps to 14, so
        // bindings[14] becomes cbFive, the first view argument. The arguments follow the
        // superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is found by its layout tag, not by an id, so that tag is cleared here before
        // setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so a rebind only clears the flag, making
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
