/*
 * Lets one class be posted as five different deferred LockActivity actions. The int type chooses
 * which static handler runs.
 */
package com.app.lock.ui.main.act;

public final class LockRunnable implements Runnable {
    public final int type;
    public final LockActivity activity;

    public LockRunnable(LockActivity lockActivity, int type) {
        this.type = type;
        this.activity = lockActivity;
    }

    @Override
    public final void run() {
        // Types 0 to 3 map to fixed handlers. Any other value, such as 4, falls through to goHome.
        switch (this.type) {
            case 0:
                LockActivity.endUsageByNfcDelegation(this.activity);
                break;
            case 1:
                LockActivity.endUsageUrgently(this.activity);
                break;
            case 2:
                LockActivity.closeAfterUsageEnded(this.activity);
                break;
            case 3:
                LockActivity.finishIfUnlocked(this.activity);
                break;
            default:
                LockActivity.goHome(this.activity);
                break;
        }
    }
}
