/*
 * Concrete binding for the settings layout. The constructor has the library collect 26 id-tagged
 * views plus the root into a 27-slot array, then passes 26 of them to the parent in its parameter
 * order. It keeps the root ConstraintLayout in a private field. The layout declares no variables,
 * so invalidateAll, hasPendingBindings and executeBindings only set, test and clear one flag.
 */
package com.app.lock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSetBindingImpl extends FragmentSetBinding  {

    /**
     * Null because no nested layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131231077, 1);
        sViewsWithIds.put(2131231074, 2);
        sViewsWithIds.put(2131231570, 3);
        sViewsWithIds.put(2131231508, 4);
        sViewsWithIds.put(2131230915, 5);
        sViewsWithIds.put(2131231574, 6);
        sViewsWithIds.put(2131231576, 7);
        sViewsWithIds.put(2131231571, 8);
        sViewsWithIds.put(2131231573, 9);
        sViewsWithIds.put(2131231575, 10);
        sViewsWithIds.put(2131231572, 11);
        sViewsWithIds.put(2131230913, 12);
        sViewsWithIds.put(2131231554, 13);
        sViewsWithIds.put(2131231545, 14);
        sViewsWithIds.put(2131231544, 15);
        sViewsWithIds.put(2131230914, 16);
        sViewsWithIds.put(2131231555, 17);
        sViewsWithIds.put(2131231551, 18);
        sViewsWithIds.put(2131231550, 19);
        sViewsWithIds.put(2131231553, 20);
        sViewsWithIds.put(2131231552, 21);
        sViewsWithIds.put(2131231507, 22);
        sViewsWithIds.put(2131231578, 23);
        sViewsWithIds.put(2131231536, 24);
        sViewsWithIds.put(2131231520, 25);
        sViewsWithIds.put(2131231556, 26);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Chains so that mapBindings fills the array before the parent constructor needs it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FragmentSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the table, not the parent's order. For example, clSet comes from
        // slot 12, clSetSwitch from 16 and clVip from 5, and the last argument, tvYinsi, from slot
        // 23. The 0 means no observable fields.
        super(bindingComponent, root, 0
                , (androidx.core.widget.NestedScrollView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[24]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[17]
                , (com.hjq.shape.view.ShapeTextView) bindings[26]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (com.hjq.shape.view.ShapeTextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[23]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Leaves the root without a plain tag.
        this.mboundView0.setTag(null);

        // Ties this binding to the root so later lookups on that view return it.
        setRootTag(root);
        // Replaces the all-ones initializer value with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings sets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Stores nothing, because the layout has no variables, and returns true for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no bound expressions, the only work is clearing the pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
