/*
 * Fragment dialog with the customer layout; its only wired behaviour is closing itself when its
 * confirm button is pressed.
 */
package com.app.lock.ui.set.dialog;

import android.os.Bundle;
import android.view.View;

import com.app.lib_base.base.dialog.BaseFragmentDialog;
import com.app.lock.R;
import com.app.lock.databinding.DialogCustomerBinding;

public final class CustomerDialog extends BaseFragmentDialog<DialogCustomerBinding> {
    public CustomerDialog() {
        super(R.layout.dialog_customer, 0, 0, 6, null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.getMBinding().btnConfirm.setOnClickListener(v -> onCloseClick(this, v));
    }

    /**
     * Only dismisses; no listener or result is passed back to whoever showed the dialog.
     */
    public static final void onCloseClick(CustomerDialog dialog, View view) {
        dialog.dismiss();
    }
}
