/*
 * Sends LiveData updates to MainActivity's static result handlers.
 */
package com.app.lock.ui.main.act;

import androidx.lifecycle.Observer;

/**
 * Type 0 handles a start-usage result. Any other value handles an end-usage result.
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
        // The emitted value is passed on as an untyped Object, so it reaches either handler
        // exactly as the LiveData produced it.
        switch (this.type) {
            case 0:
                MainActivity.onStartUsageResult(this.activity, obj);
                break;
            default:
                MainActivity.onEndUsageResult(this.activity, obj);
                break;
        }
    }
}
