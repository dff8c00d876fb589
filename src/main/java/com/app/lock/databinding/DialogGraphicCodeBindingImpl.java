/*
 * Concrete binding for the graphic code dialog, whose root is a FrameLayout. The public
 * constructor has mapBindings fill a four-slot array from the three child ids below. The private
 * one casts slots 3, 1 and 2 into the confirm, input and image fields and keeps slot 0 as the
 * root. With no variables, the dirty flag is the only state: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reads it, all under the instance lock.
 */
package com.app.lock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogGraphicCodeBindingImpl extends DialogGraphicCodeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Three child ids take slots 1 to 3 and slot 0 is the root, so 4 is passed to mapBindings.
        sViewsWithIds.put(2131230997, 1);
        sViewsWithIds.put(2131231034, 2);
        sViewsWithIds.put(2131230873, 3);
    }
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    private long mDirtyFlags = -1L;

    public DialogGraphicCodeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogGraphicCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot given in sViewsWithIds, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (com.hjq.shape.view.ShapeTextView) bindings[3],
                (com.hjq.shape.view.ShapeEditText) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[2]);

        // initialize views
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // Associates this binding with the root view through its tag.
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
            // Nothing to evaluate, so only the flag is cleared.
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
