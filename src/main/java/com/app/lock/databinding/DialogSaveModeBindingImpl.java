/*
 * Binds dialog_save_mode to its views. mapBindings scans the inflated tree and places the input in
 * slot 1, the group in slot 2, its two buttons in slots 3 and 4 and the confirm button in slot 5,
 * with the root FrameLayout at slot 0. No variables or observed fields are kept. The dirty flag is
 * therefore the only state: it is set during construction and cleared by executeBindings.
 */
package com.app.lock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public class DialogSaveModeBindingImpl extends DialogSaveModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their binding slots
        sViewsWithIds = new SparseIntArray();
        // The same confirm-button id sits in slot 3 in the three-view dialogs but slot 5 here,
        // because slots are numbered per layout.
        sViewsWithIds.put(2131230999, 1);
        sViewsWithIds.put(2131231313, 2);
        sViewsWithIds.put(2131231311, 3);
        sViewsWithIds.put(2131231312, 4);
        sViewsWithIds.put(2131230873, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public DialogSaveModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 for the root and 1 to 5 from the table, so count is the highest slot plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSaveModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is confirm, input, button 1, button 2, group, hence indexes 5, 1, 3,
        // 4, 2. Any swap binds the wrong view or breaks a cast.
        super(bindingComponent, root, 0
            , (ShapeTextView) bindings[5]
            , (ShapeEditText) bindings[1]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioGroup) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // mboundView0 now holds the root, so the tag mapBindings read from it is cleared.
        this.mboundView0.setTag(null);
        // Makes this binding findable from the root view, so a second bind on it reuses this
        // object.
        setRootTag(root);
        // The field initializer has set all bits by now; this leaves only bit 1 set and requests a
        // pass.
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
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is no bound data to write into the views, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
