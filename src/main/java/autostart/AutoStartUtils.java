/*
 * Opens the phone maker's auto-start settings and, on Xiaomi and Redmi only, reads whether
 * auto-start is allowed. The vendor is found by comparing Build.MANUFACTURER and Build.BRAND,
 * ignoring case. startVendorAutoStartSettings tries each known page for that vendor in order. If
 * none opens, it falls back to this app's details page and then to the general settings screen.
 * Every launch goes through tryStart, which returns false instead of throwing.
 */
package autostart;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;

import java.lang.reflect.Method;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 厂商自启动管理页的跳转与状态查询。
 */
public final class AutoStartUtils {

    private static final String TAG = "AutoStartUtils";

    /** MIUI 的“自启动”AppOps 编号 */
    private static final int MIUI_OP_AUTO_START = 10008;

    private AutoStartUtils() {
    }

    public static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    /**
     * 只有 MIUI 能查询自启动状态；其他厂商返回 false，由调用方使用用户的手动确认。
     */
    public static boolean isAutoStartAllowed(Context context) throws Exception {
        if (!isVendor("xiaomi", "redmi")) {
            return false;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // checkOpNoThrow is reached by reflection so the MIUI op number can be passed; a missing
        // method or failed call throws to the caller.
        Method method = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
        Object mode = method.invoke(appOps, MIUI_OP_AUTO_START, Process.myUid(), context.getPackageName());
        // Any other result, including MODE_DEFAULT or a non-Integer, counts as not allowed.
        return mode instanceof Integer && (Integer) mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * 打开本机厂商的自启动管理页，依次尝试，全部失败时打开应用详情页。
     */
    public static void startVendorAutoStartSettings(Context context) {
        String[][] routes;
        if (isVendor("xiaomi", "redmi")) {
            routes = new String[][]{
                    {"com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"}};
        } else if (isVendor("huawei")) {
            routes = new String[][]{
                    {"com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
                    {"com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"}};
        } else if (isVendor("honor")) {
            routes = new String[][]{
                    {"com.hihonor.systemmanager", "com.hihonor.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
                    {"com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"}};
        } else if (isVendor("oppo", "realme", "oplus", "oneplus")) {
            routes = new String[][]{
                    {"com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"},
                    {"com.oplus.safecenter", "com.oplus.safecenter.startupapp.StartupAppListActivity"},
                    {"com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"}};
        } else if (isVendor("vivo", "iqoo")) {
            routes = new String[][]{
                    {"com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
                    {"com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"}};
        } else if (isVendor("meizu")) {
            routes = new String[][]{
                    {"com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity"}};
        } else {
            // With no routes the loop is skipped and the app details page opens directly.
            routes = new String[0][];
        }
        for (String[] route : routes) {
            Intent intent = new Intent();
            // Each route is a package and activity pair; the explicit component lets tryStart
            // check that it resolves.
            intent.setClassName(route[0], route[1]);
            if (tryStart(context, intent)) {
                return;
            }
        }
        startAutoStartSettings(context);
    }

    /**
     * 打开本应用的详情页（自启动、关联启动开关所在页），失败时打开系统设置。
     */
    public static void startAutoStartSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // The general settings screen is tried only when the details page fails, and its result is
        // ignored.
        if (!tryStart(context, intent)) {
            tryStart(context, new Intent(Settings.ACTION_SETTINGS));
        }
    }

    private static boolean tryStart(Context context, Intent intent) {
        // NEW_TASK lets the launch work from a non-activity Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // An explicit intent that resolves to nothing returns false, so the next route is
            // tried; implicit intents rely on the catch instead.
            if (intent.getComponent() != null
                    && context.getPackageManager().resolveActivity(intent, 0) == null) {
                return false;
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.w(TAG, "跳转失败: " + intent + ": " + e.getMessage());
            return false;
        }
    }

    private static boolean isVendor(String... names) {
        for (String name : names) {
            // The branches are tested in order, so a device whose manufacturer and brand match
            // different vendors takes the earlier branch.
            if (name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }
}
