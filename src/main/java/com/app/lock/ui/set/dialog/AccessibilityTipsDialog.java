/*
 * Fragment dialog that shows accessibility tips. On its confirm button it runs the supplied
 * OnConfirmClickListener and then dismisses itself. The listener must be set, through the
 * one-argument constructor or the setter, before the button is pressed.
 */
package com.app.lock.ui.set.dialog;

import app.lock.support.PlatformHelper;

import android.os.Bundle;
import android.view.View;

import com.app.lib_base.base.dialog.BaseFragmentDialog;
import com.app.lib_base.util.OnConfirmClickListener;
import com.app.lock.R;
import com.app.lock.databinding.DialogAccessibiltyTipsBinding;

public final class AccessibilityTipsDialog extends BaseFragmentDialog<DialogAccessibiltyTipsBinding> {
    public OnConfirmClickListener onConfirmClickListener;

    public AccessibilityTipsDialog() {
        super(R.layout.dialog_accessibilty_tips, 0, 0, 6, null);
    }

    public AccessibilityTipsDialog(OnConfirmClickListener onConfirmClickListener) {
        this();
        setOnConfirmClickListener(onConfirmClickListener);
    }

    /**
     * A missing listener always ends in an exception: throwUninitialized is called, and if it
     * returns, throw null raises a NullPointerException.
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
        // The click handler is bound only once the view exists and the binding is available, so no
        // confirm can happen before onViewCreated.
        this.getMBinding().btnConfirm.setOnClickListener(v -> onConfirmButtonClick(this, v));
    }

    public final void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public static final void onConfirmButtonClick(AccessibilityTipsDialog dialog, View view) {
        // Dismiss runs only after onConfirmClick returns, so if the listener throws, the dialog
        // stays open.
        dialog.getOnConfirmClickListener().onConfirmClick();
        dialog.dismiss();
    }
}
