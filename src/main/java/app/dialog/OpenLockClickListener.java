/*
 * Routes a view click to one of two static OpenLockDialog handlers, chosen by the action type
 * fixed at construction, passing the stored dialog and the clicked view.
 */
package app.dialog;

import android.view.View;

import com.app.lock.ui.dialog.OpenLockDialog;

public final class OpenLockClickListener implements View.OnClickListener {

    public final int actionType;
    public final OpenLockDialog dialog;

    /**
     * Both fields are final, so each button that needs a different action gets its own listener.
     */
    public OpenLockClickListener(OpenLockDialog dialog, int actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only 0 confirms; every other actionType, not just 1, cancels.
        switch (actionType) {
            case 0: OpenLockDialog.onConfirmClick(dialog, view); break;
            default: OpenLockDialog.onCancelClick(dialog, view);  break;
        }
    }
}
