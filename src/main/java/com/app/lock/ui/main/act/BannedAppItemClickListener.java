package com.app.lock.ui.main.act;

import android.view.View;

import app.recycler.click.BaseItemDelegate;
import app.recycler.click.OnItemClickListener;

/**
 * Adapter item-click callback. Type 0 toggles a ban-list item, otherwise a retain-list item. The
 * adapter, view and position are passed through unchanged.
 */
public final class BannedAppItemClickListener implements OnItemClickListener {
    public final int type;
    public final BannedAppActivity activity;

    public BannedAppItemClickListener(BannedAppActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseItemDelegate adapter, View view, int position) {
        switch (this.type) {
            case 0:
                BannedAppActivity.onBanItemClick(this.activity, adapter, view, position);
                break;
            default:
                BannedAppActivity.onRetainItemClick(this.activity, adapter, view, position);
                break;
        }
    }
}
