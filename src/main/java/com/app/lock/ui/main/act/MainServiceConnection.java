/*
 * Tracks whether MainActivity is bound to the keep-alive service by flipping the activity's
 * keepAliveBound flag, and logs each change.
 */
package com.app.lock.ui.main.act;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.blankj.utilcode.util.LogUtils;

public final class MainServiceConnection implements ServiceConnection {
    public final MainActivity activity;

    public MainServiceConnection(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Set on the binder callback, so the flag turns true only once the bind has actually
        // completed.
        this.activity.keepAliveBound = true;
        LogUtils.d("KeepAliveService", "IPC bind connected: " + componentName);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Android calls this when the service connection is lost unexpectedly, not on
        // unbindService, so a normal unbind leaves the flag unchanged.
        this.activity.keepAliveBound = false;
        LogUtils.w("KeepAliveService", "IPC bind disconnected: " + componentName);
    }
}
