/*
 * Concrete binding for the lock dialog. Unlike the FrameLayout-rooted dialogs, it keeps no
 * separate root field: slot 0 of the four-slot array from mapBindings is the LinearLayout root and
 * goes straight to the parent's rootLayout. Slots 1 to 3 become the icon, name and OK views. The
 * only state is the dirty flag, which invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads, all synchronized on the instance.
 */
package com.app.lock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogLockBindingImpl extends DialogLockBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Three child ids take slots 1 to 3, leaving slot 0 for the root.
        sViewsWithIds.put(2131231078, 1);
        sViewsWithIds.put(2131231539, 2);
        sViewsWithIds.put(2131231542, 3);
    }

    private long mDirtyFlags = -1L;

    public DialogLockBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so rootLayout and the root view are the same object.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
                (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[2],
                (com.hjq.shape.view.ShapeTextView) bindings[3]);

        // initialize views
        rootLayout.setTag(null);
        // Clears the plain tag on the root, then stores this binding in its place.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Non-zero marks bindings pending; requestRebind schedules executeBindings to reset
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
            // No expressions exist, so executing only marks the binding current.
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
