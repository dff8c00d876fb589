/*
 * Shows a two-button confirmation dialog. Confirm notifies the listener given at construction and
 * then closes the dialog, while cancel only closes it. The button handlers are attached in
 * onViewCreated, after the base class has set up the view. The static onConfirmClick and
 * onCancelClick repeat the same steps for a dialog that is passed in.
 */
package com.app.lock.ui.dialog;

import app.lock.support.PlatformHelper;

import android.os.Bundle;
import android.view.View;

import com.app.lib_base.base.dialog.BaseFragmentDialog;
import com.app.lib_base.util.OnConfirmClickListener;
import com.app.lock.R;
import com.app.lock.databinding.DialogOpenLockBinding;

/**
 * 开启小专块弹窗
 */
public final class OpenLockDialog extends BaseFragmentDialog<DialogOpenLockBinding> {
    
    /**
     * The field is read when confirm is clicked, not when the handler is attached, so a listener
     * set later through the setter is the one that gets called.
     */
    private OnConfirmClickListener onConfirmClickListener;
    
    public OpenLockDialog(OnConfirmClickListener onConfirmClickListener) {
        super(R.layout.dialog_open_lock, 0, 0, 6, null);
        PlatformHelper.checkParameterNotNull(onConfirmClickListener, "onConfirmClickListener");
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public final OnConfirmClickListener getOnConfirmClickListener() {
        return this.onConfirmClickListener;
    }

    public final void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        PlatformHelper.checkParameterNotNull(onConfirmClickListener, "<set-?>");
        this.onConfirmClickListener = onConfirmClickListener;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        PlatformHelper.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // The listener runs before dismiss, so it is called while the dialog is still showing.
        getMBinding().btnConfirm.setOnClickListener(v -> {
            OnConfirmClickListener listener = this.onConfirmClickListener;
            if (listener != null) {
                listener.onConfirmClick();
            }
            dismiss();
        });
        getMBinding().btnCancel.setOnClickListener(v -> dismiss());
    }

    /**
     * Runs the same confirm sequence as the button handler in onViewCreated, for callers holding a
     * dialog reference; the View argument is never read.
     */
    public static void onConfirmClick(OpenLockDialog dialog, View view) {
        OnConfirmClickListener listener = dialog.onConfirmClickListener;
        if (listener != null) {
            listener.onConfirmClick();
        }
        dialog.dismiss();
    }

    public static void onCancelClick(OpenLockDialog dialog, View view) {
        dialog.dismiss();
    }
}
