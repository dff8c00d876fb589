/*
 * Concrete data-binding class for a dialog layout whose root is a CardView holding two
 * ShapeTextViews and a TextView. The public constructor has mapBindings walk the inflated tree
 * into a four-slot array. The private constructor then passes slots 1 to 3 to the parent and keeps
 * slot 0 as the root. With no variables or observed fields, the only state is the dirty flag,
 * which invalidateAll sets, executeBindings clears and hasPendingBindings reads under the instance
 * lock.
 */
package com.app.lock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogAccessibilityDisclosureBindingImpl extends DialogAccessibilityDisclosureBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is reserved for the root,
     * so the three ids take 1 to 3, giving the size 4 passed to mapBindings.
     */
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    private final androidx.cardview.widget.CardView mboundView0;

    static {
        sViewsWithIds.put(2131231525, 1);
        sViewsWithIds.put(2131230874, 2);
        sViewsWithIds.put(2131230866, 3);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public DialogAccessibilityDisclosureBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogAccessibilityDisclosureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot numbers in sViewsWithIds (3 and 2 are ShapeTextViews, 1
        // is the TextView). A mismatch fails here with ClassCastException.
        super(bindingComponent, root, 0, (com.hjq.shape.view.ShapeTextView) bindings[3], (com.hjq.shape.view.ShapeTextView) bindings[2], (android.widget.TextView) bindings[1]);
        mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        mboundView0.setTag(null);
        // Records this binding on the root view's tag after the plain tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending; requestRebind then schedules executeBindings,
            // which sets it back to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
