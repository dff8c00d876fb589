/*
 * Ends a usage session on the server. Only when the reply code is 200 does it clear the stored
 * sessionId and set the setting's open field to false. Any other code or a thrown exception is
 * only logged, leaving local state unchanged.
 */
package com.app.lock.receiver

import app.cookie.ApiClientHolder
import app.bootstrap.AppBootstrap
import com.blankj.utilcode.util.LogUtils
import app.lock.data.DbHelper
import app.storage.MmkvHolder
import usage.UsageApi

internal suspend fun handleEndUsage(screenUseTime: String) {
    try {
        val repo = ApiClientHolder.getApiRepository()
        val resp = UsageApi.endUsage(repo, screenUseTime, "")
        if (resp.code == 200) {
            // 清除 sessionId
            MmkvHolder.mmkv?.encode("sessionId", "")
            // Called only for its effect before DbHelper is used; the returned value is discarded.
            AppBootstrap.getDatabaseHelper()
            // 关闭 open 字段
            DbHelper.updateSettingOpen(false)
            LogUtils.a("LockActionReceiver", "user_end_usage success")
        } else {
            LogUtils.w("LockActionReceiver", "user_end_usage failed: ${resp.msg}")
        }
    } catch (e: Exception) {
        LogUtils.e("LockActionReceiver", "handleEndUsage error: ${e.message}")
    }
}
