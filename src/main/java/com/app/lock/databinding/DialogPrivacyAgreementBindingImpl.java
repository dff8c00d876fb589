/*
 * Binds dialog_privacy_agreement to its views. mapBindings walks the inflated tree once, and the
 * id table puts the content text in slot 1 and the cancel and confirm buttons in slots 2 and 3.
 * The root FrameLayout takes slot 0. setVariable and onFieldChange keep nothing, so the only
 * moving part is the dirty flag. invalidateAll sets it during construction, and executeBindings
 * clears it.
 */
package com.app.lock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

public class DialogPrivacyAgreementBindingImpl extends DialogPrivacyAgreementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their binding slots
        sViewsWithIds = new SparseIntArray();
        // The constructor reads slot 1 as tvContent, slot 2 as btnCancel and slot 3 as btnConfirm.
        sViewsWithIds.put(2131231517, 1);
        sViewsWithIds.put(2131230868, 2);
        sViewsWithIds.put(2131230873, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public DialogPrivacyAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 4 holds the root at index 0 and the three mapped views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPrivacyAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cancel, confirm, content is the parent's order, hence indexes 2, 3, 1. Reordering them
        // would misassign the buttons.
        super(bindingComponent, root, 0
            , (ShapeTextView) bindings[2]
            , (ShapeTextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the root tag mapBindings relied on once mboundView0 holds the view.
        this.mboundView0.setTag(null);
        // Records this binding on the root for later lookups by bind.
        setRootTag(root);
        // Leaves the flag at 1 with a pass scheduled, replacing the initializer's all-ones value.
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
            // Reports pending from construction until the first pass clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No tracked fields, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, the pass reduces to clearing the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
