package com.app.lock.ui.login.act;

import android.view.View;

/**
 * Type 0 calls the back click handler. Any other value falls through to the login handler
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
                LoginCodeActivity.onBackClick(this.activity, view);
                break;
            default:
                LoginCodeActivity.onLoginClick(this.activity, view);
                break;
        }
    }
}
