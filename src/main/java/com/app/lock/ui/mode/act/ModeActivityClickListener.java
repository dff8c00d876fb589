/*
 * Routes clicks on ModeActivity's buttons to its static back or save handler, chosen by the action
 * code given at construction.
 */
package com.app.lock.ui.mode.act;

import android.view.View;

public final class ModeActivityClickListener implements View.OnClickListener {

    // Selects which ModeActivity handler a click forwards to
    public final int action;
    public final ModeActivity activity;

    public ModeActivityClickListener(ModeActivity modeActivity, int action) {
        this.action = action;
        this.activity = modeActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only action 0 means back; every other value, not only 1, triggers save.
        switch (this.action) {
            case 0:
                ModeActivity.onBackClick(this.activity, view);
                break;
            default:
                ModeActivity.onSaveClick(this.activity, view);
                break;
        }
    }
}
