/*
 * Two groups of helpers. Checks read whether accessibility, usage access, overlay and notification
 * permissions are granted and whether the device has a vendor background-popup permission. Jumps
 * open the matching system settings page. Every jump goes through start, which adds NEW_TASK for
 * contexts that are not an Activity and turns a failed launch into false. Callers use that false
 * to fall back, usually to this app's details page, and openAppDetails itself falls back to the
 * main settings screen. hasAllPermissions combines the three checks the class treats as required
 * for locking.
 */
package com.app.lock.utils

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import app.lock.support.PlatformHelper
import autostart.AutoStartUtils
import com.app.lock.receiver.AdminReceiver
import com.blankj.utilcode.util.Utils
import permission.PermissionType

/**
 * 权限检查与各权限设置页的跳转。
 */
object PermissionUtils {

    private const val TAG = "PermissionUtil"

    /** 权限设置页（PermissionSetActivity） */
    private const val PERMISSION_SET_ACTIVITY = "com.app.lock.ui.set.act.PermissionSetActivity"

    /**
     * Each entry is compared case-insensitively with both Build.MANUFACTURER and Build.BRAND, so a
     * device counts if either equals an entry. Example: brand "Redmi" matches "redmi", but
     * "XiaomiX" matches nothing because this is equality, not a prefix test.
     */
    private val BACKGROUND_POPUP_VENDORS = arrayOf(
        "xiaomi", "redmi", "huawei", "honor", "oppo", "realme", "oplus", "oneplus", "vivo", "iqoo", "meizu"
    )

    // ---------------- 检查 ----------------

    /** 厂商系统是否有“后台弹出界面”权限 */
    @JvmStatic
    fun isBackgroundPopupSupported(): Boolean {
        // A null build field becomes an empty string, which matches no entry.
        val manufacturer = Build.MANUFACTURER ?: ""
        val brand = Build.BRAND ?: ""
        return BACKGROUND_POPUP_VENDORS.any { manufacturer.equals(it, true) || brand.equals(it, true) }
    }

    /** 本应用的无障碍服务是否已开启 */
    @JvmStatic
    fun isAccessibilityEnabled(context: Context): Boolean {
        return try {
            // The setting is a colon-separated list of component names in the form
            // package/service. A null or empty value means no service is enabled.
            val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
            if (enabled.isNullOrEmpty()) {
                false
            } else {
                // Adding the slash accepts any service of this app while rejecting packages that
                // merely start with its name. Example: for package com.app.lock,
                // "com.app.lock/.Svc" matches but "com.app.lockx/.Svc" does not.
                enabled.split(':').any { it.startsWith(context.packageName + "/") }
            }
        } catch (e: Exception) {
            Log.e(TAG, "isAccessibilityEnabled error: ${e.message}")
            // Any failure while reading the setting is reported as not enabled.
            false
        }
    }

    @JvmStatic
    fun hasUsagePermission(): Boolean {
        // Uses the global application from Utils instead of a context passed in by the caller.
        return isUsageAccessGranted(Utils.getApp())
    }

    /** 使用情况访问权限（AppOps GET_USAGE_STATS） */
    @JvmStatic
    fun isUsageAccessGranted(context: Context): Boolean {
        return try {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // Android Q and later use unsafeCheckOpNoThrow; older versions use checkOpNoThrow.
            // Both return the op mode for this uid and package.
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
            } else {
                @Suppress("DEPRECATION")
                appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
            }
            // Only MODE_ALLOWED counts as granted. Ignored, errored and default modes all return
            // false.
            mode == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            Log.e(TAG, "hasUsagePermission error: ${e.message}")
            false
        }
    }

    @JvmStatic
    fun hasOverlayPermission(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }

    /** 锁机必需的权限：无障碍、悬浮窗、使用情况访问 */
    @JvmStatic
    fun hasAllPermissions(context: Context): Boolean {
        // Evaluates left to right and stops at the first false, so a missing accessibility service
        // returns without querying overlay or usage access.
        return isAccessibilityEnabled(context) && hasOverlayPermission(context) && isUsageAccessGranted(context)
    }

    @JvmStatic
    fun isSystemApp(): Boolean {
        val info = Utils.getApp().applicationInfo
        // Infix and binds tighter than !=, so this reads (flags and FLAG_SYSTEM) != 0.
        return info.flags and ApplicationInfo.FLAG_SYSTEM != 0
    }

    /** 通知权限是否缺失 */
    @JvmStatic
    fun isNotificationPermissionMissing(activity: Activity): Boolean {
        // The PlatformHelper check is inverted, so true means the notification permission still
        // needs granting.
        return !PlatformHelper.isPermissionGranted(activity, PermissionType.NOTIFICATION_PERM)
    }

    // ---------------- 跳转 ----------------

    private fun start(context: Context, intent: Intent): Boolean {
        // An Activity can start activities in its own task. Any other context, such as the
        // application, needs NEW_TASK, or startActivity throws.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            Log.w(TAG, "跳转失败: ${intent.action}: ${e.message}")
            false
        }
    }

    /**
     * Builds the package: URI form that the per-app settings actions take. Example: for package
     * a.b the result is package:a.b.
     */
    private fun packageUri(context: Context): Uri = Uri.parse("package:" + context.packageName)

    /** 应用详情页 */
    @JvmStatic
    fun openAppDetails(context: Context) {
        if (!start(context, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri(context)))) {
            // This is the end of the chain. If the general settings screen also fails, the false
            // is ignored and nothing more is tried.
            start(context, Intent(Settings.ACTION_SETTINGS))
        }
    }

    /** 打开权限设置页 */
    @JvmStatic
    fun openPermissionSettings(activity: Activity) {
        val intent = Intent()
        intent.setClassName(activity, PERMISSION_SET_ACTIVITY)
        start(activity, intent)
    }

    /** 权限设置页的“下一步”：设置完成，回到打开它的页面 */
    @JvmStatic
    fun handleNextStep(activity: Activity) {
        // Only finishes the caller and checks no permission. Any gating, such as the accessibility
        // check on PermissionSetActivity's next button, is left to the caller.
        activity.finish()
    }

    /** 自启动、关联启动、后台弹出界面等厂商权限 */
    @JvmStatic
    fun openPermissionSettings(type: PermissionType, context: Context) {
        when (type) {
            // Only these three types have dedicated pages. Every other type lands on the app
            // details page.
            PermissionType.AUTO_START -> AutoStartUtils.startVendorAutoStartSettings(context)
            PermissionType.ASSOCIATED_START -> AutoStartUtils.startAutoStartSettings(context)
            PermissionType.BACKGROUND_POPUP -> if (context is Activity) {
                // The popup page is opened with an Activity and request code 1001. Other contexts
                // get the app details page instead.
                PlatformHelper.openBackgroundPopupSettings(context, 1001)
            } else {
                openAppDetails(context)
            }
            else -> openAppDetails(context)
        }
    }

    @JvmStatic
    fun requestPermission(type: PermissionType, context: Context) {
        // An alias of the type-based openPermissionSettings. Despite its name, no runtime
        // permission request happens here.
        openPermissionSettings(type, context)
    }

    /** NFC 设置 */
    @JvmStatic
    fun openNfcSettings(activity: Activity) {
        // Tries NFC settings first, then the broader wireless settings. There is no further
        // fallback if both fail.
        if (!start(activity, Intent(Settings.ACTION_NFC_SETTINGS))) {
            start(activity, Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
    }

    /** 精确闹钟 */
    @JvmStatic
    fun openExactAlarmSettings(context: Context) {
        // The && stops early, so below Android S the intent is never built. On S or later a failed
        // launch also falls through to app details.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            start(context, Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, packageUri(context)))
        ) {
            return
        }
        openAppDetails(context)
    }

    /** 全屏通知 */
    @JvmStatic
    fun openFullScreenIntentSettings(context: Context) {
        // Same pattern for Android 14 (UPSIDE_DOWN_CAKE). The fallback is the app notification
        // page, which in turn falls back to app details.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            start(context, Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, packageUri(context)))
        ) {
            return
        }
        openAppNotificationSettings(context)
    }

    /** 设备管理器激活 */
    @JvmStatic
    fun openDeviceAdminSettings(context: Context) {
        val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
        // Names this app's AdminReceiver as the component to activate. The explanation extra is
        // the text the system shows on its confirmation screen.
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, ComponentName(context, AdminReceiver::class.java))
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "激活设备管理器，防止小专块被随意卸载")
        if (!start(context, intent)) {
            openAppDetails(context)
        }
    }

    /** 使用情况访问 */
    @JvmStatic
    fun openUsageAccessSettings(activity: Activity) {
        if (!start(activity, Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))) {
            openAppDetails(activity)
        }
    }

    /** 悬浮窗 */
    @JvmStatic
    fun openOverlaySettings(context: Context) {
        if (!start(context, Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri(context)))) {
            openAppDetails(context)
        }
    }

    /** 通知权限：应用通知设置页 */
    @JvmStatic
    fun openAppNotificationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        // EXTRA_APP_PACKAGE selects which app's notification settings open.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        if (!start(context, intent)) {
            openAppDetails(context)
        }
    }

    /** 通知使用权（通知监听） */
    @JvmStatic
    fun openNotificationListenerSettings(context: Context) {
        if (!start(context, Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))) {
            openAppDetails(context)
        }
    }

    /** 电话状态：Activity 中直接申请运行时权限，否则去应用详情页 */
    @JvmStatic
    fun requestPhoneStatePermission(activity: Activity) {
        // Unlike the other methods, this asks for the runtime permission directly. The result
        // comes back to the activity's onRequestPermissionsResult with request code 1002.
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_PHONE_STATE), 1002)
    }

    /** 忽略电池优化 */
    @JvmStatic
    fun openBatteryOptimizationSettings(activity: Activity) {
        // Tries, in order, the per-app request dialog, the general battery-optimization list, and
        // then app details.
        if (!start(activity, Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri(activity)))) {
            if (!start(activity, Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))) {
                openAppDetails(activity)
            }
        }
    }

    /** 无障碍设置 */
    @JvmStatic
    fun openAccessibilitySettings(activity: Activity) {
        // Opens the global accessibility list, not a page for this app's own service.
        if (!start(activity, Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))) {
            openAppDetails(activity)
        }
    }
}
