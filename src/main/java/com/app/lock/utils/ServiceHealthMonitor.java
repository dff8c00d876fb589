/*
 * Runs a one-off check on a new background thread. It logs whether the keep-alive service and
 * accessibility are on, and restarts the service through ServiceStarter when it should be running
 * but is not. It also tracks a warning view through a weak reference. A dismiss click stores the
 * clicked view and posts a TaskRunnable to the main handler, and dismissWarningView hides whatever
 * view is stored and then clears the reference.
 */
package com.app.lock.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.app.lock.service.KeepAliveService;
import com.app.lock.service.TaskRunnable;

import java.lang.ref.WeakReference;

import app.storage.MmkvHolder;

/**
 * 服务健康检查：后台检查一次保活服务与无障碍服务，保活服务未运行时重新拉起；
 * 以及健康提示视图的关闭。
 */
public final class ServiceHealthMonitor {
    private static final String TAG = "ServiceHealthMonitor";

    /** 当前显示的健康提示视图（点击关闭时记录） */
    private static WeakReference<View> warningView = new WeakReference<>(null);

    private ServiceHealthMonitor() {
    }

    public static void checkOnceAsync(Context context, String reason) {
        Context app = context.getApplicationContext();
        // Each call starts a new thread, and nothing stops several checks from running at once.
        new Thread(() -> checkOnce(app, reason), TAG).start();
    }

    private static void checkOnce(Context context, String reason) {
        try {
            // A missing MMKV instance or a missing key both count as enabled, so the service is
            // restarted unless the flag is explicitly false.
            boolean keepAliveEnabled = MmkvHolder.mmkv == null
                    || MmkvHolder.mmkv.decodeBool("is_keep_alive_enabled", true);
            boolean running = KeepAliveService.isServiceRunning(context);
            boolean accessibility = PermissionUtils.isAccessibilityEnabled(context);
            Log.i(TAG, "健康检查(" + reason + "): 保活服务=" + running + ", 无障碍=" + accessibility);
            if (keepAliveEnabled && !running) {
                ServiceStarter.startKeepAliveService(context);
            }
        } catch (Exception e) {
            Log.e(TAG, "健康检查失败(" + reason + ")", e);
        }
    }

    /** 点击提示上的关闭按钮 */
    public static void onDismissClicked(View view) {
        warningView = new WeakReference<>(view);
        dismissWarningOnMain();
    }

    public static void dismissWarningOnMain() {
        MainThreadDispatcher.mainHandler.post(new TaskRunnable(-1));
    }

    /** 状态恢复正常时关闭提示 */
    public static void dismissWarningOnReset() {
        dismissWarningView();
    }

    public static void dismissWarningView() {
        // If the view has already been collected, get returns null and nothing is hidden. Clearing
        // afterwards makes a second call a no-op.
        View view = warningView.get();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        warningView = new WeakReference<>(null);
    }
}
