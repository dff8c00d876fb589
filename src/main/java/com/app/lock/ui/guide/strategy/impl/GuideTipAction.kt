/*
 * Maps a step index from 0 to 29 onto a settings jump, permission request or hint toast that runs
 * when a guide tip is tapped. The indices form two runs that cover largely the same steps. Indices
 * 16 to 29 repeat 0 to 13 with an offset of 16, and 15 adds a battery-optimization step. The
 * second run differs in places: the popup and auto-start screens open through PlatformHelper and
 * AutoStartUtils instead of PermissionUtils.openPermissionSettings, and the widget toast text is
 * different. The companion creates one shared instance per index, then names them again in two
 * prefixed lists. The first list covers indices 0 to 13 and the second covers 14 to 29.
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
import permission.PermissionType
import com.app.lock.utils.PermissionUtils
import kotlin.jvm.internal.Lambda

/**
 * 引导页Tip点击动作
 */
class GuideTipAction(@JvmField val stepIndex: Int) : Lambda<Unit>(1), (Context) -> Unit {

    /**
     * No branch returns a value, and the outcome of any opened screen is not tracked here.
     * Branches 0, 10, 15, 16, 22 and 26 cast the context to Activity, so they throw
     * ClassCastException for any other Context.
     */
    override fun invoke(context: Context) {
        // Index 29 and any index outside 0..28, including negative ones, fall through to the else
        // branch and call openNotificationListenerSettings, the same as step 13.
        when (stepIndex) {
            0 -> PermissionUtils.openNfcSettings(context as Activity)
            1 -> PermissionUtils.openExactAlarmSettings(context)
            2 -> PermissionUtils.openFullScreenIntentSettings(context)
            3 -> PermissionUtils.openDeviceAdminSettings(context)
            // Index 20 shows a different widget hint text. To wire a step, choose it by index, not
            // by its wording.
            4 -> Toast.makeText(context, "请双指捏合桌面，添加「一键专注」或「专注状态」小组件", Toast.LENGTH_LONG).show()
            // Tries the given Context first. The retry adds FLAG_ACTIVITY_NEW_TASK, and if the
            // retry fails it is only logged under the tag ContentValues, so this branch never
            // throws.
            5 -> try {
                context.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
            } catch (e: Throwable) {
                // Retry as a new task, e.g. when started from a non-Activity context
                try {
                    Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).also {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(it)
                    }
                } catch (error: Throwable) { Log.e("ContentValues", "jumpToAccessibilitySetting: ${error.message}")
            }
            }
            // Indices 6 to 8 go through one PermissionUtils entry point keyed by PermissionType.
            // Indices 22 to 24 reach similar screens through PlatformHelper and AutoStartUtils
            // directly.
            6 -> PermissionUtils.openPermissionSettings(PermissionType.BACKGROUND_POPUP, context)
            7 -> PermissionUtils.openPermissionSettings(PermissionType.AUTO_START, context)
            8 -> PermissionUtils.openPermissionSettings(PermissionType.ASSOCIATED_START, context)
            // Same hint toast as index 25.
            9 -> Toast.makeText(context, "请从屏幕底部上滑，然后在多任务界面锁定小专块", Toast.LENGTH_LONG).show()
            10 -> PermissionUtils.openUsageAccessSettings(context as Activity)
            11 -> PermissionUtils.openOverlaySettings(context)
            // From an Activity, the page opens only when isNotificationPermissionMissing is true,
            // and otherwise the tap does nothing. From any other Context it opens without that
            // check.
            12 -> if (context is Activity) {
                if (PermissionUtils.isNotificationPermissionMissing(context)) {
                    PermissionUtils.openAppNotificationSettings(context)
                }
            } else PermissionUtils.openAppNotificationSettings(context)
            13 -> PermissionUtils.openNotificationListenerSettings(context)
            // From an Activity this requests the phone-state permission. From any other Context it
            // opens the app details page instead.
            14 -> if (context is Activity) {
                PermissionUtils.requestPhoneStatePermission(context)
            } else PermissionUtils.openAppDetails(context)
            // The second run starts here with a battery-optimization step that has no counterpart
            // in the first run. From 16 upward, each index is its first-run counterpart plus 16,
            // for example NFC at 0 and 16 and the listener page at 13 and 29.
            15 -> PermissionUtils.openBatteryOptimizationSettings(context as Activity)
            16 -> PermissionUtils.openNfcSettings(context as Activity)
            17 -> PermissionUtils.openExactAlarmSettings(context)
            18 -> PermissionUtils.openFullScreenIntentSettings(context)
            19 -> PermissionUtils.openDeviceAdminSettings(context)
            20 -> Toast.makeText(context, "请长按桌面，添加「一键专注」或「专注状态」小组件", Toast.LENGTH_LONG).show()
            // Repeats the accessibility jump of index 5, with the same retry and logging.
            21 -> try {
                context.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
            } catch (e: Throwable) {
                // Retry as a new task, e.g. when started from a non-Activity context
                try {
                    Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).also {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(it)
                    }
                } catch (error: Throwable) { Log.e("ContentValues", "jumpToAccessibilitySetting: ${error.message}")
            }
            }
            // Needs an Activity. The value 1001 is passed to PlatformHelper as given.
            22 -> PlatformHelper.openBackgroundPopupSettings(context as Activity, 1001)
            23 -> AutoStartUtils.startVendorAutoStartSettings(context)
            // Index 24 calls a different AutoStartUtils method from index 23, even though both
            // reach auto-start settings.
            24 -> AutoStartUtils.startAutoStartSettings(context)
            25 -> Toast.makeText(context, "请从屏幕底部上滑，然后在多任务界面锁定小专块", Toast.LENGTH_LONG).show()
            26 -> PermissionUtils.openUsageAccessSettings(context as Activity)
            27 -> PermissionUtils.openOverlaySettings(context)
            // Same notification-permission check as index 12.
            28 -> if (context is Activity) {
                if (PermissionUtils.isNotificationPermissionMissing(context)) {
                    PermissionUtils.openAppNotificationSettings(context)
                }
            } else PermissionUtils.openAppNotificationSettings(context)
            else -> PermissionUtils.openNotificationListenerSettings(context)
        }
    }

    /**
     * These are shared instances, one per index from 0 to 29. The branch for the index decides the
     * action, not the constant name.
     */
    companion object {
        /**
         * Each constant is built once when the companion is initialised and shared by every
         * caller. Names ending in _2 belong to the second run of indices.
         */
        @JvmField val OPEN_NFC_SETTINGS = GuideTipAction(0)
        @JvmField val OPEN_EXACT_ALARM_SETTINGS = GuideTipAction(1)
        @JvmField val OPEN_FULL_SCREEN_INTENT_SETTINGS = GuideTipAction(2)
        @JvmField val OPEN_DEVICE_ADMIN_SETTINGS = GuideTipAction(3)
        @JvmField val TOAST_DOUBLE_FINGER_TIP = GuideTipAction(4)
        @JvmField val OPEN_ACCESSIBILITY_SETTINGS = GuideTipAction(5)
        @JvmField val BACKGROUND_POPUP_STEP = GuideTipAction(6)
        @JvmField val AUTO_START_STEP = GuideTipAction(7)
        @JvmField val ASSOCIATED_START_STEP = GuideTipAction(8)
        @JvmField val TOAST_SLIDE_UP_TIP = GuideTipAction(9)
        @JvmField val OPEN_USAGE_ACCESS_SETTINGS = GuideTipAction(10)
        @JvmField val OPEN_OVERLAY_SETTINGS = GuideTipAction(11)
        @JvmField val OPEN_APP_NOTIFICATION_SETTINGS = GuideTipAction(12)
        @JvmField val OPEN_NOTIFICATION_LISTENER_SETTINGS = GuideTipAction(13)
        @JvmField val REQUEST_PHONE_STATE_PERMISSION = GuideTipAction(14)
        @JvmField val OPEN_BATTERY_OPTIMIZATION_SETTINGS = GuideTipAction(15)
        @JvmField val OPEN_NFC_SETTINGS_2 = GuideTipAction(16)
        @JvmField val OPEN_EXACT_ALARM_SETTINGS_2 = GuideTipAction(17)
        @JvmField val OPEN_FULL_SCREEN_INTENT_SETTINGS_2 = GuideTipAction(18)
        @JvmField val OPEN_DEVICE_ADMIN_SETTINGS_2 = GuideTipAction(19)
        @JvmField val TOAST_LONG_PRESS_TIP = GuideTipAction(20)
        @JvmField val OPEN_ACCESSIBILITY_FALLBACK = GuideTipAction(21)
        @JvmField val OPEN_BACKGROUND_POPUP_SETTINGS = GuideTipAction(22)
        @JvmField val OPEN_VENDOR_AUTO_START_SETTINGS = GuideTipAction(23)
        @JvmField val OPEN_AUTO_START_SETTINGS = GuideTipAction(24)
        @JvmField val TOAST_SLIDE_UP_TIP_2 = GuideTipAction(25)
        @JvmField val OPEN_USAGE_ACCESS_SETTINGS_2 = GuideTipAction(26)
        @JvmField val OPEN_OVERLAY_SETTINGS_2 = GuideTipAction(27)
        @JvmField val OPEN_APP_NOTIFICATION_SETTINGS_2 = GuideTipAction(28)
        @JvmField val OPEN_NOTIFICATION_LISTENER_SETTINGS_2 = GuideTipAction(29)

        // 各厂商清单使用的步骤
        @JvmField val OPPO_NFC = OPEN_NFC_SETTINGS
        /**
         * These aliases are the same objects as their base names, so an identity comparison with
         * either name gives true.
         */
        @JvmField val OPPO_EXACT_ALARM = OPEN_EXACT_ALARM_SETTINGS
        @JvmField val OPPO_FULL_SCREEN_INTENT = OPEN_FULL_SCREEN_INTENT_SETTINGS
        @JvmField val OPPO_DEVICE_ADMIN = OPEN_DEVICE_ADMIN_SETTINGS
        @JvmField val OPPO_WIDGET = TOAST_DOUBLE_FINGER_TIP
        @JvmField val OPPO_ACCESSIBILITY = OPEN_ACCESSIBILITY_SETTINGS
        @JvmField val OPPO_BACKGROUND_POPUP = BACKGROUND_POPUP_STEP
        @JvmField val OPPO_AUTO_START = AUTO_START_STEP
        @JvmField val OPPO_ASSOCIATED_START = ASSOCIATED_START_STEP
        @JvmField val OPPO_LOCK_TASK = TOAST_SLIDE_UP_TIP
        @JvmField val OPPO_USAGE_STATS = OPEN_USAGE_ACCESS_SETTINGS
        @JvmField val OPPO_OVERLAY = OPEN_OVERLAY_SETTINGS
        @JvmField val OPPO_NOTIFICATION_PERM = OPEN_APP_NOTIFICATION_SETTINGS
        @JvmField val OPPO_NOTIFICATION = OPEN_NOTIFICATION_LISTENER_SETTINGS
        /**
         * The second list begins here at index 14, so the phone-state step belongs to it and not
         * to the first list.
         */
        @JvmField val VIVO_PHONE_STATE = REQUEST_PHONE_STATE_PERMISSION
        @JvmField val VIVO_BATTERY_OPTIMIZE = OPEN_BATTERY_OPTIMIZATION_SETTINGS
        @JvmField val VIVO_NFC = OPEN_NFC_SETTINGS_2
        @JvmField val VIVO_EXACT_ALARM = OPEN_EXACT_ALARM_SETTINGS_2
        @JvmField val VIVO_FULL_SCREEN_INTENT = OPEN_FULL_SCREEN_INTENT_SETTINGS_2
        @JvmField val VIVO_DEVICE_ADMIN = OPEN_DEVICE_ADMIN_SETTINGS_2
        @JvmField val VIVO_WIDGET = TOAST_LONG_PRESS_TIP
        @JvmField val VIVO_ACCESSIBILITY = OPEN_ACCESSIBILITY_FALLBACK
        /**
         * Resolves to index 22, the Activity-only popup jump, so invoking it with a non-Activity
         * Context throws.
         */
        @JvmField val VIVO_BACKGROUND_POPUP = OPEN_BACKGROUND_POPUP_SETTINGS
        @JvmField val VIVO_AUTO_START = OPEN_VENDOR_AUTO_START_SETTINGS
        /**
         * Points at index 24, AutoStartUtils.startAutoStartSettings, not at the
         * PermissionType.ASSOCIATED_START step at index 8.
         */
        @JvmField val VIVO_ASSOCIATED_START = OPEN_AUTO_START_SETTINGS
        @JvmField val VIVO_LOCK_TASK = TOAST_SLIDE_UP_TIP_2
        @JvmField val VIVO_USAGE_STATS = OPEN_USAGE_ACCESS_SETTINGS_2
        @JvmField val VIVO_OVERLAY = OPEN_OVERLAY_SETTINGS_2
        @JvmField val VIVO_NOTIFICATION_PERM = OPEN_APP_NOTIFICATION_SETTINGS_2
        @JvmField val VIVO_NOTIFICATION = OPEN_NOTIFICATION_LISTENER_SETTINGS_2
    }
}
