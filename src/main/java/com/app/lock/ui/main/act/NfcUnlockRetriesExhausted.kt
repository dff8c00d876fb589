/*
 * Once NFC-unlock database sync exhausts its retries, flags pending_db_reconcile in MMKV, leaving
 * the lock flag false, and logs the mismatch.
 */
package com.app.lock.ui.main.act

import android.util.Log
import app.storage.MmkvHolder

internal val onNfcFileUnlockDbSyncRetriesExhausted: () -> Unit = {
    MmkvHolder.mmkv?.encode("pending_db_reconcile", true)
    Log.e("LockActivity", "【DB 同步】NFC 解锁 DB 同步 3 次重试全部失败，MMKV 保持 isAppLockEnabled=false（不回滚）")
    Log.i("XZK", "[DB_DESYNC] nfc_unlock db_sync_failed, mmkv=false, db=true, needs_reconcile=true")
}
