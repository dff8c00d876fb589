/*
 * Collects fixed strings for reaching phone-vendor system apps: package names at top level,
 * "package/class" component strings in Activities, and intent action strings in Actions. Each of
 * the three classes hides its constructor and keeps one INSTANCE. So the constants are read
 * statically, and getSystemManagerPackages, the only instance method, is reached as
 * VendorConstants.INSTANCE.getSystemManagerPackages().
 */
package com.app.lock.constants;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * 手机厂商相关常量
 */
public final class VendorConstants {
    /**
     * 华为系统管理包
     */
    public static final String PKG_HUAWEI_SYSTEM_MANAGER = "com.huawei.systemmanager";
    /**
     * 荣耀系统管理包
     */
    public static final String PKG_HONOR_SYSTEM_MANAGER = "com.hihonor.systemmanager";
    /**
     * 小米安全中心包名
     */
    public static final String PKG_MIUI_SECURITY_CENTER = "com.miui.securitycenter";
    /**
     * OPPO 安全中心包名（新版）
     */
    public static final String PKG_OPLUS_SAFE_CENTER = "com.oplus.safecenter";
    /**
     * OPPO 安全中心包名（旧版）
     */
    public static final String PKG_OPPO_SAFE_CENTER = "com.coloros.safecenter";

    /**
     * OPPO 安全包名（备用）
     */
    public static final String PKG_OPPO_SAFE = "com.coloros.safe";

    /**
     * OPPO 电池管理包
     */
    public static final String PKG_OPPO_BATTERY = "com.oplus.battery";
    /**
     * vivo 安全中心包名
     */
    public static final String PKG_VIVO_SAFE_CENTER = "com.vivo.safecenter";

    /**
     * 华为自启动管理包
     */
    public static final String PKG_HUAWEI_AUTO_START = "com.huawei.startupguidemanager";
    /**
     * vivo 权限管理器
     */
    public static final String PKG_VIVO_PERMISSION_MANAGER = "com.vivo.permissionmanager";
    /**
     * iQOO 安全中心包
     */
    public static final String PKG_IQOO_SECURE = "com.iqoo.secure";
    /**
     * 小米桌面包
     */
    public static final String PKG_MIUI_HOME = "com.miui.home";
    /**
     * MIUI 省电管理包
     */
    public static final String PKG_MIUI_POWER_KEEPER = "com.miui.powerkeeper";
    /**
     * OPPO 电源管理包
     */
    public static final String PKG_OPPO_POWER_MANAGER = "com.coloros.oppoguardelf";
    /**
     * 系统通话界面包
     */
    public static final String PKG_INCALL_UI = "com.android.incallui";
    /**
     * 华为启动器包
     */
    public static final String PKG_HUAWEI_LAUNCHER = "com.huawei.android.launcher";
    /**
     * vivo 启动器包
     */
    public static final String PKG_VIVO_LAUNCHER = "com.vivo.launcher";
    /**
     * 荣耀启动器包
     */
    public static final String PKG_HONOR_LAUNCHER = "com.hihonor.android.launcher";
    /**
     * 魅族启动器包
     */
    public static final String PKG_MEIZU_LAUNCHER = "com.meizu.flyme.launcher";
    /**
     * OPPO 启动器包
     */
    public static final String PKG_OPPO_LAUNCHER = "com.oppo.launcher";
    /**
     * 魅族系统管家包
     */
    public static final String PKG_MEIZU_SAFE = "com.meizu.safe";
    /**
     * Google 电话应用
     */
    public static final String PKG_GOOGLE_DIALER = "com.google.android.dialer";

    /**
     * Assigned before SYSTEM_MANAGER_PACKAGES during class initialization, so the constructor must
     * not read that set, which is still null at this point.
     */
    public static final VendorConstants INSTANCE = new VendorConstants();

    /**
     * 系统管理器包名集合
     */
    private static final Set<String> SYSTEM_MANAGER_PACKAGES = SetsKt.setOf(new String[]{
            "com.huawei.systemmanager",
            "com.hihonor.systemmanager",
            "com.miui.securitycenter",
            "com.coloros.safecenter",
            "com.coloros.safe",
            "com.vivo.safecenter",
            "com.vivo.permissionmanager",
            "com.iqoo.secure",
            "com.meizu.safe",
            "com.oplus.battery"
    });

    /**
     * Returns the same set object on every call, not a copy. Its ten entries are literals that
     * repeat some PKG_ values, so editing a constant leaves the set unchanged. For example,
     * contains(PKG_OPPO_SAFE_CENTER) is true but contains(PKG_OPLUS_SAFE_CENTER) is false. Kotlin
     * setOf keeps the listed order when the set is iterated.
     */
    public final Set<String> getSystemManagerPackages() {
        return SYSTEM_MANAGER_PACKAGES;
    }

    /**
     * Private so no code outside the class can create a second object; the class carries no
     * instance state.
     */
    private VendorConstants() {
    }

    /**
     * Each value has the form "<package>/<fully qualified class>". Splitting
     * HUAWEI_STARTUP_MANAGER at the slash gives package com.huawei.systemmanager and class
     * com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity. The class part need not
     * sit under the package part, as HONOR_STARTUP_MANAGER shows.
     */
    public static final class Activities {
        /**
         * Assigned in the static block at the end of the class; the string constants do not depend
         * on it.
         */
        public static final Activities INSTANCE;
        // 华为相关路径
        public static final String HUAWEI_STARTUP_MANAGER = "com.huawei.systemmanager/com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity";
        /**
         * Same package part as HUAWEI_STARTUP_MANAGER; only the class part differs.
         */
        public static final String HUAWEI_STARTUP_MANAGER_ALT = "com.huawei.systemmanager/com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity";
        public static final String HUAWEI_PROTECTED_APPS = "com.huawei.systemmanager/com.huawei.systemmanager.optimize.process.ProtectActivity";
        public static final String HUAWEI_POWER_SAVING = "com.huawei.systemmanager/com.huawei.systemmanager.power.ui.HwPowerManagerActivity";

        // 荣耀
        public static final String HONOR_STARTUP_MANAGER = "com.hihonor.systemmanager/com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity";

        // OPPO 相关路径
        public static final String OPPO_STARTUP_MANAGER = "com.coloros.safecenter/com.coloros.safecenter.startupapp.StartupAppListActivity";
        /**
         * Its package part, com.oppo.safe, matches no PKG_ constant and is not in
         * getSystemManagerPackages; the same text is Actions.OPPO_SAFECENTER.
         */
        public static final String OPPO_STARTUP_MANAGER_ALT = "com.oppo.safe/com.oppo.safe.permission.startup.StartupAppListActivity";
        // OPLUS（新版 ColorOS）
        public static final String OPPO_STARTUP_MANAGER_OPLUS = "com.oplus.safecenter/com.oplus.safecenter.startupapp.StartupAppListActivity";
        /**
         * Package part com.oplus.securitypermission differs from PKG_OPLUS_SAFE_CENTER;
         * OPPO_BACKGROUND_POPUP_OPLUS and OPPO_BACKGROUND_START_OPLUS point into the same package.
         */
        public static final String OPPO_SINGLE_PERMISSION_OPLUS = "com.oplus.securitypermission/com.oplus.securitypermission.permission.SingleAppPermissionActivity";
        // 后台弹窗权限
        public static final String OPPO_BACKGROUND_MANAGER = "com.coloros.safecenter/com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity";
        public static final String OPPO_BACKGROUND_POPUP_OPLUS = "com.oplus.securitypermission/com.oplus.securitypermission.specialapps.SpecialAppsActivity";
        // 后台启动权限（OPLUS）
        public static final String OPPO_BACKGROUND_START_OPLUS = "com.oplus.securitypermission/com.oplus.securitypermission.permission.BackgroundStartActivity";
        // 耗电优化
        public static final String OPPO_BATTERY_OPTIMIZE = "com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerUsageModelActivity";
        // vivo 相关路径
        public static final String VIVO_STARTUP_MANAGER = "com.vivo.permissionmanager/com.vivo.permissionmanager.activity.SoftPermissionDetailActivity";
        /**
         * Package part equals PKG_VIVO_PERMISSION_MANAGER, which is in the system-manager set;
         * VIVO_BG_START_MANAGER_ALT uses PKG_IQOO_SECURE instead.
         */
        public static final String VIVO_BG_START_MANAGER = "com.vivo.permissionmanager/com.vivo.permissionmanager.activity.BgStartUpManagerActivity";
        public static final String VIVO_BG_START_MANAGER_ALT = "com.iqoo.secure/com.iqoo.secure.ui.phoneoptimize.BgStartUpManager";
        public static final String VIVO_ASSOCIATED_START_MANAGER = "com.vivo.permissionmanager/com.vivo.permissionmanager.activity.AssociatedStartManagerActivity";
        // 耗电管理
        public static final String VIVO_POWER_MANAGER = "com.vivo.permissionmanager/com.vivo.permissionmanager.activity.HighPowerAppListActivity";

        // vivo 耗电管理（备用）
        public static final String VIVO_BATTERY_OPTIMIZE = "com.vivo.abe/com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity";

        public static final String VIVO_PERMISSION_MAIN = "com.vivo.permissionmanager/com.vivo.permissionmanager.activity.PermissionMainActivity";

        // 小米相关路径
        public static final String MIUI_AUTO_START = "com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity";
        /**
         * Both this and MIUI_POWER_KEEPER_ALT sit in PKG_MIUI_POWER_KEEPER, which
         * getSystemManagerPackages does not contain.
         */
        public static final String MIUI_POWER_KEEPER = "com.miui.powerkeeper/com.miui.powerkeeper.ui.HiddenAppsContainerManagementActivity";
        public static final String MIUI_POWER_KEEPER_ALT = "com.miui.powerkeeper/com.miui.powerkeeper.ui.HiddenAppsConfigActivity";
        // 省电策略
        public static final String MIUI_BATTERY_OPTIMIZE = "com.miui.securitycenter/com.miui.powercenter.PowerCenterActivity";
        // 魅族相关路径
        public static final String MEIZU_AUTO_START = "com.meizu.safe/com.meizu.safe.security.SHOW_APPSEC";
        /**
         * Shares its package part with MEIZU_AUTO_START, and both equal PKG_MEIZU_SAFE.
         */
        public static final String MEIZU_BACKGROUND_MANAGER = "com.meizu.safe/com.meizu.safe.permission.PermissionMainActivity";

        private Activities() {
        }

        static {
            // Runs once, when Activities is first initialized; the String fields are constant
            // expressions, so reading one does not trigger this block.
            INSTANCE = new Activities();
        }
    }

    // Action 相关
    public static final class Actions {
        /**
         * Plain dotted strings with no slash, unlike Activities values. OPPO_STARTUP_MANAGER and
         * VIVO_BG_START_MANAGER also exist in Activities holding component strings, so a static
         * import of both classes makes those names ambiguous; qualify them.
         */
        public static final String OPPO_STARTUP_MANAGER = "oppo.intent.action.STARTUP_MANAGER";
        /**
         * Has no intent.action segment like the others; its text equals the package part of
         * Activities.OPPO_STARTUP_MANAGER_ALT.
         */
        public static final String OPPO_SAFECENTER = "com.oppo.safe";
        public static final String HUAWEI_BATTERY_OPTIMIZATION = "huawei.intent.action.HSM_BATTERY_OPTIMIZATION";
        public static final String HUAWEI_POWER_MANAGER = "huawei.intent.action.HSM_PROTECTED_APPS";

        public static final String VIVO_BG_START_MANAGER = "vivo.intent.action.BG_START_MANAGER";
        public static final String VIVO_PERMISSION_MANAGER = "vivo.intent.action.PERMISSION_MANAGER";

        public static final String MIUI_APP_PERM_EDITOR = "miui.intent.action.APP_PERM_EDITOR";
        public static final String MIUI_HIDDEN_APPS_CONFIG = "miui.intent.action.HIDDEN_APPS_CONFIG_ACTIVITY";
        public static final String MIUI_POWER_MANAGER = "miui.intent.action.POWER_MANAGER";
        /**
         * Declared after the constants and assigned in the static block below, as with
         * Activities.INSTANCE.
         */
        public static final Actions INSTANCE;

        private Actions() {
        }

        static {
            INSTANCE = new Actions();
        }
    }
}
