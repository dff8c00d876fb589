/*
 * Concrete binding for the customer dialog, whose root is a FrameLayout with a TextView and a
 * ShapeTextView. The public constructor obtains a three-slot array from mapBindings. The private
 * one assigns slots 2 and 1 to the parent's confirm and content fields and keeps slot 0 as the
 * root. Without variables, the dirty flag alone tracks work: invalidateAll sets it,
 * executeBindings clears it, hasPendingBindings reads it, each synchronized on the instance.
 */
package com.app.lock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogCustomerBindingImpl extends DialogCustomerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Uses the same two id keys as the tips binding. The ids land in slots 1 and 2, with slot
        // 0 for the root.
        sViewsWithIds.put(2131231517, 1);
        sViewsWithIds.put(2131230873, 2);
    }
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    private long mDirtyFlags = -1L;

    public DialogCustomerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must agree with sViewsWithIds, or the casts fail.
        super(bindingComponent, root, 0, (com.hjq.shape.view.ShapeTextView) bindings[2],
                (android.widget.TextView) bindings[1]);

        // initialize views
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // Tags the root with this binding after its plain tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Non-zero marks a pending rebind; requestRebind schedules executeBindings to reset
            // it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound into views, so this only marks the binding current.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
