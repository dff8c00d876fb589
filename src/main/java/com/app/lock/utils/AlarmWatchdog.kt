/*
 * Schedules an inexact repeating alarm that wakes the device roughly every 15 minutes and delivers
 * ACTION_CHECK_LOCK to KeepAliveService through a foreground-service PendingIntent. Any exception
 * during setup is logged, not thrown.
 */
package com.app.lock.utils

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import com.app.lock.service.KeepAliveService
import com.app.lock.service.NotificationChannelHelper

/**
 * AlarmManager 看门狗：每 15 分钟拉起一次保活服务并检测一次前台应用，
 * 服务被系统杀死后由它重新启动。
 */
object AlarmWatchdog {
    private const val TAG = "AlarmWatchdog"
    /**
     * 15 × 60 × 1000 = 900,000 ms. The L suffix makes the product a Long.
     */
    private const val INTERVAL_MS = 15 * 60 * 1000L

    @JvmStatic
    fun start(context: Context) {
        try {
            // Returns without scheduling if the alarm service is unavailable.
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
            val intent = Intent(context, KeepAliveService::class.java).setAction(KeepAliveService.ACTION_CHECK_LOCK)
            val pendingIntent = NotificationChannelHelper.createForegroundServicePendingIntent(context, intent)
            // Inexact repeating lets the system batch deliveries, so the interval is only
            // approximate. The first firing comes one interval from now, not immediately.
            // ELAPSED_REALTIME_WAKEUP counts time during sleep and wakes the device to deliver.
            alarmManager.setInexactRepeating(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + INTERVAL_MS,
                INTERVAL_MS,
                pendingIntent
            )
            Log.i(TAG, "看门狗已启动，间隔 15 分钟")
        } catch (e: Exception) {
            Log.e(TAG, "看门狗启动失败", e)
        }
    }
}
