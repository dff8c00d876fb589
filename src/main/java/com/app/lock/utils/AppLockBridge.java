/*
 * Answers app-lock questions through static methods: whether the lock switch is on (read from
 * MmkvHolder), whether one package is locked, and whether a package is on a fixed whitelist of
 * dialer, contacts, system UI, launcher and similar packages. isAppLocked checks the switch only
 * for the settings package and asks DbHelper about every other package, returning false on any
 * exception. The whitelist is built once when the class loads and is only read after that.
 */
package com.app.lock.utils;

import android.util.Log;

import app.bootstrap.AppBootstrap;
import app.lock.data.DbHelper;
import app.storage.MmkvHolder;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * 应用锁全局静态访问入口。
 *
 * <p>提供锁开关、单个应用锁定状态以及过滤白名单的查询。</p>
 */
public final class AppLockBridge {

    /**
     * Not part of WHITELIST_PACKAGES; isAppLocked uses it to treat the system settings app as
     * locked whenever the switch is on.
     */
    private static final String PKG_SETTINGS = "com.android.settings";
    private static final String PKG_PHONE = "com.android.phone";
    private static final String PKG_DIALER = "com.android.dialer";
    private static final String PKG_CONTACTS = "com.android.contacts";
    private static final String PKG_INCALLUI = "com.android.incallui";
    private static final String PKG_SYSTEM_UI = "com.android.systemui";
    private static final String PKG_SERVER_TELECOM = "com.android.server.telecom";
    private static final String PKG_GOOGLE_DIALER = "com.google.android.dialer";
    private static final String PKG_SAMSUNG_CONTACTS = "com.samsung.android.contacts";
    private static final String PKG_HUAWEI_DIALER = "com.huawei.contacts";
    private static final String PKG_HONOR_DIALER = "com.hihonor.contacts";
    private static final String PKG_OPPO_PHONE_MANAGER = "com.coloros.phonemanager";
    /**
     * Holds the same string as PKG_INCALLUI, so the set below keeps one entry for both.
     */
    private static final String PKG_VIVO_DIALER = "com.android.incallui";
    private static final String PKG_MEIZU_DIALER = "com.meizu.flyme.contacts";
    private static final String PKG_ONEPLUS_DIALER = "com.oneplus.dialer";
    private static final String PKG_GOOGLE_SEARCH = "com.google.android.googlequicksearchbox";
    private static final String PKG_MIUI_MISHARE = "com.miui.mishare.connectivity";
    private static final String PKG_XIAOZHUANKUAI = "com.app.xiaozhuankuai";
    private static final String PKG_YINGYONGSUO = "com.app.yingyongsuo";
    private static final String PKG_SAMSUNG_DIALER = "com.samsung.android.dialer";

    /**
     * LinkedHashSet keeps insertion order and drops duplicates; lookups are exact, case-sensitive
     * string matches.
     */
    private static final Set<String> WHITELIST_PACKAGES = new LinkedHashSet<>(Arrays.asList(
            PKG_CONTACTS, PKG_SYSTEM_UI, PKG_GOOGLE_SEARCH,
            PKG_DIALER, PKG_PHONE, PKG_INCALLUI, PKG_SERVER_TELECOM,
            PKG_MIUI_MISHARE, PKG_HUAWEI_DIALER, PKG_HONOR_DIALER,
            PKG_OPPO_PHONE_MANAGER, PKG_VIVO_DIALER,
            PKG_GOOGLE_DIALER, PKG_SAMSUNG_DIALER, PKG_SAMSUNG_CONTACTS,
            PKG_ONEPLUS_DIALER, PKG_MEIZU_DIALER,
            "com.miui.home", "com.huawei.android.launcher",
            "com.hihonor.android.launcher", "com.oppo.launcher",
            "com.vivo.launcher", "com.meizu.flyme.launcher",
            PKG_YINGYONGSUO, PKG_XIAOZHUANKUAI
    ));

    /**
     * All methods are static, so this instance carries no state; the private constructor makes it
     * the only one.
     */
    public static final AppLockBridge INSTANCE = new AppLockBridge();
    private AppLockBridge() {}

    public static boolean isAppLockEnabled() {
        return MmkvHolder.isEnabled();
    }

    /**
     * 检查指定应用是否处于锁定状态。
     *
     * <p>锁开关开启时设置应用视为锁定，其余应用查询数据库；查询异常时返回 false。</p>
     */
    public static boolean isAppLocked(String packageName) {
        // Objects.equals lets a null package name fail this test and fall through to the database
        // query.
        if (Objects.equals(packageName, PKG_SETTINGS) && isAppLockEnabled()) {
            return true;
        }
        try {
            // Called before the query; an exception thrown here is caught below in the same way as
            // one from the query.
            AppBootstrap.getDatabaseHelper();
            return DbHelper.isAppLocked(packageName);
        } catch (Exception e) {
            Log.w("AppLockBridge", "isAppLocked 查询异常: ".concat(packageName), e);
            return false;
        }
    }

    /** 判断包名是否在过滤白名单中（拨号/系统UI/桌面等不应被锁的应用） */
    public static boolean isFilterOutApps(String packageName) {
        return WHITELIST_PACKAGES.contains(packageName);
    }
}
