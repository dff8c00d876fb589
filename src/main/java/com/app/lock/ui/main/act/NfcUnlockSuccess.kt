/*
 * Records a successful NFC unlock by setting the MMKV lock flag, then the database setting, to
 * false.
 */
package com.app.lock.ui.main.act

import app.bootstrap.AppBootstrap
import app.storage.MmkvHolder

internal val onNfcFileUnlockSuccess: () -> Unit = {
    MmkvHolder.putBoolean("is_app_lock_enabled", false)
    AppBootstrap.getDatabaseHelper().updateSettingOpen(false)
}
