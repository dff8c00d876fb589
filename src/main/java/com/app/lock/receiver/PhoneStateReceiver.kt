/*
 * Turns phone-state broadcasts into pause and resume calls on LockStateManager. Each EXTRA_STATE
 * string maps to a CALL_STATE constant, unknown states are dropped, and a state equal to the last
 * one seen is ignored. Ringing or off-hook pauses locking, while idle resumes it, restarts
 * KeepAliveService and runs an immediate lock check.
 */
package com.app.lock.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import com.app.lock.service.KeepAliveService
import com.app.lock.service.LockStateManager
import com.app.lock.utils.AppLockManager
import com.blankj.utilcode.util.LogUtils

/**
 * 电话状态广播接收器
 * 监听电话接入/挂断，电话接入时暂停锁机逻辑，电话结束后恢复
 */
class PhoneStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != TelephonyManager.ACTION_PHONE_STATE_CHANGED) return

        val state = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
        LogUtils.a("PhoneStateReceiver: 电话状态改变: $state")

        val currentStateFlag = when (state) {
            TelephonyManager.EXTRA_STATE_RINGING -> TelephonyManager.CALL_STATE_RINGING // 来电
            TelephonyManager.EXTRA_STATE_OFFHOOK -> TelephonyManager.CALL_STATE_OFFHOOK  // 通话中
            TelephonyManager.EXTRA_STATE_IDLE -> TelephonyManager.CALL_STATE_IDLE    // 通话结束
            else -> return
        }

        // 忽略重复状态
        if (currentStateFlag == lastState) return
        // lastState is shared by all receiver instances in the process. For example, RINGING then
        // OFFHOOK calls onCallStarted twice, and the following IDLE calls onCallEnded once.
        lastState = currentStateFlag

        when (currentStateFlag) {
            TelephonyManager.CALL_STATE_IDLE -> {
                // 电话挂断，恢复锁机逻辑
                LogUtils.a("PhoneStateReceiver: 电话挂断，准备恢复锁机")
                // onCallEnded runs first, outside the try, so its exceptions are not caught here.
                // A failure in the service start or the check is only logged and skips whatever
                // follows it.
                LockStateManager.onCallEnded()

                // 立即触发保活服务复活 + 应用检测
                try {
                    KeepAliveService.startKeepAlive(context)
                    AppLockManager.getInstance(context).checkCurrentAppAndLock()
                    LogUtils.a("PhoneStateReceiver: 电话挂断复活检测已触发")
                } catch (e: Exception) {
                    LogUtils.e("PhoneStateReceiver: 复活检测失败: ${e.message}")
                }
            }

            TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK -> {
                // 来电/通话中，暂停锁机逻辑
                LogUtils.a("PhoneStateReceiver: 电话接入/通话中，暂停锁机")
                LockStateManager.onCallStarted()
            }
        }
    }

    companion object {
        private const val TAG = "PhoneStateReceiver"
        /**
         * Starts as IDLE, so an idle broadcast received before any call is ignored; volatile makes
         * each write visible across threads.
         */
        @Volatile
        private var lastState = TelephonyManager.CALL_STATE_IDLE
    }
}
