/*
 * Keeps a MainActivity reference as a mode-click listener and declares no methods of its own.
 */
package com.app.lock.ui.main.act;

import com.app.lock.ui.home.fragment.OnModeClickListener;

public final class MainActivityHolder implements OnModeClickListener {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
