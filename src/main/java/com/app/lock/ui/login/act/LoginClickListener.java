package com.app.lock.ui.login.act;

import android.view.View;

/**
 * Type 0 calls the back handler. Any other value calls the get-code handler on the same
 * activity.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final int type;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LoginActivity.onBackClick(this.activity, view);
                break;
            default:
                LoginActivity.onGetCodeClick(this.activity, view);
                break;
        }
    }
}
