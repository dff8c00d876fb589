/*
 * Records a successful NFC lock by setting the MMKV lock flag, then the database setting, to true.
 */
package com.app.lock.ui.main.act

import app.bootstrap.AppBootstrap
import app.storage.MmkvHolder

internal val onNfcFileLockSuccess: () -> Unit = {
    MmkvHolder.putBoolean("is_app_lock_enabled", true)
    AppBootstrap.getDatabaseHelper().updateSettingOpen(true)
}
