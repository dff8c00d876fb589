/*
 * Headless fragment that turns startActivityForResult into a callback. init stores the request
 * code, intent and callback; onAttach launches the intent; onActivityResult passes the returned
 * Intent, or null, to the callback; onDetach drops both references. init must run before the
 * fragment is attached, otherwise nothing is launched.
 */
package com.app.lib_base.util;

import kotlin.jvm.functions.Function1;

import app.lock.support.PlatformHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class GhostFragment extends Fragment {
    private Intent intent;
    /**
     * -1 until init is called, so an uninitialised fragment's check against real request codes
     * does not match.
     */
    private int requestCode = -1;
    private Function1 callback;

    public final void init(int requestCode, Intent intent, Function1<? super Intent, kotlin.Unit> callback) {
        PlatformHelper.checkParameterNotNull(intent, "intent");
        PlatformHelper.checkParameterNotNull(callback, "callback");
        this.requestCode = requestCode;
        this.intent = intent;
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored and never reach the callback.
        if (requestCode == this.requestCode) {
            // A cancelled result or one without data reaches the callback as null.
            if (resultCode != Activity.RESULT_OK || data == null){
                data = null;
            }
            Function1 callback = this.callback;
            if (callback!=null) {
                callback.invoke(data);
            }
        }
    }

    public void onAttach(Context context) {
        PlatformHelper.checkParameterNotNull(context, "context");
        super.onAttach(context);
        // With no init call, intent stays null and attaching does nothing.
        if (this.intent!=null) {
            startActivityForResult( this.intent, this.requestCode);
        }
    }


    public void onDetach() {
        super.onDetach();
        // After detach, a late result finds a null callback and is dropped.
        this.intent = null;
        this.callback = null;
    }
}
