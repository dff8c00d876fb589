/*
 * Resets the static stores that tests share and reopens them. freshStores waits for a running
 * health-check thread, then nulls the MMKV handle, the AppLockManager instance and the DAO
 * session, clears the recent trigger timestamps, and initializes MMKV and the database again.
 * start builds on that: it stores u1 as the current uid and 1 as the lock mode, adds LOCKED_PKG as
 * a locked app and turns the lock flag on.
 */
package com.app.lock.service;

import android.content.Context;

import com.app.lock.db.table.AppBean;
import com.app.lock.utils.AppLockManager;

import app.bootstrap.AppBootstrap;
import app.lock.data.DbHelper;
import app.storage.MmkvHolder;

/** 测试用：打开本测试的 MMKV 与数据库，并准备一个运行中的专注（锁定一个应用）。 */
public final class LockedSession {
    public static final String LOCKED_PKG = "com.example.game";

    private LockedSession() {
    }

    public static void freshStores(Context context) {
        // App's start runs a health check on its own thread that may start the keep-alive service: let it end
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("ServiceHealthMonitor".equals(thread.getName())) {
                try {
                    // Waits at most five seconds for each such thread; an interrupted wait is
                    // ignored and the reset goes on.
                    thread.join(5000);
                } catch (InterruptedException ignored) {
                }
            }
        }
        // Static state from an earlier test in the same JVM is dropped here, before both stores
        // are initialized again.
        MmkvHolder.mmkv = null;
        AppLockManager.instance = null;
        AppLockManager.recentTriggerTimestamps.clear();
        DbHelper.daoSession = null;
        MmkvHolder.init(context);
        AppBootstrap.initDatabase(context);
    }

    public static void start(Context context) {
        freshStores(context);
        MmkvHolder.mmkv.encode("cross_process_current_uid", "u1");
        MmkvHolder.mmkv.encode("cross_process_lock_mode_id", 1L);
        // The 1L matches the lock mode id stored just above.
        DbHelper.getAppBeanDao().insert(new AppBean(null, 1L, LOCKED_PKG, "Game", true, true));
        MmkvHolder.putBoolean("is_app_lock_enabled", true);
    }
}
