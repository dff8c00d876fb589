/*
 * Decides whether the app now in the foreground should be covered by the lock screen, and if so
 * starts LockActivity by class name. The no-argument check finds the foreground package from the
 * last ten seconds of UsageStats events and passes it to the synchronized overload. That overload
 * filters in a fixed order, then checks the rate limit and records the trigger through
 * AppLockTriggerHelper. Shared state lives in public static fields: the singleton, the recent
 * trigger timestamps and the last recorded package and time.
 */
package com.app.lock.utils;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.app.lock.service.LockStateManager;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 应用锁检测：取前台应用，当前模式下被锁定时拉起锁屏页。
 * 通话中、桌面、本应用、白名单以及限速期内不拉起。静态辅助逻辑见 {@link AppLockTriggerHelper}。
 */
public final class AppLockManager {

    private static final String TAG = "AppLockManager";
    /** 锁屏页（主界面模块），按类名拉起 */
    private static final String LOCK_ACTIVITY = "com.app.lock.ui.main.act.LockActivity";
    /** UsageStats 回溯窗口：取最近一次切到前台的应用 */
    private static final long USAGE_WINDOW_MS = 10_000L;

    public static final AppLockTriggerHelper Companion = new AppLockTriggerHelper();

    public static volatile AppLockManager instance;
    public static final ArrayDeque<Long> recentTriggerTimestamps = new ArrayDeque<>();
    public static String lastRecordedPackage = "";
    public static long lastRecordedTime;

    private final Context context;

    AppLockManager(Context context, DefaultConstructorMarker marker) {
        // Keeping only the application context means the long-lived singleton holds no Activity.
        this.context = context.getApplicationContext();
    }

    public static AppLockManager getInstance(Context context) {
        return Companion.getInstance(context);
    }

    /** 通过 UsageStats 取前台应用后检测 */
    public void checkCurrentAppAndLock() {
        String pkg = getForegroundPackage();
        if (pkg == null) {
            Log.d(TAG, "checkCurrentAppAndLock: 未取得前台应用");
            return;
        }
        checkCurrentAppAndLock(pkg);
    }

    /** 检测指定的前台应用，锁定时拉起锁屏页 */
    public synchronized void checkCurrentAppAndLock(String packageName) {
        if (TextUtils.isEmpty(packageName) || !AppLockBridge.isAppLockEnabled()) {
            return;
        }
        // Excluding this app keeps the lock screen, which runs in this package, from triggering
        // another launch of itself.
        if (packageName.equals(context.getPackageName()) || AppLockBridge.isFilterOutApps(packageName)) {
            return;
        }
        if (LockStateManager.isInCallState()) {
            Log.d(TAG, "通话中，暂停锁定: " + packageName);
            return;
        }
        if (AppLockTriggerHelper.isLauncherApp(context, packageName)) {
            return;
        }
        if (!AppLockBridge.isAppLocked(packageName)) {
            return;
        }
        // The rate check comes after every filter, so ignored packages never use up the limit.
        if (AppLockTriggerHelper.isRateLimited(Companion)) {
            Log.w(TAG, "10秒内触发次数已达上限，跳过: " + packageName);
            return;
        }
        // The trigger is recorded before startActivity, so a launch that then throws still counts
        // toward the limit.
        AppLockTriggerHelper.recordTrigger(Companion, packageName);
        // NEW_TASK is needed because the context is the application context, not an Activity.
        // SINGLE_TOP reuses a LockActivity already on top instead of stacking another one.
        Intent intent = new Intent().setClassName(context, LOCK_ACTIVITY)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        Log.i(TAG, "已拉起锁屏: " + packageName);
    }

    private String getForegroundPackage() {
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usm == null) {
            return null;
        }
        long end = System.currentTimeMillis();
        UsageEvents events = usm.queryEvents(end - USAGE_WINDOW_MS, end);
        if (events == null) {
            return null;
        }
        UsageEvents.Event event = new UsageEvents.Event();
        String result = null;
        // Events arrive in time order, so the last MOVE_TO_FOREGROUND wins. Example: if A and then
        // B moved to the foreground, the result is B. One Event object is reused for every read.
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                result = event.getPackageName();
            }
        }
        return result;
    }

    public static void onAudioFocusChanged(int focusChange) {
        Log.d(TAG, "onAudioFocusChanged: " + focusChange);
    }

    public static Thread newDaemonThread(Runnable runnable) {
        // The thread is named with TAG, marked as a daemon, and returned unstarted.
        Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    }
}
