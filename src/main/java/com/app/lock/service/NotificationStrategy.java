/*
 * Classifies posted notifications: shouldSnoozeNotification flags Android system, security-center
 * and power-manager noise, while isVoipOrCallNotification picks out phone-app and WeChat or QQ
 * call notifications. Package rules come from fixed sets built at class load, and text rules run a
 * case-insensitive keyword regex over the title, text, big text and ticker joined by
 * buildCombinedText. init has to receive the app's own package name before the self checks are
 * used, because they compare against it.
 */
package com.app.lock.service;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.annotation.NonNull;

import com.app.lock.constants.VendorConstants;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public final class NotificationStrategy {

    public static final String PKG_ANDROID = "android";
    public static final String PKG_QQ = "com.tencent.mobileqq";
    public static final String PKG_SYSTEM_UI = "com.android.systemui";
    public static final String PKG_WECHAT = "com.tencent.mm";
    public static final NotificationStrategy INSTANCE = new NotificationStrategy();

    private NotificationStrategy() {
    }

    private static String myPackageName = "";

    private static final String MIUI_ALERT_WINDOW_CHANNEL_PREFIX = "com.android.server.wm.AlertWindowNotification - ";

    public static void init(@NonNull String packageName) {
        myPackageName = packageName;
    }

    /**
     * 构建过滤所需的拼接文本（标题、正文、长文本与 ticker）
     */
    @NonNull
    public static String buildCombinedText(@NonNull Notification notification) {
        // Without extras only the ticker is available, and a missing ticker gives an empty string.
        Bundle extras = notification.extras;
        if (extras == null) {
            CharSequence tickerText = notification.tickerText;
            return tickerText != null ? tickerText.toString() : "";
        }

        String title = getStringSafely(extras, Notification.EXTRA_TITLE, "");
        String text = getStringSafely(extras, Notification.EXTRA_TEXT, "");
        String bigText = getStringSafely(extras, Notification.EXTRA_BIG_TEXT, "");
        String ticker = notification.tickerText != null ? notification.tickerText.toString() : "";

        // Pieces are joined with single spaces even when empty, so a title "A" with nothing else
        // gives "A   ", which isVoipCallText still scans normally.
        return title + " " + text + " " + bigText + " " + ticker;
    }

    /**
     * 检查文本是否包含通话关键词
     */
    public boolean containsVoipKeyword(@NonNull String text) {
        return isVoipCallText(text);
    }

    /**
     * 安全获取 Bundle 中的字符串值。
     */
    @NonNull
    private static String getStringSafely(@NonNull Bundle bundle, @NonNull String key, @NonNull String defaultValue) {
        // toString drops any styling spans, leaving plain text for the regex.
        CharSequence value = bundle.getCharSequence(key, defaultValue);
        return value != null ? value.toString() : defaultValue;
    }

    /**
     * 判断是否应延后（snooze）该通知
     */
    public static boolean shouldSnoozeNotification(@NonNull StatusBarNotification sbn) {
        String pkg = sbn.getPackageName();

        // The app's own notifications are never snoozed, even though later rules might match them.
        if (isSelfNotification(pkg)) {
            return false;
        }

        // 提前转换为小写，避免在循环中重复转换
        String pkgLower = pkg.toLowerCase(Locale.ROOT);

        // 核心系统 UI 与底层框架
        if (PKG_ANDROID.equals(pkg) || pkgLower.startsWith("com.android.")) {
            // Any package under com.android matches here, including com.android.incallui and
            // com.android.phone from CALL_PACKAGES, since this method never looks at
            // CALL_PACKAGES.
            return true;
        }

        // Substring match on the lowercased name, so any package containing systemui matches; the
        // keywords are all lowercase for this reason.
        for (String keyword : SYSTEM_NOISE_KEYWORDS) {
            if (pkgLower.contains(keyword)) {
                return true;
            }
        }

        // Unlike the keywords, this is an exact, case-sensitive lookup on the original package
        // name.
        return SNOOZE_PACKAGES.contains(pkg);
    }

    /**
     * 判断是否为来电或 VoIP 通话通知
     */
    public static boolean isVoipOrCallNotification(@NonNull StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        String pkg = sbn.getPackageName();

        // Checks run cheapest first: category, then package set, and only for WeChat or QQ the
        // text scan.
        if (Notification.CATEGORY_CALL.equals(notification.category)) {
            return true;
        }

        if (CALL_PACKAGES.contains(pkg)) {
            return true;
        }

        if (PKG_WECHAT.equals(pkg) || PKG_QQ.equals(pkg)) {
            // For these two apps, a chat message containing a keyword such as 视频通话 also counts as
            // a call.
            if (isVoipCallText(buildCombinedText(notification))) {
                return true;
            }
        }

        return false;
    }

    /**
     * 判断通知类别是否为来电
     */
    public static boolean isCallCategory(@NonNull Notification notification) {
        return Notification.CATEGORY_CALL.equals(notification.category);
    }

    /**
     * 判断是否包含 VoIP 通话关键字（使用预编译的正则表达式）
     */
    public static boolean isVoipCallText(@NonNull String text) {
        // Blank input, such as the spaces from an all-empty buildCombinedText result, returns
        // false without running the regex.
        if (text.isBlank()) return false;
        // find() matches a keyword anywhere in the text; an invitation counts only as a video or
        // voice call one.
        return VOIP_KEYWORD_REGEX.matcher(text).find();
    }

    /**
     * 判断是否为 VoIP 包名
     */
    public static boolean isVoipPackage(@NonNull String packageName) {
        return PKG_WECHAT.equals(packageName) || PKG_QQ.equals(packageName);
    }

    /**
     * 判断是否为系统通话应用的通知
     */
    public static boolean isCriticalNotification(@NonNull String packageName) {
        return CALL_PACKAGES.contains(packageName);
    }

    /**
     * 判断是否为本应用的通知
     */
    public static boolean isSelfNotification(@NonNull String pkg) {
        return myPackageName.equals(pkg);
    }

    /**
     * 调试用：输出通知的详细信息。
     */
    @NonNull
    public static String getNotificationDebugInfo(@NonNull StatusBarNotification sbn) {
        Notification n = sbn.getNotification();
        StringBuilder sb = new StringBuilder();

        sb.append("pkg=").append(sbn.getPackageName());
        sb.append(", tag=").append(sbn.getTag());
        sb.append(", id=").append(sbn.getId());
        sb.append(", key=").append(sbn.getKey());

        sb.append(", category=").append(n.category);

        // Channel ids exist only from API 26, so older devices omit that field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sb.append(", channel=").append(n.getChannelId());
        }

        sb.append(", ongoing=").append(sbn.isOngoing());
        sb.append(", clearable=").append(sbn.isClearable());

        return sb.toString();
    }

    /**
     * Exact package names of phone and in-call apps; Set.of gives an immutable set.
     */
    private static final Set<String> CALL_PACKAGES = Set.of(
            "com.android.incallui",
            "com.google.android.dialer",
            "com.android.phone",
            "com.android.server.telecom",
            "com.samsung.android.incallui",
            "com.huawei.android.incallui",
            "com.miui.incallui"
    );

    private static final List<String> SYSTEM_NOISE_KEYWORDS = List.of(
            "systemui",
            "com.miui.securitycenter",
            "com.coloros.safecenter",
            "com.oplus.safecenter",
            "com.vivo.safecenter",
            "com.huawei.systemmanager",
            "com.hihonor.systemmanager"
    );

    /**
     * 预编译 VoIP 通话关键词正则表达式（忽略大小写）
     */
    private static final Pattern VOIP_KEYWORD_REGEX = Pattern.compile(
            "(邀请你视频通话|邀请你语音通话|Incoming call|Video call|Voice call|语音通话|视频通话|正在通话中|Call in progress)",
            Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE
    );

    /**
     * Filled in the static block below, which runs after the constants above it are set.
     */
    private static final Set<String> SNOOZE_PACKAGES;

    static {
        // 厂商系统管家包名，加上省电/守护进程与系统框架包名
        Set<String> snoozePackages = new LinkedHashSet<>(VendorConstants.INSTANCE.getSystemManagerPackages());
        // LinkedHashSet drops names already supplied by VendorConstants and keeps insertion order.
        snoozePackages.addAll(List.of(
                "com.miui.powerkeeper",
                "com.coloros.oppoguardelf",
                "com.vivo.iqoo.battery",
                "com.oplus.battery",
                "com.coloros.phonemanager",
                "com.vivo.abe",
                PKG_ANDROID,
                PKG_SYSTEM_UI
        ));
        SNOOZE_PACKAGES = snoozePackages;
    }

    /**
     * 判断是否为 MIUI 悬浮窗提示通知（渠道属于本应用的 AlertWindow 通知）
     */
    private boolean isMiuiAlertWindowNotification(@NonNull StatusBarNotification sbn) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }

        // Example: a channel id of the prefix followed by this app's package name returns true.
        String channelId = sbn.getNotification().getChannelId();
        if (channelId == null) {
            return false;
        }

        return channelId.startsWith(MIUI_ALERT_WINDOW_CHANNEL_PREFIX)
                && channelId.contains(myPackageName);
    }

    /**
     * 判断是否为系统免打扰/勿扰模式通知。
     */
    private boolean isDndNotification(@NonNull StatusBarNotification sbn) {
        String pkg = sbn.getPackageName();

        // Only Android system UI and framework notifications can count as DND notices.
        if (!PKG_SYSTEM_UI.equals(pkg) && !PKG_ANDROID.equals(pkg)) {
            return false;
        }

        String groupKey = sbn.getGroupKey();
        String normalizedGroupKey = groupKey != null ? groupKey.toUpperCase(Locale.ROOT) : "";
        // Locale.ROOT keeps upper-casing stable regardless of device language; ZEN catches
        // framework group keys that use that term.
        if (normalizedGroupKey.contains("DND") || normalizedGroupKey.contains("ZEN")) {
            return true;
        }

        String notificationGroup = sbn.getNotification().getGroup();
        String normalizedNotificationGroup = notificationGroup != null ? notificationGroup.toUpperCase(Locale.ROOT) : "";
        // The group must equal DND exactly or contain DO_NOT_DISTURB, so a group like MY_DND fails
        // here while the same text in a channel id would pass below.
        if ("DND".equals(normalizedNotificationGroup) || normalizedNotificationGroup.contains("DO_NOT_DISTURB")) {
            return true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = sbn.getNotification().getChannelId();
            String normalizedChannelId = channelId != null ? channelId.toUpperCase(Locale.ROOT) : "";
            return normalizedChannelId.contains("DND")
                    || normalizedChannelId.contains("DO_NOT_DISTURB")
                    || "ID_AGGREGATE".equals(normalizedChannelId);
        }

        return false;
    }
}
