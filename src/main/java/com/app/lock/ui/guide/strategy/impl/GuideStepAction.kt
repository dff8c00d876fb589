/*
 * Maps a step number to one guide action, opening a settings screen, requesting a permission or
 * showing a long instruction Toast, chosen by a when over stepIndex in invoke. The companion
 * creates one shared instance per index from 0 to 29 and names some of them for Honor and Huawei
 * lists, reusing the same objects. Steps that cast the context to Activity need an Activity
 * caller; the others accept any Context.
 */
package com.app.lock.ui.guide.strategy.impl

import android.app.Activity
import android.content.Context
import android.widget.Toast
import autostart.AutoStartUtils
import app.lock.support.PlatformHelper
import com.app.lock.utils.PermissionUtils

/**
 * Implements (Context) -> Unit, so each instance is called directly with the context to act on.
 */
class GuideStepAction(
    val stepIndex: Int
) : (Context) -> Unit {

    override fun invoke(context: Context) {
        // Indices 15 to 17 repeat 1 to 3; 12, 13 and 28 all open battery optimization; and 0, 14
        // and any unlisted index, including 29, open NFC settings.
        when (stepIndex) {
            0 -> PermissionUtils.openNfcSettings(context as Activity)
            1 -> PermissionUtils.openExactAlarmSettings(context)
            2 -> PermissionUtils.openFullScreenIntentSettings(context)
            3 -> PermissionUtils.openDeviceAdminSettings(context)
            4 -> Toast.makeText(context, "请长按桌面空白处，找到「小组件」添加小专块小组件", Toast.LENGTH_LONG).show()
            // Any Throwable from the first start triggers one retry with FLAG_ACTIVITY_NEW_TASK,
            // which Android needs when the context is not an Activity; if that also fails the
            // message is logged and invoke returns normally. Step 19 does the same.
            5 -> try {
                context.startActivity(android.content.Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS))
            } catch (e: Throwable) {
                // 备用方案：尝试带 FLAG_ACTIVITY_NEW_TASK 的 Intent
                try {
                    val intent = android.content.Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS)
                    intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (e2: Throwable) {
                    android.util.Log.e("ContentValues", "jumpToAccessibilitySetting: ${e2.message}")
                }
            }
            // Steps 4, 6, 18 and 22 only show text and open nothing, so completing them depends on
            // the user.
            6 -> Toast.makeText(context, "请手动打开多任务界面，然后锁定小专块", Toast.LENGTH_LONG).show()
            // Usage access, battery optimization and NFC steps cast to Activity, so a non-Activity
            // context throws ClassCastException on them.
            7 -> PermissionUtils.openUsageAccessSettings(context as Activity)
            8 -> PermissionUtils.openOverlaySettings(context)
            // With an Activity, notification settings open only while
            // isNotificationPermissionMissing reports true; any other context always opens them.
            9 -> if (context is Activity) {
                if (PermissionUtils.isNotificationPermissionMissing(context)) {
                    PermissionUtils.openAppNotificationSettings(context)
                }
            } else {
                PermissionUtils.openAppNotificationSettings(context)
            }
            10 -> PermissionUtils.openNotificationListenerSettings(context)
            // Activity contexts get requestPhoneStatePermission; any other context gets
            // openAppDetails.
            11 -> if (context is Activity) {
                PermissionUtils.requestPhoneStatePermission(context)
            } else {
                PermissionUtils.openAppDetails(context)
            }
            12 -> PermissionUtils.openBatteryOptimizationSettings(context as Activity)
            13 -> PermissionUtils.openBatteryOptimizationSettings(context as Activity)
            14 -> PermissionUtils.openNfcSettings(context as Activity)
            15 -> PermissionUtils.openExactAlarmSettings(context)
            16 -> PermissionUtils.openFullScreenIntentSettings(context)
            17 -> PermissionUtils.openDeviceAdminSettings(context)
            18 -> Toast.makeText(context, "请长按桌面，添加「一键专注」或「专注状态」小组件", Toast.LENGTH_LONG).show() // 桌面插件
            19 -> try {
                context.startActivity(android.content.Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS))
            } catch (e: Throwable) {
                // 备用方案：尝试带 FLAG_ACTIVITY_NEW_TASK 的 Intent
                try {
                    val intent = android.content.Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS)
                    intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (e2: Throwable) {
                    android.util.Log.e("ContentValues", "jumpToAccessibilitySetting: ${e2.message}")
                }
            }
            // Also requires an Activity; 1001 is passed to PlatformHelper unchanged.
            20 -> PlatformHelper.openBackgroundPopupSettings(
                context as Activity, 1001
            )
            // Opens the vendor auto-start screen through AutoStartUtils and accepts any Context.
            21 -> AutoStartUtils.startVendorAutoStartSettings(context)
            22 -> Toast.makeText(context, "请按 Home 键，然后打开多任务界面锁定小专块", Toast.LENGTH_LONG).show()
            23 -> PermissionUtils.openUsageAccessSettings(context as Activity)
            24 -> PermissionUtils.openOverlaySettings(context)
            25 -> if (context is Activity) {
                if (PermissionUtils.isNotificationPermissionMissing(context)) {
                    PermissionUtils.openAppNotificationSettings(context)
                }
            } else {
                PermissionUtils.openAppNotificationSettings(context)
            }
            26 -> PermissionUtils.openNotificationListenerSettings(context)
            27 -> if (context is Activity) {
                PermissionUtils.requestPhoneStatePermission(context)
            } else {
                PermissionUtils.openAppDetails(context)
            }
            28 -> PermissionUtils.openBatteryOptimizationSettings(context as Activity)
            else -> PermissionUtils.openNfcSettings(context as Activity)
        }
    }

    companion object {
        /**
         * Each STEP_n is built once when the companion is initialised and is seen from Java as a
         * static field; some hold different numbers but run the same branch.
         */
        @JvmField
        val STEP_0 = GuideStepAction(0)
        @JvmField
        val STEP_1 = GuideStepAction(1)
        @JvmField
        val STEP_2 = GuideStepAction(2)
        @JvmField
        val STEP_3 = GuideStepAction(3)
        @JvmField
        val STEP_4 = GuideStepAction(4)
        @JvmField
        val STEP_5 = GuideStepAction(5)
        @JvmField
        val STEP_6 = GuideStepAction(6)
        @JvmField
        val STEP_7 = GuideStepAction(7)
        @JvmField
        val STEP_8 = GuideStepAction(8)
        @JvmField
        val STEP_9 = GuideStepAction(9)
        @JvmField
        val STEP_10 = GuideStepAction(10)
        @JvmField
        val STEP_11 = GuideStepAction(11)
        @JvmField
        val STEP_12 = GuideStepAction(12)
        @JvmField
        val STEP_13 = GuideStepAction(13)
        @JvmField
        val STEP_14 = GuideStepAction(14)
        @JvmField
        val STEP_15 = GuideStepAction(15)
        @JvmField
        val STEP_16 = GuideStepAction(16)
        @JvmField
        val STEP_17 = GuideStepAction(17)
        @JvmField
        val STEP_18 = GuideStepAction(18)
        @JvmField
        val STEP_19 = GuideStepAction(19)
        @JvmField
        val STEP_20 = GuideStepAction(20)
        @JvmField
        val STEP_21 = GuideStepAction(21)
        @JvmField
        val STEP_22 = GuideStepAction(22)
        @JvmField
        val STEP_23 = GuideStepAction(23)
        @JvmField
        val STEP_24 = GuideStepAction(24)
        @JvmField
        val STEP_25 = GuideStepAction(25)
        @JvmField
        val STEP_26 = GuideStepAction(26)
        @JvmField
        val STEP_27 = GuideStepAction(27)
        @JvmField
        val STEP_28 = GuideStepAction(28)
        @JvmField
        val STEP_29 = GuideStepAction(29)

        // 各厂商清单使用的步骤
        @JvmField val HONOR_BATTERY_OPTIMIZE = STEP_13
        /**
         * Aliases share the instance of their STEP_n, so HONOR_NFC === STEP_14 is true.
         */
        @JvmField val HONOR_NFC = STEP_14
        @JvmField val HONOR_EXACT_ALARM = STEP_15
        @JvmField val HONOR_FULL_SCREEN_INTENT = STEP_16
        @JvmField val HONOR_DEVICE_ADMIN = STEP_17
        @JvmField val HONOR_WIDGET = STEP_18
        @JvmField val HONOR_ACCESSIBILITY = STEP_19
        @JvmField val HONOR_BACKGROUND_POPUP = STEP_20
        @JvmField val HONOR_AUTO_START = STEP_21
        @JvmField val HONOR_LOCK_TASK = STEP_22
        @JvmField val HONOR_USAGE_STATS = STEP_23
        @JvmField val HONOR_OVERLAY = STEP_24
        @JvmField val HONOR_NOTIFICATION_PERM = STEP_25
        @JvmField val HONOR_NOTIFICATION = STEP_26
        @JvmField val HONOR_PHONE_STATE = STEP_27
        /**
         * The Huawei names here point at 28, which opens battery optimization, and 29, which takes
         * the else branch and opens NFC settings.
         */
        @JvmField val HUAWEI_BATTERY_OPTIMIZE = STEP_28
        @JvmField val HUAWEI_NFC = STEP_29
    }
}
