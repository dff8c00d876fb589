/*
 * Sends LockActivity button taps to one of two static handlers.
 */
package com.app.lock.ui.main.act;

import android.view.View;

/**
 * Type 0 calls the unlock handler. Any other value calls the urgent unlock handler.
 */
public final class LockClickListener implements View.OnClickListener {
    public final int type;
    public final LockActivity activity;

    public LockClickListener(LockActivity lockActivity, int type) {
        this.type = type;
        this.activity = lockActivity;
    }

    @Override
    public final void onClick(View view) {
        // Both handlers are static on LockActivity and receive the activity and the clicked view
        // explicitly.
        switch (this.type) {
            case 0:
                LockActivity.onUnlockClick(this.activity, view);
                break;
            default:
                LockActivity.onUrgentClick(this.activity, view);
                break;
        }
    }
}
