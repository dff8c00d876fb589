package com.app.lock.ui.guide.strategy.impl

import android.app.Activity
import android.content.Context
import android.widget.Toast
import autostart.AutoStartUtils
import app.lock.support.PlatformHelper
import com.app.lock.utils.PermissionType
import com.app.lock.utils.PermissionUtils

/**
 * Uses the same index-to-action scheme as GuideStepAction but with a different mapping; equal
 * indices in the two classes do not open the same screen.
 */
class AutoStartGuideStepAction(
    val stepIndex: Int
) : (Context) -> Unit {

    override fun invoke(context: Context) {
        // Steps 5, 8, 14, 15, 24 and any unmatched index cast the context to Activity, so they
        // throw ClassCastException for a non-Activity context.
        when (stepIndex) {
            0 -> PermissionUtils.openNotificationSettings(context)
            1 -> PermissionUtils.openBatteryOptimizationSettings(context)
            2 -> PermissionUtils.openUsageStatsSettings(context)
            3 -> Toast.makeText(context, "请长按桌面，添加「一键专注」或「专注状态」小组件", Toast.LENGTH_LONG).show()
            // Tries without FLAG_ACTIVITY_NEW_TASK first, then retries with it. A second failure
            // is only logged, leaving the user on the current screen.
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
            5 -> PlatformHelper.openBackgroundPopupSettings(
                context as Activity, 1001
            )
            6 -> AutoStartUtils.startVendorAutoStartSettings(context)
            7 -> Toast.makeText(context, "请按 Home 键，然后打开多任务界面锁定小专块", Toast.LENGTH_LONG).show()
            8 -> PermissionUtils.requestOverlayPermission(context as Activity)
            9 -> PermissionUtils.openAppInfoSettings(context)
            // Only an Activity context is checked with isPermissionMissing first; any other
            // context opens lock settings unconditionally.
            10 -> if (context is Activity) {
                if (PermissionUtils.isPermissionMissing(context)) {
                    PermissionUtils.openLockSettings(context)
                }
            } else {
                PermissionUtils.openLockSettings(context)
            }
            11 -> PermissionUtils.openBackgroundRunSettings(context)
            12 -> if (context is Activity) {
                PermissionUtils.openSystemSettings(context)
            } else {
                PermissionUtils.openSystemSettingsFallback(context)
            }
            // Step 13 behaves exactly like step 12.
            13 -> if (context is Activity) {
                PermissionUtils.openSystemSettings(context)
            } else {
                PermissionUtils.openSystemSettingsFallback(context)
            }
            14 -> PermissionUtils.openHighPrioritySettings(context as Activity)
            15 -> PermissionUtils.openFloatingWindowSettings(context as Activity)
            16 -> PermissionUtils.openNotificationSettings(context)
            17 -> PermissionUtils.openBatteryOptimizationSettings(context)
            18 -> PermissionUtils.openUsageStatsSettings(context)
            // This toast differs from step 3 only in the home-screen gesture it describes.
            19 -> Toast.makeText(context, "请双指捏合桌面，添加「一键专注」或「专注状态」小组件", Toast.LENGTH_LONG).show()
            // Same two-attempt fallback as step 4.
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
            // Steps 21 and 22 defer to requestPermission with the AUTO_START and ASSOCIATED_START
            // types.
            21 -> PermissionUtils.requestPermission(PermissionType.AUTO_START, context)
            22 -> PermissionUtils.requestPermission(PermissionType.ASSOCIATED_START, context)
            // Toast-only steps 3, 7, 19 and 23 open nothing.
            23 -> Toast.makeText(context, "请从屏幕底部上滑，然后在多任务界面锁定小专块", Toast.LENGTH_LONG).show()
            24 -> PermissionUtils.requestOverlayPermission(context as Activity)
            25 -> PermissionUtils.openAppInfoSettings(context)
            26 -> if (context is Activity) {
                if (PermissionUtils.isPermissionMissing(context)) {
                    PermissionUtils.openLockSettings(context)
                }
            } else {
                PermissionUtils.openLockSettings(context)
            }
            27 -> PermissionUtils.openBackgroundRunSettings(context)
            // Activity contexts get openSystemSettings; any other context gets the fallback
            // variant.
            28 -> if (context is Activity) {
                PermissionUtils.openSystemSettings(context)
            } else {
                PermissionUtils.openSystemSettingsFallback(context)
            }
            else -> PermissionUtils.openHighPrioritySettings(context as Activity)
        }
    }

    companion object {
        val STEP_0 = AutoStartGuideStepAction(0)
        val STEP_1 = AutoStartGuideStepAction(1)
        val STEP_2 = AutoStartGuideStepAction(2)
        val STEP_3 = AutoStartGuideStepAction(3)
        val STEP_4 = AutoStartGuideStepAction(4)
        val STEP_5 = AutoStartGuideStepAction(5)
        val STEP_6 = AutoStartGuideStepAction(6)
        val STEP_7 = AutoStartGuideStepAction(7)
        val STEP_8 = AutoStartGuideStepAction(8)
        val STEP_9 = AutoStartGuideStepAction(9)
        val STEP_10 = AutoStartGuideStepAction(10)
        val STEP_11 = AutoStartGuideStepAction(11)
        val STEP_12 = AutoStartGuideStepAction(12)
        val STEP_13 = AutoStartGuideStepAction(13)
        val STEP_14 = AutoStartGuideStepAction(14)
        val STEP_15 = AutoStartGuideStepAction(15)
        val STEP_16 = AutoStartGuideStepAction(16)
        val STEP_17 = AutoStartGuideStepAction(17)
        val STEP_18 = AutoStartGuideStepAction(18)
        val STEP_19 = AutoStartGuideStepAction(19)
        val STEP_20 = AutoStartGuideStepAction(20)
        val STEP_21 = AutoStartGuideStepAction(21)
        val STEP_22 = AutoStartGuideStepAction(22)
        val STEP_23 = AutoStartGuideStepAction(23)
        val STEP_24 = AutoStartGuideStepAction(24)
        val STEP_25 = AutoStartGuideStepAction(25)
        val STEP_26 = AutoStartGuideStepAction(26)
        val STEP_27 = AutoStartGuideStepAction(27)
        val STEP_28 = AutoStartGuideStepAction(28)
        /**
         * STEP_29 has no case of its own, so it falls through to the else branch and opens
         * high-priority settings.
         */
        val STEP_29 = AutoStartGuideStepAction(29)
    }
}
