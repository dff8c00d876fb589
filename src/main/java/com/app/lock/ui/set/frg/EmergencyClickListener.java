/*
 * Dispatches a click by a fixed index: 0 runs SetFragment.onEmergencyClick, and any other value
 * runs ServiceHealthMonitor.onDismissClicked; neither path holds a fragment reference.
 */
package com.app.lock.ui.set.frg;

import android.view.View;

import com.app.lock.utils.ServiceHealthMonitor;

public final class EmergencyClickListener implements View.OnClickListener {
    public final int index;

    public EmergencyClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch(index) {
            case 0:
                SetFragment.onEmergencyClick(view);
                return;
            default:
                ServiceHealthMonitor.onDismissClicked(view);
        }
    }
}
