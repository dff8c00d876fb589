/*
 * Creates the empty-view binding, whose only mapped view is its ConstraintLayout root. mapBindings
 * fills a single-slot array from the root, and the private constructor takes the root from slot 0,
 * records this binding on it, and marks it dirty. Rebinding only clears the dirty flags, because
 * no variables or views are bound.
 */
package com.app.lib_base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutEmptyViewBindingImpl extends LayoutEmptyViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * A null id table means mapBindings looks up no child views by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Holds -1 until the first executeBindings call, so a new instance always reports pending
     * bindings.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    public LayoutEmptyViewBindingImpl( DataBindingComponent bindingComponent,  View root) {
        // The single slot holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private LayoutEmptyViewBindingImpl( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Clears the root's tag before setRootTag stores this binding on it, then invalidateAll
        // requests the first rebind.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
