/*
 * Click listener for the VIP screen: index 0 goes back through VipActivity.onBackClick, and every
 * other index starts payment through onPayClick, so the pay button works with any index but 0.
 */
package com.app.lock.ui.set.act;

import android.view.View;

public final class VipClickListener implements View.OnClickListener {
    public final int clickIndex;
    public final VipActivity activity;

    public VipClickListener(VipActivity activity, int clickIndex) {
        this.clickIndex = clickIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.clickIndex) {
            case 0: {
                VipActivity.onBackClick(this.activity, v);
                break;
            }
            default: {
                VipActivity.onPayClick(this.activity, v);
                break;
            }
        }
    }
}
