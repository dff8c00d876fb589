/*
 * Binds dialog_open_lock to its views. mapBindings walks the inflated tree once and uses the id
 * table to drop the content text into slot 1 and the two buttons into slots 2 and 3. The root
 * FrameLayout is slot 0. No variables or observable fields are stored, so a binding pass only
 * resets the dirty flag. The constructor sets that flag, and executeBindings clears it.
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

public class DialogOpenLockBindingImpl extends DialogOpenLockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their binding slots
        sViewsWithIds = new SparseIntArray();
        // The constructor reads these slots as tvContent, btnCancel and btnConfirm, in that order
        // of slot number.
        sViewsWithIds.put(2131231517, 1);
        sViewsWithIds.put(2131230868, 2);
        sViewsWithIds.put(2131230873, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public DialogOpenLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 4 as the array size: one root slot plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogOpenLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] and [3] are the buttons and [1] is the text, matching the parent's parameter
        // order. Changing an index would misassign a field or fail a cast.
        super(bindingComponent, root, 0
            , (ShapeTextView) bindings[2]
            , (ShapeTextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The tag mapBindings used to find the root is dropped once the root is stored.
        this.mboundView0.setTag(null);
        // Keeps this binding reachable from the root view for later bind calls.
        setRootTag(root);
        // Flag becomes 1 and a rebind is requested, replacing the all-ones value set by the field
        // initializer.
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
            // Non-zero means pending; after executeBindings the flag is 0 until the next
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes are ignored, so no rebind is ever requested from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No bound expressions, so the pass just resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
