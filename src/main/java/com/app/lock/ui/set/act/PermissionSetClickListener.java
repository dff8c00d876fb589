/*
 * Routes clicks on the permission setup screen to PermissionSetActivity's static handlers. The
 * index fixed when the listener is created picks the handler: the next step, or tips and dialogs
 * for auto-start, background pop-ups, battery optimization, NFC, usage access, accessibility and
 * the floating window.
 */
package com.app.lock.ui.set.act;

import android.view.View;

public final class PermissionSetClickListener implements View.OnClickListener {
    public final int clickIndex;
    public final PermissionSetActivity activity;

    public PermissionSetClickListener(PermissionSetActivity activity, int clickIndex) {
        this.clickIndex = clickIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Each instance holds one index, so each view needs its own listener instance to reach its
        // handler.
        switch (this.clickIndex) {
            case 0: {
                PermissionSetActivity.onNextClick(this.activity, v);
                break;
            }
            case 1: {
                PermissionSetActivity.showAutoStartTips(this.activity, v);
                break;
            }
            case 2: {
                PermissionSetActivity.showBackgroundPopupTips(this.activity, v);
                break;
            }
            case 3: {
                PermissionSetActivity.showBatteryOptimizationTips(this.activity, v);
                break;
            }
            case 4: {
                PermissionSetActivity.showNfcTips(this.activity, v);
                break;
            }
            case 5: {
                PermissionSetActivity.showUsageAccessTips(this.activity, v);
                break;
            }
            case 6: {
                PermissionSetActivity.showAccessibilityDialog(this.activity, v);
                break;
            }
            // Index 7 and any other unmatched value, negatives included, open the floating-window
            // tips.
            default: {
                PermissionSetActivity.showFloatingWindowTips(this.activity, v);
                break;
            }
        }
    }
}
