package com.app.lock.ui.login.act;

import android.view.View;

/**
 * Type 0 calls the primary click handler. Any other value falls through to the secondary handler
 * of LoginCodeActivity.
 */
public final class LoginCodeClickListener implements View.OnClickListener {
    public final int type;
    public final LoginCodeActivity activity;

    public LoginCodeClickListener(LoginCodeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LoginCodeActivity.onPrimaryClick(this.activity, view);
                break;
            default:
                LoginCodeActivity.onSecondaryClick(this.activity, view);
                break;
        }
    }
}
