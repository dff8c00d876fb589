/*
 * Concrete message row binding. The library collects six id-tagged views plus the root
 * LinearLayout into a seven-slot array. The constructor then hands the six views to the parent in
 * its order and keeps the root. The layout declares no variables, so the dirty flag only goes from
 * 1 at construction to 0 after executeBindings.
 */
package com.app.lock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMsgBindingImpl extends ItemMsgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131231563, 1);
        sViewsWithIds.put(2131231517, 2);
        sViewsWithIds.put(2131231110, 3);
        sViewsWithIds.put(2131231512, 4);
        sViewsWithIds.put(2131231541, 5);
        sViewsWithIds.put(2131231577, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Chains so the array is built before the parent constructor needs it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order: llApply is slot 3, tvApplyContent 4, tvContent 2,
        // tvNo 5, tvTime 1 and tvYes 6.
        super(bindingComponent, root, 0
                , (com.hjq.shape.layout.ShapeLinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.hjq.shape.view.ShapeTextView) bindings[2]
                , (com.hjq.shape.view.ShapeTextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (com.hjq.shape.view.ShapeTextView) bindings[6]
        );
        // The root, held here because the parent has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Links this binding to the root so later lookups on that view return it.
        setRootTag(root);
        // Replaces the all-ones initializer value with 1 and queues a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions, the only work is clearing the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
