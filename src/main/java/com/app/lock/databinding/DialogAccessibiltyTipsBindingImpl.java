/*
 * Concrete binding for the tips dialog, whose root is a FrameLayout with a TextView and a
 * ShapeTextView. The public constructor gets a three-slot array from mapBindings. The private one
 * casts slots 2 and 1 into the parent's confirm and content fields and keeps slot 0 as the root.
 * No variables exist, so binding work reduces to a dirty flag set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, each under the instance lock.
 */
package com.app.lock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogAccessibiltyTipsBindingImpl extends DialogAccessibiltyTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Key is a child view id, value its slot; slot 0 belongs to the root, so the array needs 3
        // slots.
        sViewsWithIds.put(2131231517, 1);
        sViewsWithIds.put(2131230873, 2);
    }
    @NonNull
    private final FrameLayout frameLayout;

    private long mDirtyFlags = -1L;

    public DialogAccessibiltyTipsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogAccessibiltyTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to btnConfirm and slot 1 to tvContent, matching the map above; swapping them
        // breaks the casts.
        super(bindingComponent, root, 0, (com.hjq.shape.view.ShapeTextView) bindings[2],
                (android.widget.TextView) bindings[1]);

        // initialize views
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // Stores this binding in the root's tag so the view can be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending until executeBindings resets it.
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
            // Nothing to push into views, so running the bindings only marks them current.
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
