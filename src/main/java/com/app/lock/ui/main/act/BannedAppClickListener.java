package com.app.lock.ui.main.act;

import android.view.View;

/**
 * Type 0 goes back, 1 toggles select-all, and any other value saves the selection. All three are
 * static handlers on the same BannedAppActivity.
 */
public final class BannedAppClickListener implements View.OnClickListener {
    public final int type;
    public final BannedAppActivity activity;

    public BannedAppClickListener(BannedAppActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BannedAppActivity.onBackClick(this.activity, view);
                break;
            case 1:
                BannedAppActivity.onSelectAllClick(this.activity, view);
                break;
            default:
                BannedAppActivity.onNextClick(this.activity, view);
                break;
        }
    }
}
