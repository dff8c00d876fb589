/*
 * One listener class serves both LogoutDialog buttons. The index fixed at construction picks which
 * static dialog handler each click reaches, and the dialog and the clicked view are passed
 * through.
 */
package listener;

import android.view.View;

import com.app.lock.ui.set.dialog.LogoutDialog;

/**
 * Sends a click to one of LogoutDialog's handlers: 0 cancel, any other index confirm.
 */
public final class LogoutClickListener implements View.OnClickListener {
    public final LogoutDialog dialog;
    public final int index;

    public LogoutClickListener(LogoutDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                LogoutDialog.onCancelButtonClick(dialog, view);
                // Returning here keeps the cancel case from falling through into the confirm
                // handler.
                return;
            default:
                LogoutDialog.onConfirmButtonClick(dialog, view);
        }
    }
}
