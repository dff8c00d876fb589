/*
 * Routes clicks from the settings screen's views to SetFragment's static handlers, chosen by the
 * index fixed at construction, passing the owning fragment along. SetFragment.initEvent assigns
 * indices 0 to 8, one per view.
 */
package com.app.lock.ui.set.frg;

import android.view.View;

public final class SetFragmentClickListener implements View.OnClickListener {
    public final SetFragment fragment;
    public final int index;

    public SetFragmentClickListener(SetFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its handler; default covers index 8 and also any value
        // outside 0 to 7, so every such index ends in onSignOut.
        switch(index) {
            case 0:
                SetFragment.onLogoutClick(this.fragment, view);
                return;
            case 1:
                SetFragment.openCustomerService(this.fragment, view);
                return;
            case 2:
                SetFragment.openAbout(this.fragment, view);
                return;
            case 3:
                SetFragment.openPrivacyPolicy(this.fragment, view);
                return;
            case 4:
                SetFragment.openEditUser(this.fragment, view);
                return;
            case 5:
                SetFragment.onEmergencySwitchClick(this.fragment, view);
                return;
            case 6:
                SetFragment.onParentsSwitchClick(this.fragment, view);
                return;
            case 7:
                SetFragment.openVip(this.fragment, view);
                return;
            default:
                SetFragment.onSignOut(this.fragment, view);
                return;
        }
    }
}
