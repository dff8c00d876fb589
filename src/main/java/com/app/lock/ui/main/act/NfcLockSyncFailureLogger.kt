/*
 * Stages starting with db_failure_ log an error with the remaining suffix; any other stage logs an
 * interrupted retry wait.
 */
package com.app.lock.ui.main.act

import android.util.Log

internal val onNfcFileLockDbSyncFailure: (String, Exception) -> Unit = { stage, error ->
    if (stage.startsWith("db_failure_")) {
        Log.e("LockActivity", "【DB 同步】NFC 锁定 DB 同步失败(第${stage.removePrefix("db_failure_")}次): ${error.message}", error)
    } else {
        Log.w("LockActivity", "【DB 同步】NFC 锁定 重试等待被中断: ${error.message}")
    }
}
