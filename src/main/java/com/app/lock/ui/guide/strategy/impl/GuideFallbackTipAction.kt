/*
 * Turns a numeric step index into a settings jump, permission request or hint toast that runs when
 * a guide tip is tapped. Each GuideFallbackTipAction holds only its index, and invoke chooses the
 * branch again on every call, so one instance can serve any number of taps. The companion builds
 * one shared instance for each index from 0 to 14. It then exposes the same objects again under a
 * second set of names, so both names refer to identical instances.
 */
package com.app.lock.ui.guide.strategy.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import app.lock.support.PlatformHelper
import autostart.AutoStartUtils
import com.app.lock.utils.PermissionUtils
import kotlin.jvm.internal.Lambda

/**
 * 引导页Tip点击动作
 */
class GuideFallbackTipAction(@JvmField val stepIndex: Int) : Lambda<Unit>(1), (Context) -> Unit {

    /**
     * Runs on the caller's thread and returns nothing. The outcome of any opened screen is not
     * observed here. Branches 0, 1, 7 and 10 cast the context to Activity and throw
     * ClassCastException for any other Context, so those steps need an Activity caller.
     */
    override fun invoke(context: Context) {
        // Index 14 and any index outside 0..13 take the else branch. It calls
        // requestPhoneStatePermission from an Activity and openAppDetails otherwise.
        when (stepIndex) {
            0 -> PermissionUtils.openBatteryOptimizationSettings(context as Activity)
            1 -> PermissionUtils.openNfcSettings(context as Activity)
            2 -> PermissionUtils.openExactAlarmSettings(context)
            3 -> PermissionUtils.openFullScreenIntentSettings(context)
            4 -> PermissionUtils.openDeviceAdminSettings(context)
            // Shows a fixed long toast with a widget hint and launches no screen.
            5 -> Toast.makeText(context, "请双指捏合桌面，添加「一键专注」或「专注状态」小组件", Toast.LENGTH_LONG).show()
            6 -> try {
                // The first attempt uses the Context exactly as given, with no extra flags.
                context.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
            } catch (e: Throwable) {
                // Retry as a new task, e.g. when started from a non-Activity context
                try {
                    // If this second start also throws, the message is logged under the tag
                    // ContentValues and swallowed, so this branch never lets an exception out of
                    // invoke.
                    Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).also {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(it)
                    }
                } catch (error: Throwable) { Log.e("ContentValues", "jumpToAccessibilitySetting: ${error.message}")
            }
            }
            // Needs an Activity, like branches 0, 1 and 10. The value 1001 is passed to
            // PlatformHelper as given.
            7 -> PlatformHelper.openBackgroundPopupSettings(context as Activity, 1001)
            // Receives the plain Context, so this step works outside an Activity as well.
            8 -> AutoStartUtils.startVendorAutoStartSettings(context)
            9 -> Toast.makeText(context, "请从屏幕底部上滑，然后在多任务界面锁定小专块", Toast.LENGTH_LONG).show()
            10 -> PermissionUtils.openUsageAccessSettings(context as Activity)
            11 -> PermissionUtils.openOverlaySettings(context)
            // From an Activity, the page opens only when isNotificationPermissionMissing is true,
            // and otherwise nothing happens. Other contexts skip the check.
            12 -> if (context is Activity) {
                if (PermissionUtils.isNotificationPermissionMissing(context)) {
                    PermissionUtils.openAppNotificationSettings(context)
                }
            } else PermissionUtils.openAppNotificationSettings(context)
            13 -> PermissionUtils.openNotificationListenerSettings(context)
            else -> if (context is Activity) {
                PermissionUtils.requestPhoneStatePermission(context)
            } else PermissionUtils.openAppDetails(context)
        }
    }

    companion object {
        /**
         * Each constant is created once when the companion is initialised, and callers share these
         * instances instead of building new ones. The number in parentheses, not the name, picks
         * the branch in invoke.
         */
        @JvmField val OPEN_BATTERY_OPTIMIZATION_SETTINGS = GuideFallbackTipAction(0)
        @JvmField val OPEN_NFC_SETTINGS = GuideFallbackTipAction(1)
        @JvmField val OPEN_EXACT_ALARM_SETTINGS = GuideFallbackTipAction(2)
        @JvmField val OPEN_FULL_SCREEN_INTENT_SETTINGS = GuideFallbackTipAction(3)
        @JvmField val OPEN_DEVICE_ADMIN_SETTINGS = GuideFallbackTipAction(4)
        @JvmField val TOAST_DOUBLE_FINGER_TIP = GuideFallbackTipAction(5)
        @JvmField val OPEN_ACCESSIBILITY_SETTINGS = GuideFallbackTipAction(6)
        @JvmField val OPEN_BACKGROUND_POPUP_SETTINGS = GuideFallbackTipAction(7)
        @JvmField val OPEN_VENDOR_AUTO_START_SETTINGS = GuideFallbackTipAction(8)
        @JvmField val TOAST_SLIDE_UP_TIP = GuideFallbackTipAction(9)
        @JvmField val OPEN_USAGE_ACCESS_SETTINGS = GuideFallbackTipAction(10)
        @JvmField val OPEN_OVERLAY_SETTINGS = GuideFallbackTipAction(11)
        @JvmField val OPEN_APP_NOTIFICATION_SETTINGS = GuideFallbackTipAction(12)
        @JvmField val OPEN_NOTIFICATION_LISTENER_SETTINGS = GuideFallbackTipAction(13)
        /**
         * Index 14 has no case of its own, so this constant's behaviour depends on whether invoke
         * receives an Activity.
         */
        @JvmField val REQUEST_PHONE_STATE_PERMISSION = GuideFallbackTipAction(14)

        // 各厂商清单使用的步骤
        @JvmField val XIAOMI_BATTERY_OPTIMIZE = OPEN_BATTERY_OPTIMIZATION_SETTINGS
        /**
         * These names and the ones above point to the same objects, so an alias compared with its
         * base by identity gives true.
         */
        @JvmField val XIAOMI_NFC = OPEN_NFC_SETTINGS
        @JvmField val XIAOMI_EXACT_ALARM = OPEN_EXACT_ALARM_SETTINGS
        @JvmField val XIAOMI_FULL_SCREEN_INTENT = OPEN_FULL_SCREEN_INTENT_SETTINGS
        @JvmField val XIAOMI_DEVICE_ADMIN = OPEN_DEVICE_ADMIN_SETTINGS
        @JvmField val XIAOMI_WIDGET = TOAST_DOUBLE_FINGER_TIP
        @JvmField val XIAOMI_ACCESSIBILITY = OPEN_ACCESSIBILITY_SETTINGS
        @JvmField val XIAOMI_BACKGROUND_POPUP = OPEN_BACKGROUND_POPUP_SETTINGS
        @JvmField val XIAOMI_AUTO_START = OPEN_VENDOR_AUTO_START_SETTINGS
        @JvmField val XIAOMI_LOCK_TASK = TOAST_SLIDE_UP_TIP
        @JvmField val XIAOMI_USAGE_STATS = OPEN_USAGE_ACCESS_SETTINGS
        @JvmField val XIAOMI_OVERLAY = OPEN_OVERLAY_SETTINGS
        @JvmField val XIAOMI_NOTIFICATION_PERM = OPEN_APP_NOTIFICATION_SETTINGS
        @JvmField val XIAOMI_NOTIFICATION = OPEN_NOTIFICATION_LISTENER_SETTINGS
        /**
         * Resolves to index 14, the else branch in invoke.
         */
        @JvmField val XIAOMI_PHONE_STATE = REQUEST_PHONE_STATE_PERMISSION
    }
}
