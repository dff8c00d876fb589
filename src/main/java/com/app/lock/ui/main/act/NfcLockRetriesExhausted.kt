/*
 * Once NFC-lock database sync exhausts its retries, flags pending_db_reconcile in MMKV and logs
 * the mismatch without rolling back.
 */
package com.app.lock.ui.main.act

import android.util.Log
import app.storage.MmkvHolder

internal val onNfcFileLockDbSyncRetriesExhausted: () -> Unit = {
    MmkvHolder.mmkv?.encode("pending_db_reconcile", true)
    Log.e("LockActivity", "【DB 同步】NFC 锁定 DB 同步 3 次重试全部失败，MMKV 保持 isAppLockEnabled=true（不回滚）")
    Log.i("XZK", "[DB_DESYNC] nfc_lock db_sync_failed, mmkv=true, db=false, needs_reconcile=true")
}
