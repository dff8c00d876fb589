/*
 * Defines seventeen kinds; ACCESSIBILITY has ordinal 0 and WIDGET has ordinal 16.
 */
package permission;

/**
 * 引导页与权限检查使用的权限类型。
 * 调用方按序号（ordinal）判断，顺序不可更改。
 */
public enum PermissionType {
    ACCESSIBILITY,
    AUTO_START,
    ASSOCIATED_START,
    BATTERY_OPTIMIZE,
    BACKGROUND_POPUP,
    LOCK_TASK,
    NOTIFICATION,
    NOTIFICATION_PERM,
    NOTIFICATION_LISTENER,
    PHONE_STATE,
    OVERLAY,
    USAGE_STATS,
    NFC,
    EXACT_ALARM,
    FULL_SCREEN_INTENT,
    DEVICE_ADMIN,
    /**
     * A new kind goes after WIDGET so that every existing ordinal keeps its value.
     */
    WIDGET
}
