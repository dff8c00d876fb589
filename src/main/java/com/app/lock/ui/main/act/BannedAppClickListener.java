package com.app.lock.ui.main.act;

import android.view.View;

/**
 * Type 0 calls primary, 1 calls secondary, and any other value calls tertiary. All three are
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
                BannedAppActivity.onPrimaryClick(this.activity, view);
                break;
            case 1:
                BannedAppActivity.onSecondaryClick(this.activity, view);
                break;
            default:
                BannedAppActivity.onTertiaryClick(this.activity, view);
                break;
        }
    }
}
