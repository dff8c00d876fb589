/*
 * Binds the home screen layout to typed view references. The public constructor has the data
 * binding library walk the inflated tree into a nine-slot array, using the static id-to-slot
 * table. The private constructor then passes those slots to the parent as typed views. The layout
 * has no variables or observed fields, so the dirty flag only moves between pending and clear.
 */
package com.app.lock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Null because the layout includes no nested layouts, so mapBindings builds no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131231137, 1);
        sViewsWithIds.put(2131231560, 2);
        sViewsWithIds.put(2131231017, 3);
        sViewsWithIds.put(2131231534, 4);
        sViewsWithIds.put(2131231564, 5);
        sViewsWithIds.put(2131231115, 6);
        sViewsWithIds.put(2131231538, 7);
        sViewsWithIds.put(2131231549, 8);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Chains so that the bindings array exists before the superclass constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order, not slot order: slot 3 is first and the root
        // scroll view, slot 0, is second. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.widget.FrameLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (com.hjq.shape.view.ShapeTextView) bindings[7]
                , (com.hjq.shape.view.ShapeTextView) bindings[8]
                , (com.hjq.shape.view.ShapeTextView) bindings[2]
                , (com.hjq.shape.view.ShapeTextView) bindings[5]
        );
        this.homeScroll.setTag(null);

        // Ties this binding to the root view so later lookups on that view return this object.
        setRootTag(root);
        // Runs after the field initializer has set the flag to all ones, replacing it with 1 and
        // scheduling a rebind.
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
            // After construction the flag is 1, so this returns true until executeBindings resets
            // it to 0.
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
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so executing only clears the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
