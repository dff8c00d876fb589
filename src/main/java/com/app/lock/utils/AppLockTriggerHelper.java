/*
 * Implements lock-trigger throttling and launcher detection over state held in static fields of
 * AppLockManager. recordTrigger appends a timestamp to recentTriggerTimestamps unless the same
 * package was recorded less than 500 ms earlier. isRateLimited removes entries older than 10
 * seconds and then compares the count with 8. Recording does not check the limit, so callers ask
 * isRateLimited separately. getDefaultLauncher and isLauncherApp resolve the HOME intent through
 * PackageManager, and isLauncherApp first tries a hard-coded package list.
 */
package com.app.lock.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.blankj.utilcode.util.LogUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * 锁触发辅助逻辑合集。
 *
 * <p>包含 {@link #isRateLimited}、{@link #recordTrigger}、{@link #getDefaultLauncher}、
 * {@link #isLauncherApp}、{@link #getInstance} 等与锁触发检测相关的实现。</p>
 */
public final class AppLockTriggerHelper {

    /** 限速检测：先移除 10 秒前的触发记录，剩余触发次数达到 8 次时返回 true */
    public static final boolean isRateLimited(AppLockTriggerHelper helper) {
        long now = System.currentTimeMillis();
        // This is a sliding window: recordTrigger appends timestamps in time order, so stale ones
        // sit at the front. Example: with entries at 1 s, 3 s and 12 s and now at 13 s, the 1 s
        // and 3 s entries are more than 10 000 ms old and are removed, leaving one.
        while (!AppLockManager.recentTriggerTimestamps.isEmpty() 
                && now - AppLockManager.recentTriggerTimestamps.first() > 10_000L) {
            AppLockManager.recentTriggerTimestamps.removeFirst();
        }
        // Eight or more entries within the last 10 s means the trigger is limited; this method
        // only trims and counts and never adds an entry.
        if (AppLockManager.recentTriggerTimestamps.size() >= 8) {
            // 10秒内已触发8次，配额用尽
            return true;
        }
        return false;
    }

    /** 记录锁触发事件；同一包名 500ms 内的重复触发只记日志，不计入配额 */
    public static final void recordTrigger(AppLockTriggerHelper helper, String packageName) {
        long now = System.currentTimeMillis();
        // Example: package A is recorded at 1000 ms. A again at 1300 ms is only logged, and
        // lastRecordedTime stays at 1000, so A at 1600 ms (600 ms later) is recorded. A different
        // package is always recorded.
        if (Objects.equals(packageName, AppLockManager.lastRecordedPackage) && now - AppLockManager.lastRecordedTime < 500L) {
            LogUtils.d("AppLockManager", "【A10 限速器】dedup: " + packageName + " (" + (now - AppLockManager.lastRecordedTime) + "ms < 500ms)");
        } else {
            AppLockManager.lastRecordedPackage = packageName;
            AppLockManager.lastRecordedTime = now;
            AppLockManager.recentTriggerTimestamps.addLast(now);
            // The remaining count printed here is 8 minus the stored size, which includes entries
            // older than 10 s that isRateLimited has not yet trimmed.
            LogUtils.d("AppLockManager", "【A10 限速器】recordTrigger: " + packageName + ", 配额剩余=" + (8 - AppLockManager.recentTriggerTimestamps.size()) + "/8");
        }
    }

    /** 获取系统默认 Launcher（HOME 应用）的包名，获取失败时返回空字符串 */
    public static String getDefaultLauncher(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // MATCH_DEFAULT_ONLY limits the match to activities in the default category; a null
            // result or a missing activityInfo yields an empty string rather than null.
            ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            String defaultPkg = (resolveInfo != null && resolveInfo.activityInfo != null) ? resolveInfo.activityInfo.packageName : null;
            return defaultPkg != null ? defaultPkg : "";
        } catch (Exception e) {
            LogUtils.e("AppLockManager", "获取默认 Launcher 失败: " + e.getMessage());
            return "";
        }
    }

    /** 判断包名是否为 Launcher 应用（静态硬编码 + HOME 解析两阶段判定） */
    public static boolean isLauncherApp(Context context, String packageName) {
        // Rebuilt on every call; a hit here returns true without touching PackageManager.
        Set<String> launcherPackages = new LinkedHashSet<>(Arrays.asList(
                "com.miui.home",
                "com.mi.android.globallauncher",
                "com.huawei.android.launcher",
                "com.hihonor.android.launcher",
                "com.oppo.launcher",
                "com.oneplus.launcher",
                "com.realme.launcher",
                "com.vivo.launcher",
                "com.bbk.launcher2",
                "com.sec.android.app.launcher",
                "com.samsung.android.oneui.home",
                "com.google.android.apps.nexuslauncher",
                "com.android.launcher",
                "com.android.launcher2",
                "com.android.launcher3",
                "com.teslacoilsw.launcher",
                "com.actionlauncher.playstore",
                "ch.deletescape.lawnchair.plah",
                "com.microsoft.launcher"
        ));
        if (launcherPackages.contains(packageName)) {
            LogUtils.d("AppLockManager", "isLauncherApp: " + packageName + " 命中硬编码 Launcher 白名单");
            return true;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            ResolveInfo resolved = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            String defaultPkg = (resolved != null && resolved.activityInfo != null) ? resolved.activityInfo.packageName : null;
            boolean isHomePkg = false;
            // First compares with the resolved default HOME package. If that differs, any activity
            // that answers the HOME intent counts, so an installed launcher that is not the
            // default also returns true.
            if (Objects.equals(defaultPkg, packageName)) {
                isHomePkg = true;
                LogUtils.d("AppLockManager", "isLauncherApp: " + packageName + " 是当前默认桌面 (resolveActivity)");
            } else {
                PackageManager pm = context.getPackageManager();
                List<ResolveInfo> handlers = pm.queryIntentActivities(intent, 0);
                if (!handlers.isEmpty()) {
                    Iterator<ResolveInfo> iterator = handlers.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        ResolveInfo ri = iterator.next();
                        String activityInfoPkg = ri.activityInfo.packageName;
                        if (Objects.equals(activityInfoPkg, packageName)) {
                            isHomePkg = true;
                            break;
                        }
                    }
                    if (isHomePkg) {
                        LogUtils.d("AppLockManager", "isLauncherApp: " + packageName + " 是 HOME 响应者 (queryIntentActivities)");
                    }
                }
            }
            return isHomePkg;
        } catch (Exception e2) {
            // Used only when the PackageManager calls throw: a case-insensitive substring test, so
            // a package name containing Home or DESKTOP, for example, returns true.
            boolean nameSuggestsLauncher = kotlin.text.StringsKt.contains(packageName, "launcher", true) || kotlin.text.StringsKt.contains(packageName, "home", true) || kotlin.text.StringsKt.contains(packageName, "desktop", true);
            LogUtils.e("AppLockManager", "isLauncherApp 检测异常: " + e2.getMessage() + ", 包名模糊匹配: " + nameSuggestsLauncher);
            return nameSuggestsLauncher;
        }
    }

    /** 获取 {@link AppLockManager} 单例，首次调用时创建 */
    public final synchronized AppLockManager getInstance(Context context) {
        if (AppLockManager.instance == null) {
            AppLockManager.instance = new AppLockManager(context, null);
        }
        return AppLockManager.instance;
    }
}
