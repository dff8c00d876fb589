package com.app.lock.ui.guide;

import permission.PermissionType;

/**
 * Message case numbers for PermissionGuideActivityV2.performFinalCheck, indexed by PermissionType ordinal.
 */
public abstract class PermissionTypeSwitchMap {
    /**
     * Indexed by PermissionType ordinal and holding the case numbers of the switch in
     * performFinalCheck. Ordinals left unassigned stay 0 and reach the default message. The
     * indices are fixed ordinals, so reordering PermissionType changes which message each type
     * gets.
     */
    public static final int[] CASES;

    static {
        int[] cases = new int[PermissionType.values().length];
        try {
            // Each write has its own try, so a NoSuchFieldError skips only that one case.
            cases[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[16] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cases[11] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            cases[10] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            cases[7] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            cases[6] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            cases[3] = 11;
        } catch (NoSuchFieldError e) {}
        CASES = cases;
    }
}
