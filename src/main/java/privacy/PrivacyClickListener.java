/*
 * Routes a PrivacyAgreementDialog button click to the dialog's static cancel or confirm handler,
 * chosen by the action fixed at construction, and passes the clicked view along.
 */
package privacy;

import android.view.View;

import com.app.lock.ui.login.dialog.PrivacyAgreementDialog;

public final class PrivacyClickListener implements View.OnClickListener {

    // 0 declines the agreement, any other value accepts it
    public final PrivacyAgreementDialog dialog;
    public final int action;

    public PrivacyClickListener(PrivacyAgreementDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PrivacyAgreementDialog.onCancelClicked(this.dialog, view);
                // Without this break the cancel case would fall through and run the confirm
                // handler too.
                break;
            default:
                PrivacyAgreementDialog.onConfirmClicked(this.dialog, view);
                break;
        }
    }
}
