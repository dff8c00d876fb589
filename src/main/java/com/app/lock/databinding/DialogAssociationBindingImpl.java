/*
 * Concrete binding for the association dialog, whose root is a FrameLayout. The public constructor
 * has mapBindings fill a six-slot array from the view ids below. The private constructor casts
 * slots 1 to 5 into the parent's fields and keeps slot 0 as the root. With no variables or
 * observed fields, the dirty flag is the only state: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings tests it, all under the instance lock.
 */
package com.app.lock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogAssociationBindingImpl extends DialogAssociationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Five child ids map to slots 1 to 5, with slot 0 left for the root, hence the size 6
        // passed to mapBindings.
        sViewsWithIds.put(2131230999, 1);
        sViewsWithIds.put(2131231313, 2);
        sViewsWithIds.put(2131231311, 3);
        sViewsWithIds.put(2131231312, 4);
        sViewsWithIds.put(2131230873, 5);
    }
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    private long mDirtyFlags = -1L;

    public DialogAssociationBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogAssociationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the confirm button, 1 the edit text, 3 and 4 the radio buttons and 2 the
        // group. Each cast must agree with the map above or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (com.hjq.shape.view.ShapeTextView) bindings[5],
                (com.hjq.shape.view.ShapeEditText) bindings[1], (android.widget.RadioButton) bindings[3],
                (android.widget.RadioButton) bindings[4], (android.widget.RadioGroup) bindings[2]);

        // initialize views
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // Links this binding to the root view through its tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means bindings are pending until executeBindings runs.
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
            // No expressions to evaluate, so executing only clears the flag.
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
