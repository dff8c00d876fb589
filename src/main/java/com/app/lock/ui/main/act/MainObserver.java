package com.app.lock.ui.main.act;

import androidx.lifecycle.Observer;

/**
 * Type 0 calls the primary data handler. Any other value calls the secondary handler.
 */
public final class MainObserver implements Observer {
    public final int type;
    public final MainActivity activity;

    public MainObserver(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                MainActivity.onPrimaryDataChanged(this.activity, obj);
                break;
            default:
                MainActivity.onSecondaryDataChanged(this.activity, obj);
                break;
        }
    }
}
