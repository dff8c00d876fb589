/*
 * Binds the dialog_logout layout to its views. mapBindings walks the inflated tree once and uses
 * the id table to place each view into a numbered slot. Slots 1 to 3 then become the parent's
 * fields, and slot 0 is kept as the root FrameLayout. setVariable stores nothing and onFieldChange
 * ignores every change, so the dirty flag is the only state. The constructor marks it dirty and
 * requests a rebind, and executeBindings only clears it.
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

public class DialogLogoutBindingImpl extends DialogLogoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their binding slots
        sViewsWithIds = new SparseIntArray();
        // The slot number picks the bindings entry for each id: the constructor reads slot 1 as
        // tvContent, 2 as btnCancel and 3 as btnConfirm.
        sViewsWithIds.put(2131231517, 1);
        sViewsWithIds.put(2131230868, 2);
        sViewsWithIds.put(2131230873, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public DialogLogoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array as slot 0 for the root plus slots 1 to 3 from the id table.
        // A slot above count minus one would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogLogoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. The indexes follow the parent's parameter order, so swapping two
        // would attach a field to the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (ShapeTextView) bindings[2]
            , (ShapeTextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag mapBindings read from the root once the view is held in mboundView0.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so later bind and DataBindingUtil lookups on that view
        // return this object.
        setRootTag(root);
        // The field initializer has already run right after super returned, so this replaces the
        // all-ones start value with 1 and schedules a binding pass.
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
            // Any non-zero value means a pass is pending, and invalidateAll only ever sets bit 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no values to push to the views, so a pass only clears the flag, and
            // hasPendingBindings stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
