/*
 * Builds a lookup table from PermissionType ordinal to the case number used by the message switch
 * in PermissionGuideActivityV2.performFinalCheck.
 */
package com.app.lock.ui.guide;

import permission.PermissionType;

/**
 * Message case numbers for PermissionGuideActivityV2.performFinalCheck, indexed by PermissionType ordinal.
 */
public abstract class PermissionTypeSwitchMap {
    /**
     * Indexed by PermissionType ordinal and holding the case numbers of the switch in
     * performFinalCheck. Ordinals left unassigned stay 0 and reach the default message.
     */
    public static final int[] CASES;

    static {
        // Sized to the enum's constant count at load time, so every ordinal is a valid index.
        // Types never assigned below, such as NFC and FULL_SCREEN_INTENT, fall to the default
        // message.
        int[] cases = new int[PermissionType.values().length];
        // Each assignment has its own try block. A constant missing from the loaded enum then
        // throws NoSuchFieldError only for its own entry, and the other entries are still filled.
        try {
            // The number stored for each type must equal its case label in performFinalCheck; for
            // example, OVERLAY stores 8, which selects the overlay message there.
            cases[PermissionType.ACCESSIBILITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PermissionType.BACKGROUND_POPUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PermissionType.AUTO_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PermissionType.ASSOCIATED_START.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PermissionType.LOCK_TASK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PermissionType.WIDGET.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PermissionType.USAGE_STATS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PermissionType.OVERLAY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PermissionType.NOTIFICATION_PERM.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PermissionType.NOTIFICATION.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PermissionType.BATTERY_OPTIMIZE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        // The array is published only after all entries have been written.
        CASES = cases;
    }
}
