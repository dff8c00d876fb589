/*
 * Creates the progress dialog binding from an inflated root. ViewDataBinding.mapBindings uses the
 * static id table to place the FrameLayout root and the two named views into a three-slot array.
 * The private constructor casts those slots into the parent's fields, records this binding on the
 * root, and marks everything dirty. The dirty flags under the instance lock are the only state the
 * rebind methods read or change.
 */
package com.app.lib_base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.lib_base.R;

public class LayoutCustomProgressDialogViewBindingImpl extends LayoutCustomProgressDialogViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The progress bar is slot 1 and the tip text slot 2, with slot 0 kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.loading_tips, 2);
    }

    /**
     * Starting at -1 sets every bit, so a binding counts as pending from construction until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    private final FrameLayout mboundView0;

    public LayoutCustomProgressDialogViewBindingImpl( DataBindingComponent bindingComponent,  View root) {
        // 3 is the slot count: the root plus the two views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCustomProgressDialogViewBindingImpl( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // Because loadingTips comes first in the parent constructor, slot 2 is passed ahead of
        // slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ProgressBar) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId,  Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId,  Object object,  int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags under the lock first, then requests a rebind, so by the time the
                // rebind runs hasPendingBindings already sees a pending change.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
