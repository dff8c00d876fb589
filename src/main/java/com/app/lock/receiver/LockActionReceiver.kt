package com.app.lock.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.app.lock.utils.AppLockManager
import com.app.lock.utils.ServiceStarter
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 开始/结束使用广播（仅本应用内发送）：
 * 开始使用 → 拉起保活服务并检测一次前台应用；结束使用 → 上报 user_end_usage，成功后关闭锁定。
 */
class LockActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_START_USAGE -> {
                LogUtils.d(TAG, "user_start_usage broadcast received")
                ServiceStarter.startKeepAliveService(context)
                AppLockManager.getInstance(context).checkCurrentAppAndLock()
            }
            ACTION_END_USAGE -> {
                val screenUseTime = intent.getStringExtra(EXTRA_SCREEN_USE_TIME) ?: ""
                val pending = goAsync()
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        handleEndUsage(screenUseTime)
                    } finally {
                        pending.finish()
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "LockActionReceiver"
        const val ACTION_START_USAGE = "com.app.lock.action.USER_START_USAGE"
        const val ACTION_END_USAGE = "com.app.lock.action.USER_END_USAGE"
        const val EXTRA_SCREEN_USE_TIME = "screen_use_time"
    }
}
