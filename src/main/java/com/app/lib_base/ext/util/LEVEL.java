/*
 * Five log levels ordered from V to E, with their entries list cached once from values().
 */
package com.app.lib_base.ext.util;

import kotlin.enums.EnumEntries;

import autostart.AutoStartUtils;

enum LEVEL {
    V,
    D,
    I,
    W,
    E;

    private static final EnumEntries entries = AutoStartUtils.entriesOf(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
