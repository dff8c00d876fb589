/*
 * Sends clicks on the privacy page's close and OK views to PrivacyAgreementActivity's static
 * handlers. Close only finishes the page, while OK runs the guarded accept-and-continue flow.
 */
package com.app.lock.ui.questionnaire.act;

import android.view.View;

public final class PrivacyAgreementClickListener implements View.OnClickListener {

    // 0 closes the page, any other value accepts the agreement
    public final int action;
    public final PrivacyAgreementActivity activity;

    public PrivacyAgreementClickListener(PrivacyAgreementActivity privacyAgreementActivity, int action) {
        this.action = action;
        this.activity = privacyAgreementActivity;
    }

    @Override
    public final void onClick(View view) {
        // Any action other than 0 is treated as accept, so an unexpected code accepts rather than
        // closes.
        switch (this.action) {
            case 0:
                PrivacyAgreementActivity.onCloseClicked(this.activity, view);
                break;
            default:
                PrivacyAgreementActivity.onAcceptClicked(this.activity, view);
                break;
        }
    }
}
