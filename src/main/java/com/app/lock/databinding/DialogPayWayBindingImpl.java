/*
 * Binds dialog_pay_way to its views. mapBindings walks the inflated tree and places the title in
 * slot 1, the radio group in slot 2 and its two buttons in slots 3 and 4, with the root
 * FrameLayout at slot 0. Neither variables nor field changes are kept. As a result, the dirty flag
 * is the whole state: it is set in the constructor and cleared by executeBindings.
 */
package com.app.lock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogPayWayBindingImpl extends DialogPayWayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their binding slots
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is read as tvTitle, 2 as radioGroup, 3 as radioButton1 and 4 as radioButton2.
        sViewsWithIds.put(2131231565, 1);
        sViewsWithIds.put(2131231313, 2);
        sViewsWithIds.put(2131231311, 3);
        sViewsWithIds.put(2131231312, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public DialogPayWayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 for the root and 1 to 4 from the table, so the highest slot, 4, is count
        // minus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogPayWayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants buttons, group, title in that order, so indexes 3, 4, 2, 1. A mismatch
        // would bind the wrong view or fail a cast.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioGroup) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Once the root is held in mboundView0, the tag mapBindings read from it is no longer
        // needed and is cleared.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so a later bind on it returns the same object.
        setRootTag(root);
        // The all-ones initializer has already run after super; this sets the flag to 1 and
        // schedules a pass.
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
            // A non-zero flag means a pass is still owed; only executeBindings brings it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the call succeeds for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change is reported as not needing a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound by expression, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
