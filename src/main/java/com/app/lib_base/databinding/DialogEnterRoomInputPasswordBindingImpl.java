/*
 * Builds the password dialog binding from an inflated root. A static table maps four view ids to
 * slots in the array that ViewDataBinding.mapBindings fills, and the private constructor casts
 * those slots into the parent's fields. A dirty-flag word, guarded by the instance lock, tracks
 * whether a rebind is pending. invalidateAll sets that word and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.app.lib_base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.lib_base.R;
import com.app.lib_base.widget.VerificationCodeView;
import com.hjq.shape.view.ShapeTextView;

public class DialogEnterRoomInputPasswordBindingImpl extends DialogEnterRoomInputPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // These slot numbers must match the casts in the private constructor, and slot 0 is kept
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
    }

    private long mDirtyFlags = -1L;

    private final FrameLayout mboundView0;

    public DialogEnterRoomInputPasswordBindingImpl( DataBindingComponent bindingComponent,  View root) {
        // The array size is 5: the root plus the four views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId,  Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId,  Object object,  int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, so hasPendingBindings reports false once
            // this has run.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private DialogEnterRoomInputPasswordBindingImpl( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // Slot order differs from parameter order: btnCancel is slot 3, btnConfirm 4, etContent 2
        // and tvTitle 1.
        super(bindingComponent, root, 0
            , (ShapeTextView) bindings[3]
            , (ShapeTextView) bindings[4]
            , (VerificationCodeView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root. invalidateAll
        // runs last so the rebind it requests sees every field assigned.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
