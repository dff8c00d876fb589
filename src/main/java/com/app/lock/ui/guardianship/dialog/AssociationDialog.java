/*
 * Asks for an account to link and a relation choice, then sends a guardian application through the
 * owning fragment's view model. Empty input shows a toast and keeps the dialog open. Otherwise the
 * relation is 1 when radioButton1 is checked and 2 in every other case, including neither checked.
 */
package com.app.lock.ui.guardianship.dialog;

import app.lock.support.PlatformHelper;

import guardian.GuardianApplyListener;

import android.os.Bundle;
import android.view.View;

import com.app.lib_base.base.dialog.BaseFragmentDialog;
import com.app.lib_base.ext.CustomViewExtKt;
import com.app.lock.R;
import com.app.lock.databinding.DialogAssociationBinding;
import com.app.lock.ui.guardianship.frg.GuardianshipListenerAdapter;

/**
 * 关联账号弹窗
 */
public final class AssociationDialog extends BaseFragmentDialog<DialogAssociationBinding> {
    
    private GuardianApplyListener onInputClickListener;
    
    public AssociationDialog(GuardianApplyListener onInputClickListener) {
        super(R.layout.dialog_association, 0, 0, 6, null);
        PlatformHelper.checkParameterNotNull(onInputClickListener, "onInputClickListener");
        this.onInputClickListener = onInputClickListener;
    }

    public final GuardianApplyListener getOnInputClickListener() {
        return this.onInputClickListener;
    }

    public final void setOnInputClickListener(GuardianApplyListener onInputClickListener) {
        PlatformHelper.checkParameterNotNull(onInputClickListener, "<set-?>");
        this.onInputClickListener = onInputClickListener;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        PlatformHelper.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        getMBinding().btnConfirm.setOnClickListener(v -> {
            if (String.valueOf(getMBinding().etInput.getText()).length() == 0) {
                CustomViewExtKt.showToast("请输入关联账号");
                return;
            }
            // The listener is not called through its interface. It is cast to
            // GuardianshipListenerAdapter so that guardianApply can be called on its fragment's
            // view model, which means any other GuardianApplyListener implementation throws
            // ClassCastException here.
            GuardianApplyListener listener = this.onInputClickListener;
            if (listener != null) {
                String account = String.valueOf(getMBinding().etInput.getText());
                int relation = getMBinding().radioButton1.isChecked() ? 1 : 2;
                ((GuardianshipListenerAdapter) listener).fragment.getMViewModel().guardianApply(account, relation);
            }
            // dismiss runs even when the listener is null, but it is never reached for empty input
            // because of the early return above.
            dismiss();
        });
    }
}
