/*
 * Lets one class be posted as six different deferred MainActivity actions. Types 0 to 4 call
 * static handlers. Any other type ends the usage session right here: it measures screen time since
 * the stored start, sends it to the view model, clears the emergency flag and posts a TaskRunnable
 * to the UI thread.
 */
package com.app.lock.ui.main.act;

import com.app.lock.utils.ScreenTimeAnalyzer;
import com.app.lock.service.TaskRunnable;
import com.tencent.mmkv.MMKV;

import app.storage.MmkvHolder;

public final class MainRunnable implements Runnable {
    public final int type;
    public final MainActivity activity;

    public MainRunnable(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                MainActivity.displayScreenTimeData(this.activity);
                break;
            case 1:
                MainActivity.dismissNfcDialogAfterEndUsage(this.activity);
                break;
            case 2:
                MainActivity.dismissNfcDialogAfterStartUsage(this.activity);
                break;
            case 3:
                MainActivity.openLockScreen(this.activity);
                break;
            case 4:
                MainActivity.onUnsupportedTag(this.activity);
                break;
            default:
                MainActivity mainActivity = this.activity;
                ScreenTimeAnalyzer screenTimeAnalyzer = mainActivity.getScreenTimeAnalyzer();
                MMKV mmkv = MmkvHolder.mmkv;
                // The start time is read only when MMKV exists and holds "startTime". Otherwise 0
                // is passed, so the usage is measured from time zero rather than from a session
                // start.
                long screenUsageTime = screenTimeAnalyzer.getScreenUsageTimeFrom(mmkv != null && mmkv.containsKey("startTime") ? mmkv.decodeLong("startTime", 0L) : 0L);
                // The duration goes to the view model as a decimal string, for example 125000
                // becomes "125000".
                mainActivity.getMViewModel().user_end_usage(String.valueOf(screenUsageTime), "1");
                MMKV mmkv2 = MmkvHolder.mmkv;
                if (mmkv2 != null) {
                    // The emergency flag is cleared only after the end-usage call has been issued.
                    // Nothing is written when MMKV is null.
                    mmkv2.encode("emergencySwitch", false);
                }
                mainActivity.runOnUiThread(new TaskRunnable(13));

                break;
        }
    }
}
