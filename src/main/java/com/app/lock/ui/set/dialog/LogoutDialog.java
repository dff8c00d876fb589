/*
 * Logout confirmation dialog with cancel and confirm buttons, wired through LogoutClickListener
 * with index 0 and 1. Cancel just dismisses. Confirm runs the OnConfirmClickListener supplied
 * through the constructor or setter and then dismisses, so that listener must be set before
 * confirm is pressed.
 */
package com.app.lock.ui.set.dialog;

import app.lock.support.PlatformHelper;

import android.os.Bundle;
import android.view.View;

import com.app.lib_base.base.dialog.BaseFragmentDialog;
import com.app.lib_base.util.OnConfirmClickListener;
import com.app.lock.R;
import com.app.lock.databinding.DialogLogoutBinding;

import listener.LogoutClickListener;

public final class LogoutDialog extends BaseFragmentDialog<DialogLogoutBinding> {
    public OnConfirmClickListener onConfirmClickListener;

    public LogoutDialog() {
        super(R.layout.dialog_logout, 0, 0, 6, null);
    }

    public LogoutDialog(OnConfirmClickListener onConfirmClickListener) {
        this();
        setOnConfirmClickListener(onConfirmClickListener);
    }

    /**
     * Returns the listener or throws: throwUninitialized handles the null case, and throw null
     * covers a return from it.
     */
    public final OnConfirmClickListener getOnConfirmClickListener() {
        OnConfirmClickListener onConfirmClickListener = this.onConfirmClickListener;
        if (onConfirmClickListener != null) {
            return onConfirmClickListener;
        }
        PlatformHelper.throwUninitialized("onConfirmClickListener");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.getMBinding().btnCancel.setOnClickListener(new LogoutClickListener(this, 0));
        this.getMBinding().btnConfirm.setOnClickListener(new LogoutClickListener(this, 1));
    }

    public final void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Cancel never touches the listener, so a dialog without one can still be closed.
     */
    public static final void onCancelButtonClick(LogoutDialog dialog, View view) {
        dialog.dismiss();
    }

    public static final void onConfirmButtonClick(LogoutDialog dialog, View view) {
        // Dismiss runs only after onConfirmClick returns; an exception there leaves the dialog
        // showing.
        dialog.getOnConfirmClickListener().onConfirmClick();
        dialog.dismiss();
    }
}
