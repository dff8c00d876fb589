/*
 * Turns a fixed step number into one guide action: opening a system settings screen, requesting a
 * permission, or showing a long Toast with manual instructions. Each instance holds only its
 * stepIndex, and invoke picks the action with a when over that index, so the same number always
 * gives the same action. The companion builds one shared instance for each index from 0 to 29 and
 * names some of them for Huawei and OPPO lists; those names point at the same objects rather than
 * new ones. Several branches cast the context to Activity, so those steps need an Activity caller.
 */
package com.app.lock.ui.guide.strategy.impl

import android.app.Activity
import android.content.Context
import android.widget.Toast
import autostart.AutoStartUtils
import app.lock.support.PlatformHelper
import permission.PermissionType
import com.app.lock.utils.PermissionUtils

/**
 * Implements the function type (Context) -> Unit, so an instance can be passed wherever such a
 * function is expected and called as action(context).
 */
class AutoStartGuideStepAction(
    val stepIndex: Int
) : (Context) -> Unit {

    override fun invoke(context: Context) {
        // Indices 16, 17 and 18 repeat the actions of 0, 1 and 2, and 12, 13 and 28 share the
        // phone-state branch; any index not listed, such as 29 or a negative number, falls to else
        // and opens battery optimization settings.
        when (stepIndex) {
            0 -> PermissionUtils.openExactAlarmSettings(context)
            1 -> PermissionUtils.openFullScreenIntentSettings(context)
            2 -> PermissionUtils.openDeviceAdminSettings(context)
            // Steps 3, 7, 19 and 23 only show text and open nothing, so the user has to carry them
            // out by hand.
            3 -> Toast.makeText(context, "请长按桌面，添加「一键专注」或「专注状态」小组件", Toast.LENGTH_LONG).show()
            // Any Throwable from the plain start leads to one retry with FLAG_ACTIVITY_NEW_TASK,
            // which Android needs when the context is not an Activity; a second failure is only
            // logged, so nothing propagates out of this branch.
            4 -> try {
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
            // The cast throws ClassCastException for any non-Activity context; 1001 is handed to
            // PlatformHelper unchanged.
            5 -> PlatformHelper.openBackgroundPopupSettings(
                context as Activity, 1001
            )
            6 -> AutoStartUtils.startVendorAutoStartSettings(context)
            7 -> Toast.makeText(context, "请按 Home 键，然后打开多任务界面锁定小专块", Toast.LENGTH_LONG).show()
            // Usage access, battery optimization and NFC steps also cast to Activity, unlike the
            // overlay and notification-listener steps, which take any Context.
            8 -> PermissionUtils.openUsageAccessSettings(context as Activity)
            9 -> PermissionUtils.openOverlaySettings(context)
            // Only an Activity context is checked with isNotificationPermissionMissing first; any
            // other context opens the notification settings unconditionally.
            10 -> if (context is Activity) {
                if (PermissionUtils.isNotificationPermissionMissing(context)) {
                    PermissionUtils.openAppNotificationSettings(context)
                }
            } else {
                PermissionUtils.openAppNotificationSettings(context)
            }
            11 -> PermissionUtils.openNotificationListenerSettings(context)
            12 -> if (context is Activity) {
                PermissionUtils.requestPhoneStatePermission(context)
            } else {
                PermissionUtils.openAppDetails(context)
            }
            13 -> if (context is Activity) {
                PermissionUtils.requestPhoneStatePermission(context)
            } else {
                PermissionUtils.openAppDetails(context)
            }
            14 -> PermissionUtils.openBatteryOptimizationSettings(context as Activity)
            15 -> PermissionUtils.openNfcSettings(context as Activity)
            16 -> PermissionUtils.openExactAlarmSettings(context)
            17 -> PermissionUtils.openFullScreenIntentSettings(context)
            18 -> PermissionUtils.openDeviceAdminSettings(context)
            19 -> Toast.makeText(context, "请双指捏合桌面，添加「一键专注」或「专注状态」小组件", Toast.LENGTH_LONG).show()
            20 -> try {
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
            // Steps 21 and 22 pass a PermissionType to requestPermission instead of opening a
            // screen directly, while step 6 reaches auto-start through AutoStartUtils.
            21 -> PermissionUtils.requestPermission(PermissionType.AUTO_START, context)
            22 -> PermissionUtils.requestPermission(PermissionType.ASSOCIATED_START, context)
            23 -> Toast.makeText(context, "请从屏幕底部上滑，然后在多任务界面锁定小专块", Toast.LENGTH_LONG).show()
            24 -> PermissionUtils.openUsageAccessSettings(context as Activity)
            25 -> PermissionUtils.openOverlaySettings(context)
            26 -> if (context is Activity) {
                if (PermissionUtils.isNotificationPermissionMissing(context)) {
                    PermissionUtils.openAppNotificationSettings(context)
                }
            } else {
                PermissionUtils.openAppNotificationSettings(context)
            }
            27 -> PermissionUtils.openNotificationListenerSettings(context)
            // Activity contexts get requestPhoneStatePermission; any other context gets
            // openAppDetails.
            28 -> if (context is Activity) {
                PermissionUtils.requestPhoneStatePermission(context)
            } else {
                PermissionUtils.openAppDetails(context)
            }
            else -> PermissionUtils.openBatteryOptimizationSettings(context as Activity)
        }
    }

    companion object {
        @JvmField
        val STEP_0 = AutoStartGuideStepAction(0)
        @JvmField
        val STEP_1 = AutoStartGuideStepAction(1)
        @JvmField
        val STEP_2 = AutoStartGuideStepAction(2)
        @JvmField
        val STEP_3 = AutoStartGuideStepAction(3)
        @JvmField
        val STEP_4 = AutoStartGuideStepAction(4)
        @JvmField
        val STEP_5 = AutoStartGuideStepAction(5)
        @JvmField
        val STEP_6 = AutoStartGuideStepAction(6)
        @JvmField
        val STEP_7 = AutoStartGuideStepAction(7)
        @JvmField
        val STEP_8 = AutoStartGuideStepAction(8)
        @JvmField
        val STEP_9 = AutoStartGuideStepAction(9)
        @JvmField
        val STEP_10 = AutoStartGuideStepAction(10)
        @JvmField
        val STEP_11 = AutoStartGuideStepAction(11)
        @JvmField
        val STEP_12 = AutoStartGuideStepAction(12)
        @JvmField
        val STEP_13 = AutoStartGuideStepAction(13)
        @JvmField
        val STEP_14 = AutoStartGuideStepAction(14)
        @JvmField
        val STEP_15 = AutoStartGuideStepAction(15)
        @JvmField
        val STEP_16 = AutoStartGuideStepAction(16)
        @JvmField
        val STEP_17 = AutoStartGuideStepAction(17)
        @JvmField
        val STEP_18 = AutoStartGuideStepAction(18)
        @JvmField
        val STEP_19 = AutoStartGuideStepAction(19)
        @JvmField
        val STEP_20 = AutoStartGuideStepAction(20)
        @JvmField
        val STEP_21 = AutoStartGuideStepAction(21)
        @JvmField
        val STEP_22 = AutoStartGuideStepAction(22)
        @JvmField
        val STEP_23 = AutoStartGuideStepAction(23)
        @JvmField
        val STEP_24 = AutoStartGuideStepAction(24)
        @JvmField
        val STEP_25 = AutoStartGuideStepAction(25)
        @JvmField
        val STEP_26 = AutoStartGuideStepAction(26)
        @JvmField
        val STEP_27 = AutoStartGuideStepAction(27)
        @JvmField
        val STEP_28 = AutoStartGuideStepAction(28)
        @JvmField
        val STEP_29 = AutoStartGuideStepAction(29)

        // 各厂商清单使用的步骤
        @JvmField val HUAWEI_EXACT_ALARM = STEP_0
        /**
         * These aliases are the same objects as the numbered steps, so HUAWEI_FULL_SCREEN_INTENT
         * === STEP_1, and changing a branch in invoke changes every alias that points to it.
         */
        @JvmField val HUAWEI_FULL_SCREEN_INTENT = STEP_1
        @JvmField val HUAWEI_DEVICE_ADMIN = STEP_2
        @JvmField val HUAWEI_WIDGET = STEP_3
        @JvmField val HUAWEI_ACCESSIBILITY = STEP_4
        @JvmField val HUAWEI_BACKGROUND_POPUP = STEP_5
        @JvmField val HUAWEI_AUTO_START = STEP_6
        @JvmField val HUAWEI_LOCK_TASK = STEP_7
        @JvmField val HUAWEI_USAGE_STATS = STEP_8
        @JvmField val HUAWEI_OVERLAY = STEP_9
        @JvmField val HUAWEI_NOTIFICATION_PERM = STEP_10
        @JvmField val HUAWEI_NOTIFICATION = STEP_11
        @JvmField val HUAWEI_PHONE_STATE = STEP_12
        /**
         * OPPO_PHONE_STATE uses index 28, which requests phone state as 12 does, and
         * OPPO_BATTERY_OPTIMIZE uses 29, which reaches else and so opens battery optimization
         * settings.
         */
        @JvmField val OPPO_PHONE_STATE = STEP_28
        @JvmField val OPPO_BATTERY_OPTIMIZE = STEP_29
    }
}
