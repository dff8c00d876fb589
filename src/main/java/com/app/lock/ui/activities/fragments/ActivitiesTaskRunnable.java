/*
 * Wraps one of two fragment actions as a Runnable, so the same type can be started on a new thread
 * or posted to the UI thread.
 */
package com.app.lock.ui.activities.fragments;

public final class ActivitiesTaskRunnable implements Runnable {
    public final int mode;
    public final ActivitiesFragment fragment;

    public ActivitiesTaskRunnable(ActivitiesFragment activitiesFragment, int mode) {
        this.mode = mode;
        this.fragment = activitiesFragment;
    }

    @Override
    public final void run() {
        // Mode 0 loads and charts usage data and is started on a background thread; every other
        // mode shows the no-data hint and is posted via runOnUiThread.
        switch (this.mode) {
            case 0: // 已授予权限，在后台线程获取数据
                ActivitiesFragment.displayScreenTimeSafely(this.fragment); 
                break;
            default:
                ActivitiesFragment.showNoDataHint(this.fragment); break;
        }
    }
}
