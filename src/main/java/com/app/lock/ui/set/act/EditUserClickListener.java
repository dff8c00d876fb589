/*
 * Single click listener type shared by the edit-profile views; the index fixed at construction
 * picks which static handler of EditUserActivity runs for the clicked view.
 */
package com.app.lock.ui.set.act;

import android.view.View;

public final class EditUserClickListener implements View.OnClickListener {
    public final int clickIndex;
    public final EditUserActivity activity;

    public EditUserClickListener(EditUserActivity activity, int clickIndex) {
        this.clickIndex = clickIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.clickIndex) {
            case 0: {
                EditUserActivity.onHeadClick(this.activity, v);
                break;
            }
            case 1: {
                EditUserActivity.onBackClick(this.activity, v);
                break;
            }
            // Any index other than 0 or 1 submits the form, so an unexpected index still acts as
            // submit rather than doing nothing.
            default: {
                EditUserActivity.onSubmitClick(this.activity, v);
                break;
            }
        }
    }
}
