/*
 * Passes dialog key events to a static LockActivity handler, whose boolean result tells whether
 * the key was consumed.
 */
package com.app.lock.ui.main.act;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class LockKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return LockActivity.onDialogKey(dialogInterface, keyCode, keyEvent);
    }
}
