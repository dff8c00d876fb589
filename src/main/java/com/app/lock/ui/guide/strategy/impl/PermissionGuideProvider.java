/*
 * Supplies the permission-setup guide as a fixed, ordered list of fourteen GuideItem entries, one
 * for each PermissionType used here, starting with accessibility and ending with the home-screen
 * widget. Each entry bundles a title, a short subtitle, an icon resource, a boolean with its
 * optional secondary label, a button caption, a multi-line instruction text with settings paths,
 * the action attached to that item, and a trailing integer. The list is rebuilt on every call, so
 * each caller receives its own new mutable list and can reorder or filter it without affecting
 * later results.
 */
package com.app.lock.ui.guide.strategy.impl;

import android.content.Context;

import com.app.lock.R;
import permission.GuideItem;
import permission.GuideStrategy;
import permission.PermissionType;

import java.util.List;

/**
 * Holds no fields, so one instance can serve any number of calls; only the auto-start entry's
 * action is handed this instance.
 */
public final class PermissionGuideProvider implements GuideStrategy {
    /**
     * Builds the result with Kotlin's mutableListOf over an array literal, so the array order
     * becomes the list order. Most button captions read "去开启" (go enable), while lock-task uses
     * "去锁定", device admin "去激活" and the widget "去添加". The final integer is 104 for most entries, 8
     * for auto-start and lock-task, and 72 for the widget. It is passed to GuideItem unchanged and
     * nothing in this method reads it, so editing one entry's value leaves the other entries
     * untouched.
     */
    @Override
    public final List<GuideItem> getGuideItems(Context context) {
        // Only AUTO_START and LOCK_TASK pass true together with a non-null secondary label
        // ("already enabled or unavailable"), and every other item passes false with null, so keep
        // those two arguments paired. AUTO_START is also the only entry whose action is built from
        // this provider instead of a shared GuideStepAction constant. Step constants do not follow
        // array position (NFC, tenth, uses STEP_0), so reordering entries leaves each entry's
        // action unchanged.
        return kotlin.collections.CollectionsKt.mutableListOf(new GuideItem[]{new GuideItem(PermissionType.ACCESSIBILITY, "无障碍服务", "锁机功能核心权限", R.drawable.ic_guide_accessibility_36dp, false, null, "去开启", "这是锁机功能的核心权限，用于检测当前运行的应用。\n\n【设置路径】\n设置 → 无障碍（或辅助功能）→ 已安装的服务 → 小专块 → 开启", GuideStepAction.STEP_5, 104), new GuideItem(PermissionType.AUTO_START, "自启动权限", "开机自动启动（如有）", R.drawable.ic_guide_perm_starup, true, "已开启或无此功能", "去开启", "如果您的手机有自启动管理功能，请务必开启。\n\n【设置路径】\n设置 → 搜索「自启动」或「开机启动」→ 找到小专块 → 开启", new AutoStartAction(this), 8), new GuideItem(PermissionType.LOCK_TASK, "多任务保活", "防止被系统清理", R.drawable.ic_guide_perm_starup, true, "已完成或不支持", "去锁定", "如果您的手机支持，建议在多任务界面锁定小专块。\n\n【操作步骤】\n1. 打开多任务界面\n2. 找到小专块卡片\n3. 长按或下滑锁定", GuideStepAction.STEP_6, 8), new GuideItem(PermissionType.USAGE_STATS, "使用情况访问", "检测当前运行的应用", R.drawable.ic_guide_usage_36dp, false, null, "去开启", "用于检测当前运行的应用，确保锁机功能正常工作。\n\n【Android 设置路径】\n设置 → 应用 → 特殊应用访问权限 → 使用情况访问权限 → 找到「小专块」→ 开启", GuideStepAction.STEP_7, 104), new GuideItem(PermissionType.OVERLAY, "悬浮窗权限", "显示锁屏界面", R.drawable.ic_guide_notice_36dp, false, null, "去开启", "允许应用显示悬浮窗，用于显示锁屏界面。\n\n【Android 设置路径】\n设置 → 应用 → 特殊应用访问权限 → 显示在其他应用的上层 → 找到「小专块」→ 允许", GuideStepAction.STEP_8, 104), new GuideItem(PermissionType.NOTIFICATION_PERM, "通知权限", "显示锁机状态通知", R.drawable.ic_guide_perm_starup, false, null, "去开启", "允许应用显示通知，用于显示锁机状态。\n\n【Android 设置路径】\n设置 → 应用 → 应用信息 → 小专块 → 通知 → 允许通知", GuideStepAction.STEP_9, 104), new GuideItem(PermissionType.NOTIFICATION, "通知使用权", "来电暂停/屏蔽耗电提醒/保活", R.drawable.ic_guide_perm_starup, false, null, "去开启", "通知使用权是「通知霸权」的核心权限，用于：\n1. 检测来电通知，来电时自动暂停锁机\n2. 自动屏蔽厂商「耗电提醒」等干扰通知\n3. 系统会保持服务长期运行，增强保活能力\n\n【通用设置路径】\n设置 → 通知 → 通知使用权 → 找到「小专块」→ 开启", GuideStepAction.STEP_10, 104), new GuideItem(PermissionType.PHONE_STATE, "电话权限", "来电检测/设备指纹绑定", R.drawable.ic_guide_perm_starup, false, null, "去开启", "用于检测来电状态和设备指纹绑定。\n\n点击「去开启」后在弹窗中选择「允许」即可。", GuideStepAction.STEP_11, 104), new GuideItem(PermissionType.BATTERY_OPTIMIZE, "电池优化豁免", "防止后台被清理", R.drawable.ic_guide_battery_36dp, false, null, "去开启", "关闭电池优化，防止后台被清理。\n\n【Android 设置路径】\n设置 → 应用 → 特殊应用访问权限 → 电池优化 → 找到「小专块」→ 选择「不优化」", GuideStepAction.STEP_12, 104), new GuideItem(PermissionType.NFC, "NFC 功能", "NFC 标签解锁", R.drawable.ic_guide_nfc_36dp, false, null, "去开启", "开启 NFC 功能，支持 NFC 标签解锁。\n\n【Android 设置路径】\n设置 → 连接与共享（或更多连接设置）→ NFC → 开启", GuideStepAction.STEP_0, 104), new GuideItem(PermissionType.EXACT_ALARM, "闹钟和提醒", "定时锁机功能", R.drawable.ic_guide_perm_starup, false, null, "去开启", "允许应用使用精确闹钟，用于定时锁机功能。\n\n【Android 设置路径】\n设置 → 应用 → 特殊应用访问权限 → 闹钟和提醒 → 找到「小专块」→ 允许", GuideStepAction.STEP_1, 104), new GuideItem(PermissionType.FULL_SCREEN_INTENT, "全屏通知", "全屏锁机界面", R.drawable.ic_guide_perm_starup, false, null, "去开启", "允许应用显示全屏通知，用于全屏锁机界面。\n\n【Android 设置路径】\n设置 → 应用 → 特殊应用访问权限 → 全屏通知 → 找到「小专块」→ 允许", GuideStepAction.STEP_2, 104), new GuideItem(PermissionType.DEVICE_ADMIN, "防卸载保护", "提升进程优先级，防止被卸载", R.drawable.ic_guide_perm_starup, false, null, "去激活", "激活设备管理器后，应用无法被直接卸载，同时系统会提升进程优先级。\n\n【通用设置路径】\n1. 点击「去激活」按钮\n2. 在弹出的页面点击「激活」\n3. 如跳转失败：设置 → 安全 → 设备管理器（或设备管理应用）→ 小专块 → 激活\n\n【取消方法】\n设置 → 安全 → 设备管理器 → 小专块 → 取消激活", GuideStepAction.STEP_3, 104), new GuideItem(PermissionType.WIDGET, "添加桌面小组件", "保活核心，防止被系统杀死", R.drawable.ic_guide_perm_starup, false, null, "去添加", "添加桌面小组件是最有效的保活方式！系统会定期刷新小组件，自动唤醒应用。\n\n【通用添加方法】\n1. 长按桌面空白处（或双指捏合）\n2. 找到「小组件」「小工具」「窗口工具」入口\n3. 搜索「小专块」\n4. 拖动「一键专注」或「今日专注」到桌面\n\n【重要提示】\n建议添加 2 个小组件以获得最佳保活效果！", GuideStepAction.STEP_4, 72)});
    }
}
