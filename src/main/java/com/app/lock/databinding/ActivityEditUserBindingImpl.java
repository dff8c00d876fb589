/*
 * Concrete binding for activity_edit_user. mapBindings fills an eight-slot array, with slot 0
 * holding the ScrollView root and slots 1 to 7 the id-mapped views, which the constructor hands to
 * the base by slot. With no variables or observed fields, executeBindings only clears mDirtyFlags.
 */
package com.app.lock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityEditUserBindingImpl extends ActivityEditUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers are array indices, not constructor argument order: et_account is slot 6,
        // yet it is passed first, as etAccount.
        sViewsWithIds.put(com.app.lock.R.id.iv_back, 1);
        sViewsWithIds.put(com.app.lock.R.id.tv_logo, 2);
        sViewsWithIds.put(com.app.lock.R.id.tv_tips, 3);
        sViewsWithIds.put(com.app.lock.R.id.iv_head, 4);
        sViewsWithIds.put(com.app.lock.R.id.et_name, 5);
        sViewsWithIds.put(com.app.lock.R.id.et_account, 6);
        sViewsWithIds.put(com.app.lock.R.id.tv_ok, 7);
    }

    @NonNull
    private final ScrollView mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityEditUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the root plus seven ids; adding an id to sViewsWithIds without raising it
        // leaves the array too short for the new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityEditUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShapeTextView) bindings[6], (ShapeEditText) bindings[5], (ImageView) bindings[1], (RoundedImageView) bindings[4], (TextView) bindings[2], (ShapeTextView) bindings[7], (TextView) bindings[3]);
        // The cast requires the layout root to be a ScrollView; any other root type fails here
        // with ClassCastException.
        mboundView0 = (ScrollView) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero covers both -1 from the field initializer and 1 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
