/*
 * Concrete binding for activity_banned_app. The constructor gathers the root and nine id-marked
 * views into an array through mapBindings and hands them to the base class by slot. No variables
 * or expressions exist, so the rebind cycle of invalidateAll, requestRebind and executeBindings
 * only toggles mDirtyFlags.
 */
package com.app.lock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;
import com.hjq.shape.view.ShapeTextView;

public class ActivityBannedAppBindingImpl extends ActivityBannedAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Values are slots in the bindings array, with slot 0 for the root; each must match its
        // cast in the constructor, e.g. tv_all maps to slot 2, cast to TextView and passed as
        // tvAll.
        sViewsWithIds.put(com.app.lock.R.id.iv_back, 1);
        sViewsWithIds.put(com.app.lock.R.id.tv_all, 2);
        sViewsWithIds.put(com.app.lock.R.id.tab_mode, 3);
        sViewsWithIds.put(com.app.lock.R.id.rv_container, 4);
        sViewsWithIds.put(com.app.lock.R.id.rv_retain, 5);
        sViewsWithIds.put(com.app.lock.R.id.tv_next, 6);
        sViewsWithIds.put(com.app.lock.R.id.fl_edit_view, 7);
        sViewsWithIds.put(com.app.lock.R.id.fl_retain_container, 8);
        sViewsWithIds.put(com.app.lock.R.id.ll_tip, 9);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Any nonzero value means bindings are pending; -1 keeps that true until invalidateAll sets 1,
     * and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityBannedAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus the nine mapped IDs, and it must grow with any new entry in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityBannedAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[4], (RecyclerView) bindings[5], (DslTabLayout) bindings[3], (TextView) bindings[2], (ShapeTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7], (android.widget.FrameLayout) bindings[8], (android.widget.LinearLayout) bindings[9]);
        mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags here holds the lock on this, so the flag stays
        // consistent across threads.
        synchronized(this) {
                mDirtyFlags = 1L;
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
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
