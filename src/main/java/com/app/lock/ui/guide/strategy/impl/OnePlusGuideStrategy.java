/*
 * Builds the fixed permission and setup guide shown for OnePlus/ColorOS devices as a list of
 * GuideItem objects. Each entry pairs a PermissionType with a title, a summary, an icon resource,
 * an optional flag, optional status text, a button label, multi-line step instructions, an
 * AutoStartGuideStepAction step or a click listener, and a trailing int. The getGuideItems method
 * holds no state and reads no fields, so every call returns sixteen newly built entries in the
 * same order. Two entries are first assembled in locals and then placed in the list.
 */
package com.app.lock.ui.guide.strategy.impl;

import android.content.Context;

import permission.GuideItem;
import permission.GuideStrategy;
import permission.PermissionType;

import java.util.List;

/**
 * OnePlus/ColorOS 设备引导策略实现
 */
public final class OnePlusGuideStrategy implements GuideStrategy {

    /**
     * Builds the GuideItem[] array inline and passes it to Kotlin's listOf, so a caller walking
     * the list meets the entries exactly in array order: the notification-access entry is ninth
     * and the widget entry is sixteenth.
     */
    @Override
    public final List<GuideItem> getGuideItems(Context context) {
        // NOTIFICATION is the notification-access entry, whose text covers pausing on incoming
        // calls and hiding other notifications. It is separate from the later NOTIFICATION_PERM
        // entry, which only covers showing the app's own status notification.
        PermissionType notificationType = PermissionType.NOTIFICATION;
        String notificationTitle = "通知使用权";
        String notificationSummary = "来电暂停/屏蔽耗电提醒/保活";
        // Most entries share this icon id. ACCESSIBILITY, USAGE_STATS, OVERLAY, BATTERY_OPTIMIZE
        // and NFC each pass a different one.
        int notificationIconResId = 2131165336;
        // False puts this entry with the required ones. Only BACKGROUND_POPUP, AUTO_START,
        // ASSOCIATED_START and LOCK_TASK pass true.
        boolean notificationIsOptional = false;
        String notificationStatus = null;
        // Most entries use this button label. LOCK_TASK, DEVICE_ADMIN and the widget entry each
        // use their own verb, and the step texts quote these labels, so a label and its step text
        // must change together.
        String notificationActionText = "去开启";
        // The text block's content lines start at column 0 and the closing quotes end the last
        // line. No indentation is stripped, and the string has no trailing newline.
        String notificationSteps = """
通知使用权是「通知霸权」的核心权限，用于：
1. 检测来电通知，来电时自动暂停锁机
2. 自动屏蔽厂商「耗电提醒」等干扰通知
3. 系统会保持服务长期运行，增强保活能力

【OnePlus ColorOS 设置路径】
设置 → 通知与状态栏 → 通知使用权 → 找到「小专块」→ 开启""";
        // The step constants do not follow list position. The entries run STEP_20 to STEP_26, then
        // this STEP_27, then STEP_13 to STEP_18 from PHONE_STATE through DEVICE_ADMIN, and end
        // with STEP_19 on the widget entry. Reordering the list therefore leaves each entry's step
        // unchanged.
        AutoStartGuideStepAction notificationAction = AutoStartGuideStepAction.STEP_27;
        // Matches the trailing value passed by the other required entries built inline in the
        // list.
        int notificationPlatforms = 104;

        // Built here but appended as the final array element, after DEVICE_ADMIN.
        PermissionType widgetType = PermissionType.WIDGET;
        String widgetTitle = "添加桌面小组件";
        // The summary and the step text below both name the same two widgets. The step text asks
        // for at least one and recommends two, so renaming a widget means editing both strings.
        String widgetSummary = "必须添加「一键专注」或「专注状态」组件";
        int widgetIconResId = 2131165336;
        // Required despite being a launcher action rather than a system permission. The step text
        // calls it a core keep-alive requirement.
        boolean widgetIsOptional = false;
        String widgetStatus = null;
        String widgetActionText = "去添加";
        // This is the longest step text. It opens with a warning line and has three bracketed
        // sections, with the pinch-and-search instructions placed between the widget names and the
        // tip.
        String widgetSteps = """
⚠️ 这是保活核心权限！必须添加小组件才能确保锁机稳定运行。

【必须添加的组件】
「一键专注」或「专注状态」（至少添加 1 个）

【OnePlus/ColorOS添加方法】
1. 双指在桌面向内捏合
2. 点击「卡片」或「小组件」
3. 搜索「小专块」
4. 拖动「一键专注」或「专注状态」到桌面

【重要提示】
建议添加 2 个小组件以获得最佳保活效果！""";
        // STEP_19 fills the gap between DEVICE_ADMIN's STEP_18 and ACCESSIBILITY's STEP_20, so all
        // step values from STEP_13 to STEP_27 are used exactly once across the sixteen entries,
        // counting BACKGROUND_POPUP as the only entry without one.
        AutoStartGuideStepAction widgetAction = AutoStartGuideStepAction.STEP_19;
        // No other entry uses 72, so moving or copying this entry must carry the value with it
        // rather than taking 104 from its neighbours.
        int widgetPlatforms = 72;

        // Entries are written in this order: the hoisted notification entry sits between
        // NOTIFICATION_PERM and PHONE_STATE, and the widget entry is last. Every optional entry
        // (isOptional true) carries status text and the trailing value 8. Every required entry
        // passes a null status, and all but the widget pass 104. The BACKGROUND_POPUP entry is the
        // only one built with GuideClickListener instead of a step constant. Its step text says
        // that tapping the button opens the app info page, so the action and that text should be
        // changed together.
        return kotlin.collections.CollectionsKt.listOf(new GuideItem[]{
            new GuideItem(
                    PermissionType.ACCESSIBILITY,
                    "无障碍服务",
                    "锁机功能核心权限",
                    2131165331,
                    false,
                    null,
                    "去开启",
                    """
这是锁机功能的核心权限，用于检测当前运行的应用。

【设置路径】
设置 → 其他设置 → 无障碍 → 已下载的应用 → 小专块 → 开启""",
                    AutoStartGuideStepAction.STEP_20,
                    104
            ),
            new GuideItem(
                    PermissionType.BACKGROUND_POPUP,
                    "后台弹出界面",
                    "允许后台弹出锁屏（非悬浮窗）",
                    2131165336,
                    true,
                    "已开启或无此功能",
                    "去开启",
                    """
⚠️ 这是 OnePlus 锁机功能的关键权限！

注意：ColorOS 12+ 的「后台弹出界面」独立于「悬浮窗」权限，
必须单独开启才能在游戏等全屏应用中弹出锁屏。

【OnePlus ColorOS 12+ 设置路径】
1. 点击「去开启」将跳转到应用信息页
2. 点击「权限」
3. 找到「后台弹出界面」或「Display pop-up windows while running in background」
4. 选择「允许」

【手动路径】
设置 → 应用 → 应用管理 → 搜索「小专块」
→ 权限 → 后台弹出界面 → 允许

💡 低版本系统（如 OxygenOS / ColorOS 11 及以下）可能没有此选项，如果找不到可以跳过。""",
                    new GuideClickListener(this),
                    8
            ),
            new GuideItem(
                    PermissionType.AUTO_START,
                    "允许自启动",
                    "开机后自动启动应用",
                    2131165336,
                    true,
                    "我已开启",
                    "去开启",
                    """
允许开机自动启动，确保重启后锁机功能正常运行。

【ColorOS 14+ 设置路径】
设置 → 应用 → 应用管理 → 找到「小专块」
→ 自启动管理 → 开启「允许自启动」

【ColorOS 12/13 设置路径】
设置 → 电池 → 更多电池设置 → 优化电池使用
→ 找到小专块 → 开启「允许自启动」""",
                    AutoStartGuideStepAction.STEP_21,
                    8
            ),
            new GuideItem(
                    PermissionType.ASSOCIATED_START,
                    "允许关联启动",
                    "允许被其他应用唤醒",
                    2131165336,
                    true,
                    "已开启或无此功能",
                    "去开启",
                    """
⚠️ 关联启动是双进程保活的核心权限！

允许应用被其他进程唤醒，确保主进程被杀后能自动恢复。

【设置路径 - ColorOS 15】
设置 → 应用 → 关联启动 → 找到「小专块」→ 开启

【备选路径】
设置 → 应用 → 应用管理 → 小专块 → 自启动管理 → 开启「允许关联启动」

💡 低版本系统（如 ColorOS 11 及以下）可能没有此选项，如果找不到可以跳过。""",
                    AutoStartGuideStepAction.STEP_22,
                    8
            ),
            new GuideItem(
                    PermissionType.LOCK_TASK,
                    "多任务加锁",
                    "防止被系统清理",
                    2131165336,
                    true,
                    "我已锁定",
                    "去锁定",
                    """
在多任务界面锁定小专块，防止被系统清理，这是最关键的一步！

【操作步骤】
1. 从屏幕底部上滑进入多任务界面
2. 找到小专块卡片
3. 长按卡片，点击「锁定」""",
                    AutoStartGuideStepAction.STEP_23,
                    8
            ),
            new GuideItem(
                    PermissionType.USAGE_STATS,
                    "使用情况访问",
                    "检测当前运行的应用",
                    2131165364,
                    false,
                    null,
                    "去开启",
                    """
用于检测当前运行的应用，确保锁机功能正常工作。

【OnePlus ColorOS 设置路径】
设置 → 隐私 → 权限管理 → 使用情况访问 → 找到「小专块」→ 开启""",
                    AutoStartGuideStepAction.STEP_24,
                    104
            ),
            new GuideItem(
                    PermissionType.OVERLAY,
                    "悬浮窗权限",
                    "显示锁屏界面",
                    2131165363,
                    false,
                    null,
                    "去开启",
                    """
允许应用显示悬浮窗，用于显示锁屏界面。

【OnePlus ColorOS 设置路径】
设置 → 应用 → 应用管理 → 小专块 → 权限 → 悬浮窗 → 允许""",
                    AutoStartGuideStepAction.STEP_25,
                    104
            ),
            new GuideItem(
                    PermissionType.NOTIFICATION_PERM,
                    "通知权限",
                    "显示锁机状态通知",
                    2131165336,
                    false,
                    null,
                    "去开启",
                    """
允许应用显示通知，用于显示锁机状态。

【OnePlus ColorOS 设置路径】
设置 → 通知与状态栏 → 应用通知管理 → 找到「小专块」→ 允许通知""",
                    AutoStartGuideStepAction.STEP_26,
                    104
            ),
            new GuideItem(
                    notificationType,
                    notificationTitle,
                    notificationSummary,
                    notificationIconResId,
                    notificationIsOptional,
                    notificationStatus,
                    notificationActionText,
                    notificationSteps,
                    notificationAction,
                    notificationPlatforms
            ),
            new GuideItem(
                    PermissionType.PHONE_STATE,
                    "电话权限",
                    "来电检测/设备指纹绑定",
                    2131165336,
                    false,
                    null,
                    "去开启",
                    """
用于检测来电状态和设备指纹绑定。

点击「去开启」后在弹窗中选择「允许」即可。""",
                    AutoStartGuideStepAction.STEP_13,
                    104
            ),
            new GuideItem(
                    PermissionType.BATTERY_OPTIMIZE,
                    "允许后台运行",
                    "关闭「后台冻结」",
                    2131165335,
                    false,
                    null,
                    "去开启",
                    """
关闭后台冻结，确保应用在后台正常运行。

【OnePlus ColorOS 设置路径】
设置 → 电池 → 更多电池设置 → 找到「小专块」→ 选择「无限制」""",
                    AutoStartGuideStepAction.STEP_14,
                    104
            ),
            new GuideItem(
                    PermissionType.NFC,
                    "NFC 功能",
                    "NFC 标签解锁",
                    2131165349,
                    false,
                    null,
                    "去开启",
                    """
开启 NFC 功能，支持 NFC 标签解锁。

【OnePlus ColorOS 设置路径】
设置 → 连接与共享 → NFC → 开启""",
                    AutoStartGuideStepAction.STEP_15,
                    104
            ),
            new GuideItem(
                    PermissionType.EXACT_ALARM,
                    "闹钟和提醒",
                    "定时锁机功能",
                    2131165336,
                    false,
                    null,
                    "去开启",
                    """
允许应用使用精确闹钟，用于定时锁机功能。

【OnePlus ColorOS 设置路径】
设置 → 应用 → 特殊应用权限 → 闹钟和提醒 → 找到「小专块」→ 允许""",
                    AutoStartGuideStepAction.STEP_16,
                    104
            ),
            new GuideItem(
                    PermissionType.FULL_SCREEN_INTENT,
                    "全屏通知",
                    "全屏锁机界面",
                    2131165336,
                    false,
                    null,
                    "去开启",
                    """
允许应用显示全屏通知，用于全屏锁机界面。

【OnePlus ColorOS 设置路径】
设置 → 通知与状态栏 → 全屏通知 → 找到「小专块」→ 允许""",
                    AutoStartGuideStepAction.STEP_17,
                    104
            ),
            new GuideItem(
                    PermissionType.DEVICE_ADMIN,
                    "防卸载保护",
                    "提升进程优先级，增强保活",
                    2131165336,
                    false,
                    null,
                    "去激活",
                    """
⚠️ 这是保活增强权限！激活后系统会提升进程优先级，应用更难被杀死。

【OnePlus ColorOS 设置路径】
1. 点击「去激活」按钮
2. 在弹出的页面点击「激活」
3. 如跳转失败：设置 → 密码与安全 → 系统安全 → 设备管理器 → 小专块 → 激活

【取消方法】
设置 → 密码与安全 → 设备管理器 → 小专块 → 取消激活""",
                    AutoStartGuideStepAction.STEP_18,
                    104
            ),
            new GuideItem(
                    widgetType,
                    widgetTitle,
                    widgetSummary,
                    widgetIconResId,
                    widgetIsOptional,
                    widgetStatus,
                    widgetActionText,
                    widgetSteps,
                    widgetAction,
                    widgetPlatforms
            )
        });
    }
}
