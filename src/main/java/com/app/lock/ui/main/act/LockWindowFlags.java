/*
 * Static helpers that let LockActivity show over the keyguard and turn the screen on.
 */
package com.app.lock.ui.main.act;

public abstract class LockWindowFlags {

    public static void enableShowWhenLocked(LockActivity lockActivity) {
        lockActivity.setShowWhenLocked(true);
    }

    public static void enableTurnScreenOn(LockActivity lockActivity) {
        lockActivity.setTurnScreenOn(true);
    }
}
