/*
 * Binds the dialog_nfc layout to its views by running mapBindings over the inflated tree. The id
 * table sends the title to slot 1 and the image to slot 2, and the root FrameLayout sits in slot
 * 0. No variable or field change is kept, so the only state is the dirty flag. The constructor
 * sets it through invalidateAll, and executeBindings clears it.
 */
package com.app.lock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogNfcBindingImpl extends DialogNfcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their binding slots
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is read back as tvTitle (TextView), and slot 2 as ivNfc (ImageView).
        sViewsWithIds.put(2131231565, 1);
        sViewsWithIds.put(2131231081, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public DialogNfcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 3 covers slot 0 for the root and slots 1 and 2 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogNfcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the image first and the title second, which is why index 2 comes before
        // index 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is only needed while mapBindings runs, so it is cleared here.
        this.mboundView0.setTag(null);
        // Lets a later bind on the same root view find this existing binding instead of building
        // another.
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules a pass. The initializer's all-ones value never
        // survives construction.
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
            // Reports true from construction until the first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing ever calls for a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass has no expressions to evaluate, so clearing the flag is all it does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
