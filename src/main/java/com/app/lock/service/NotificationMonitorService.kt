/*
 * Listens to posted and removed status-bar notifications, cancels those from locked apps, snoozes
 * the ones NotificationStrategy selects, and while filter mode is on briefly drops the
 * notification stream to a floor level before restoring it. Every posted event funnels into
 * handleNotificationPosted: it sweeps active notifications for snoozing, lets call notifications
 * through, checks the lock state, cancels, and then applyFilterEffects schedules
 * restoreVolumeRunnable on the main looper. The companion keeps the connected instance, the
 * current call notification and the filter flag, so static callers can reach the live service.
 * Paired original and current fields hold the value to restore and the last known value, with -1
 * meaning not yet known. Two broadcast receivers keep those pairs in step with changes made
 * outside the service.
 */
package com.app.lock.service

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import com.app.lock.utils.AppLockBridge
import com.app.lock.utils.AppLockManager
import com.blankj.utilcode.util.LogUtils
import compat.VolumeCompat
import app.storage.MmkvHolder

/**
 * 通知监听服务。
 * - 拦截已锁定应用的通知，并临时压低通知音量
 * - 保活联动：来电结束触发保活复活检测
 */
class NotificationMonitorService : NotificationListenerService() {

    companion object {
        private const val TAG = "NotificationMonitor"
        private const val RINGTONE_RESTORE_DELAY_MS = 1000L
        /**
         * Passed to every snooze; below API 26 the notification is cancelled instead, so the
         * duration only matters on newer releases.
         */
        private const val SNOOZE_DURATION_MS = 60 * 60 * 1000L  // 1小时

        /**
         * Set in onListenerConnected and cleared on disconnect and destroy, so it is non-null only
         * while the listener is bound; companion helpers go through it to reach the live service.
         */
        @Volatile
        private var instance: NotificationMonitorService? = null

        /**
         * Holds the call-category notification last posted by a dialer package; it is cleared when
         * any notification from those packages is removed.
         */
        @Volatile
        private var currentCallNotification: StatusBarNotification? = null

        /**
         * Lives in the companion, so the setting survives disconnects and new service instances,
         * and can be written before any instance exists.
         */
        @Volatile
        private var isFilterModeEnabled = false

        /**
         * 获取服务实例
         */
        @JvmStatic
        fun getInstance(): NotificationMonitorService? = instance

        /**
         * 服务是否存活
         */
        @JvmStatic
        fun isServiceAlive(): Boolean = instance != null

        /**
         * 接听来电
         */
        @JvmStatic
        fun answerCurrentCall() {
            // Does nothing when no call notification is stored; otherwise it fires that
            // notification's tap PendingIntent, and a failure such as a cancelled intent is only
            // logged.
            val call = currentCallNotification ?: return
            try {
                call.notification.contentIntent?.send()
            } catch (e: Exception) {
                LogUtils.e(TAG, "接听来电失败: ${e.message}")
            }
        }

        /**
         * 是否已获得通知使用权
         */
        @JvmStatic
        fun isNotificationListenerEnabled(context: Context): Boolean {
            val packageName = context.packageName
            val enabledListeners =
                Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
            // The secure setting is a list of component names, so a substring match on the package
            // is enough; a missing setting yields null and therefore false.
            return enabledListeners?.contains(packageName) == true
        }

        /**
         * 跳转到通知使用权设置
         */
        @JvmStatic
        fun jumpToNotificationListenerSettings(context: Context) {
            try {
                // NEW_TASK is required because the context may not be an Activity; if the listener
                // settings screen cannot be opened, the app's details page is tried next.
                val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                LogUtils.e(TAG, "跳转通知使用权设置失败: ${e.message}")
                // 降级到应用详情
                try {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.fromParts("package", context.packageName, null)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (e2: Exception) {
                    LogUtils.e(TAG, "跳转应用详情也失败: ${e2.message}")
                }
            }
        }

        /**
         * 设置通知过滤模式
         */
        @JvmStatic
        fun setFilterMode(enabled: Boolean) {
            // The flag is written first so later passes see it. Only a connected instance applies
            // it at once; otherwise it takes effect when a later intercept, call end or restore
            // pass reads the flag.
            isFilterModeEnabled = enabled
            instance?.applyFilterMode(enabled)
            LogUtils.i(TAG, "通知过滤模式: ${if (enabled) "启用" else "禁用"}")
        }

        fun isFilterModeEnabled(): Boolean = isFilterModeEnabled

        /**
         * 服务可能未运行时，请求系统重新绑定
         */
        @JvmStatic
        fun requestRebindIfNeeded(context: Context) {
            // While a connected instance exists no rebind is requested.
            if (instance != null) return
            try {
                NotificationListenerService.requestRebind(
                    ComponentName(context.packageName, NotificationMonitorService::class.java.name)
                )
                LogUtils.d(TAG, "请求服务重新绑定")
            } catch (e: Exception) {
                LogUtils.e(TAG, "requestRebind 失败: ${e.message}")
            }
        }
    }

    // 系统服务
    private lateinit var audioManager: AudioManager
    private lateinit var notificationManager: NotificationManager

    // 状态字段
    private var originalRingerMode = -1
    private var currentRingerMode = -1
    /**
     * Stays -1 until applyFilterEffects records the level before its first lowering, or until
     * VolumeChangeReceiver accepts an outside change; resetFilterMode and restoreRingtoneForCall
     * only restore it when it is not -1.
     */
    private var originalNotificationVolume = -1
    private var currentNotificationVolume = -1
    /**
     * Floor that intercepts lower the notification stream to; it is computed once in onCreate.
     */
    private var minNotificationVolume = 0
    private var isPlayingRingtone = false
    private var isSilentMode = false
    private var originalListenerHints = -1
    private var currentListenerHints = -1
    private var originalInterruptionFilter = -1
    private var currentInterruptionFilter = -1
    /**
     * Time of the service's own last volume change. The volume receiver uses it to tell echoes of
     * its own writes, arriving within 500 ms, from user changes.
     */
    private var lastVolumeChangeTime = -1L
    private var lastRingerModeChangeTime = -1L

    // 广播与回退
    private val mainHandler = Handler(Looper.getMainLooper())
    private val ringerModeReceiver = RingerModeReceiver()
    private val volumeReceiver = VolumeChangeReceiver()

    /**
     * Kept as a single instance so removeCallbacks can cancel a pending restore before a new one
     * is posted.
     */
    private val restoreVolumeRunnable = Runnable { restoreVolume() }

    // ================================================================
    // 服务生命周期
    // ================================================================

    override fun onCreate() {
        super.onCreate()
        LogUtils.d(TAG, "NotificationMonitorService onCreate")

        // 初始化通知策略
        NotificationStrategy.init(packageName)

        // 初始化系统服务
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // 计算最小音量
        minNotificationVolume = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the stream's minimum comes from VolumeCompat. On older releases, devices
            // whose manufacturer string matches either of two names get 1 and all others get 0.
            VolumeCompat.getMinNotificationVolume(audioManager)
        } else if (isHuaweiDevice()) {
            1
        } else {
            0
        }

        // Receivers are registered here and unregistered in onDestroy, so they live for the
        // service's whole lifetime, not just while the listener is connected.
        registerReceivers()
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        // Published only once the listener is connected, so companion calls never reach an
        // instance that cannot yet use the listener APIs.
        instance = this
        LogUtils.d(TAG, "onListenerConnected - 通知监听服务已连接")

        // 保存当前音量状态
        saveCurrentVolumeState()

        // 触发 KeepAliveService 启动（若未运行）
        tryStartKeepAliveService()
    }

    override fun onListenerDisconnected() {
        // The instance is cleared first so companion calls stop reaching it. Hints, interruption
        // filter and volume are then put back before the rebind is requested, and any failure is
        // caught and logged.
        instance = null
        LogUtils.w(TAG, "onListenerDisconnected - 通知监听服务已断开")
        // 恢复音量
        resetFilterMode()

        // 请求系统重新绑定
        try {
            requestRebind(ComponentName(this, NotificationMonitorService::class.java))
            LogUtils.d(TAG, "已请求重新绑定")
        } catch (e: Exception) {
            LogUtils.e(TAG, "请求重新绑定失败: ${e.message}")
        }

        super.onListenerDisconnected()
    }

    override fun onDestroy() {
        instance = null
        LogUtils.w(TAG, "NotificationMonitorService onDestroy")
        // Any restore still pending is dropped as well, so it cannot run after the service is
        // gone.
        unregisterReceivers()
        mainHandler.removeCallbacks(restoreVolumeRunnable)
        super.onDestroy()
    }

    // ================================================================
    // 通知事件
    // ================================================================

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        sbn ?: return
        handleNotificationPosted(sbn)
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        sbn ?: return
        handleNotificationRemoved(sbn)
    }

    /**
     * The platform delivers posts through this form. Since it does not call super, the
     * one-argument overload is not reached through it, and each post is handled once.
     */
    override fun onNotificationPosted(sbn: StatusBarNotification?, rankingMap: RankingMap?) {
        sbn ?: return
        handleNotificationPosted(sbn)
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?, rankingMap: RankingMap?) {
        sbn ?: return
        handleNotificationRemoved(sbn)
    }

    /**
     * This three-argument overload is the one the platform calls on API 26 and later. Like the
     * others, it skips null and defers to handleNotificationRemoved.
     */
    override fun onNotificationRemoved(
        sbn: StatusBarNotification?,
        rankingMap: RankingMap?,
        reason: Int
    ) {
        sbn ?: return
        handleNotificationRemoved(sbn)
    }

    override fun onListenerHintsChanged(hints: Int) {
        super.onListenerHintsChanged(hints)
        // When filter mode is on and the new hints differ from the last value this service
        // requested, the change came from elsewhere and becomes the value to restore. Values the
        // service sets itself match currentListenerHints and are ignored.
        synchronized(this) {
            if (isFilterModeEnabled && currentListenerHints != hints) {
                originalListenerHints = hints
                currentListenerHints = hints
            }
        }
        LogUtils.d(TAG, "onListenerHintsChanged: $hints")
    }

    override fun onInterruptionFilterChanged(interruptionFilter: Int) {
        super.onInterruptionFilterChanged(interruptionFilter)
        synchronized(this) {
            // Same rule as for hints: an outside change to the interruption filter during filter
            // mode replaces the value that resetFilterMode restores.
            if (isFilterModeEnabled && currentInterruptionFilter != interruptionFilter) {
                originalInterruptionFilter = interruptionFilter
                currentInterruptionFilter = interruptionFilter
            }
        }
        LogUtils.d(TAG, "onInterruptionFilterChanged: $interruptionFilter")
    }

    // ================================================================
    // 通知处理
    // ================================================================

    /**
     * 处理通知发布
     */
    private fun handleNotificationPosted(sbn: StatusBarNotification) {
        val packageName = sbn.packageName

        // 0. 跳过自身通知
        if (NotificationStrategy.isSelfNotification(packageName)) return

        LogUtils.d(TAG, "onNotificationPosted: ${NotificationStrategy.getNotificationDebugInfo(sbn)}")

        // 1. 批量处理所有通知的 snooze 逻辑
        val activeNotifications = try {
            // Reading activeNotifications throws when the listener is not bound; an empty array
            // then skips the snooze sweep instead of aborting the whole post.
            this.activeNotifications ?: emptyArray()
        } catch (_: Exception) {
            emptyArray()
        }
        // Every post sweeps all active notifications, so snooze candidates posted earlier are
        // caught even if their own event was missed.
        processSnoozeNotifications(activeNotifications)

        // 提前计算通知信息
        val notification = sbn.notification
        val combinedText = NotificationStrategy.buildCombinedText(notification)
        val isCallCategory = NotificationStrategy.isCallCategory(notification)

        // 2. 检测来电与 VoIP 通话
        if (isCallCategory) {
            // Call-category notifications always return here, before the snooze and lock checks,
            // so they are never cancelled. Only those from the six dialer packages are tracked as
            // an incoming call.
            if (isCallPackage(packageName)) {
                handleIncomingCall(sbn)
            }
            return
        }

        // A notification from a VoIP package whose title and text read as a call is allowed
        // through untouched.
        if (NotificationStrategy.isVoipPackage(packageName)) {
            if (NotificationStrategy.isVoipCallText(combinedText)) {
                LogUtils.i(TAG, "✅ 放行 VoIP 通话: $packageName")
                return
            }
        }

        // 3. Snooze 指定通知
        if (NotificationStrategy.shouldSnoozeNotification(sbn)) {
            snoozeNotificationSafely(sbn, SNOOZE_DURATION_MS)
            return
        }

        // 4. 判断是否拦截
        if (!isLockModeActive()) return

        // 过滤应用豁免
        if (AppLockBridge.isFilterOutApps(packageName)) return
        // Locked-app interception applies only when all of these pass: lock active, package not in
        // the filter-out list, not critical, locked, and clearable.
        if (NotificationStrategy.isCriticalNotification(packageName)) return
        if (!AppLockBridge.isAppLocked(packageName)) return
        // Ongoing or otherwise non-clearable notifications are left alone.
        if (!sbn.isClearable) return

        // The notification is cancelled first; only then does applyFilterEffects lower the volume
        // and start the restore timer.
        cancelNotificationSafely(sbn)
        LogUtils.i(TAG, "🔪 拦截通知: $packageName")
        applyFilterEffects(sbn)
    }

    /**
     * 处理通知移除
     */
    private fun handleNotificationRemoved(sbn: StatusBarNotification) {
        // Removal of any notification from a dialer package counts as the end of a call, whether
        // or not it is the stored call notification. The two active-notification scans then run,
        // and their results are not used here.
        val packageName = sbn.packageName

        // 1. 电话通话结束
        if (isCallPackage(packageName)) {
            handleCallEnded(sbn)
        }

        // 2. 检查微信通话
        checkWeChatCall(null)

        // 3. 检查QQ通话
        checkQQCall(null)
    }

    /**
     * 处理通知（批量版本，只读一次 activeNotifications）
     */
    private fun processSnoozeNotifications(activeNotifications: Array<StatusBarNotification>) {
        // Each notification gets its own try, so one failing entry does not stop the sweep over
        // the rest.
        for (statusBar in activeNotifications) {
            try {
                if (NotificationStrategy.shouldSnoozeNotification(statusBar)) {
                    snoozeNotificationSafely(statusBar, SNOOZE_DURATION_MS)
                }
            } catch (e: Exception) {
                Log.w(TAG, "处理单个通知异常: ${statusBar?.packageName}", e)
            }
        }
    }

    // ================================================================
    // 通话处理
    // ================================================================

    private fun handleIncomingCall(sbn: StatusBarNotification) {
        LogUtils.d(TAG, "📞 检测到来电通知")
        // Stored so answerCurrentCall can fire its tap action; the ringer and volume are then
        // brought back so the call can be heard.
        currentCallNotification = sbn
        LockStateManager.onCallStarted()
        restoreRingtoneForCall()
    }

    private fun handleCallEnded(sbn: StatusBarNotification) {
        LogUtils.d(TAG, "📞 通话结束（通知监听检测）")
        currentCallNotification = null
        LockStateManager.onCallEnded()
        stopRingtone()
        // The silencing removed for the call is re-applied only when filter mode is still on and
        // locking is active.
        if (isFilterModeEnabled && isLockModeActive()) {
            applyFilterMode(true)
        }

        // 触发保活服务的复活检测
        try {
            // The call end is also used to restart the keep-alive service and re-check the
            // foreground app; a failure in either is only logged.
            KeepAliveService.startKeepAlive(this)
            AppLockManager.getInstance(this).checkCurrentAppAndLock()
            LogUtils.d(TAG, "通话结束复活检测已触发")
        } catch (e: Exception) {
            LogUtils.e(TAG, "复活检测失败: ${e.message}")
        }
    }

    /**
     * Matches the package exactly against six fixed dialer packages.
     */
    private fun isCallPackage(packageName: String): Boolean {
        return packageName == "com.android.incallui" ||
                packageName == "com.google.android.dialer" ||
                packageName == "com.android.phone" ||
                packageName == "com.samsung.android.incallui" ||
                packageName == "com.huawei.android.incallui" ||
                packageName == "com.miui.incallui"
    }

    /**
     * A null argument makes it read the active notifications itself, returning false if they are
     * unavailable. It returns true on the first notification from one fixed package that
     * NotificationStrategy reports as a VoIP or call notification.
     */
    private fun checkWeChatCall(sbns: Array<StatusBarNotification>?): Boolean {
        val notifications = sbns ?: try {
            activeNotifications ?: return false
        } catch (_: Exception) {
            return false
        }

        for (statusBar in notifications) {
            if (statusBar.packageName == "com.tencent.mm"
                && NotificationStrategy.isVoipOrCallNotification(statusBar)
            ) {
                LogUtils.d(TAG, "微信通话中")
                return true
            }
        }
        return false
    }

    /**
     * Same scan as checkWeChatCall, matched against a different fixed package.
     */
    private fun checkQQCall(sbns: Array<StatusBarNotification>?): Boolean {
        val notifications = sbns ?: try {
            activeNotifications ?: return false
        } catch (_: Exception) {
            return false
        }

        for (statusBar in notifications) {
            if (statusBar.packageName == "com.tencent.mobileqq"
                && NotificationStrategy.isVoipOrCallNotification(statusBar)
            ) {
                LogUtils.d(TAG, "QQ 通话中")
                return true
            }
        }
        return false
    }

    // ================================================================
    // 音量控制
    // ================================================================

    private fun saveCurrentVolumeState() {
        // Only the current fields are filled here; the original fields stay -1 until a lowering or
        // an outside change records them.
        currentRingerMode = audioManager.ringerMode
        currentNotificationVolume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
        currentListenerHints = getCurrentListenerHints()
        currentInterruptionFilter = getCurrentInterruptionFilter()
        LogUtils.d(TAG, "保存音量状态: ringerMode=$currentRingerMode, notificationVolume=$currentNotificationVolume")
    }

    private fun applyFilterMode(enable: Boolean) {
        if (enable) {
            applyFilterModeInternal()
        } else {
            resetFilterMode()
        }
    }

    private fun applyFilterModeInternal() {
        try {
            // The baseline is captured only on the first application, so repeated passes do not
            // overwrite it with the values this service set itself.
            if (originalListenerHints == -1) originalListenerHints = currentListenerHints
            if (originalInterruptionFilter == -1) originalInterruptionFilter = currentInterruptionFilter

            // currentListenerHints is set before the request, so the onListenerHintsChanged echo
            // matches it and is not taken as an outside change.
            currentListenerHints = HINT_HOST_DISABLE_NOTIFICATION_EFFECTS
            requestListenerHints(HINT_HOST_DISABLE_NOTIFICATION_EFFECTS)
            LogUtils.d(TAG, "🔇 已请求静音模式")

            // Setting the current value first keeps the filter-change echo from becoming the
            // baseline.
            currentInterruptionFilter = INTERRUPTION_FILTER_PRIORITY
            requestInterruptionFilter(INTERRUPTION_FILTER_PRIORITY)
            LogUtils.d(TAG, "🔇 已启用勿扰模式")

            // Set only when both requests return without throwing; resetFilterMode and
            // restoreRingtoneForCall key off this flag.
            isSilentMode = true
        } catch (e: Exception) {
            LogUtils.e(TAG, "应用过滤模式失败: ${e.message}")
        }
    }

    private fun resetFilterMode() {
        try {
            isSilentMode = false
            isPlayingRingtone = false

            // The original fields are not reset to -1 afterwards, so a later application keeps the
            // same baseline.
            if (originalListenerHints != -1) {
                currentListenerHints = originalListenerHints
                requestListenerHints(originalListenerHints)
                // From API 29, an original hints value of 0 is also followed by
                // clearRequestedListenerHints.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (originalListenerHints == 0) {
                        clearRequestedListenerHints()
                    }
                }
            }

            if (originalInterruptionFilter != -1) {
                currentInterruptionFilter = originalInterruptionFilter
                requestInterruptionFilter(originalInterruptionFilter)
            }

            // -1 means the volume was never lowered nor a user level observed, and the volume is
            // then left as it is.
            if (originalNotificationVolume != -1) {
                audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, originalNotificationVolume, 0)
            }

            LogUtils.d(TAG, "🔔 已重置过滤模式")
        } catch (e: Exception) {
            LogUtils.e(TAG, "重置过滤模式失败: ${e.message}")
        }
    }

    /**
     * 设置通知音量（立即保存当前值）
     */
    private fun setNotificationVolume(volume: Int) {
        // The current value and timestamp are written before the change, so the broadcast it
        // triggers equals currentNotificationVolume and is not taken as a user change.
        currentNotificationVolume = volume
        lastVolumeChangeTime = System.currentTimeMillis()
        audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, volume, 0)
        LogUtils.d(TAG, "设置通知音量: $volume")
    }

    private fun restoreRingtoneForCall() {
        // Does nothing unless filter mode has silenced things.
        if (!isSilentMode) return
        // Cancels a pending restore so it cannot re-apply silencing during the call.
        mainHandler.removeCallbacks(restoreVolumeRunnable)
        if (originalNotificationVolume != -1) {
            setNotificationVolume(originalNotificationVolume)
        }
        // A silent original ringer mode is never restored, so the call can still ring.
        if (originalRingerMode != -1 && originalRingerMode != AudioManager.RINGER_MODE_SILENT) {
            audioManager.ringerMode = originalRingerMode
        }
        if (originalListenerHints != -1) requestListenerHints(originalListenerHints)
        // The filter is opened to ALL rather than set back to the saved value, so the call is not
        // held back by a priority filter.
        if (originalInterruptionFilter != -1) requestInterruptionFilter(INTERRUPTION_FILTER_ALL)
        isSilentMode = false
        LogUtils.d(TAG, "🔔 已为来电恢复铃声")
    }

    /**
     * 恢复音量（根据锁定模式决定是否重新应用过滤）
     */
    private fun restoreVolume() {
        // 如果过滤模式已启用且锁定模式激活，重新应用过滤
        if (isFilterModeEnabled && isLockModeActive()) {
            // The notification volume comes back to the saved level while filtering stays on.
            if (originalNotificationVolume != -1) setNotificationVolume(originalNotificationVolume)
            // Calling applyFilterModeInternal again keeps the earlier baselines, because it only
            // fills originals that are still -1.
            applyFilterModeInternal()
        } else {
            // 否则恢复原始状态
            resetFilterMode()
        }
    }

    // ================================================================
    // 辅助方法
    // ================================================================

    private fun snoozeNotificationSafely(sbn: StatusBarNotification, durationMs: Long) {
        try {
            // Snoozing needs API 26; on older releases the notification is cancelled instead, and
            // any failure is logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                snoozeNotification(sbn.key, durationMs)
                LogUtils.d(TAG, "💤 Snooze 通知: ${sbn.packageName}")
            } else {
                cancelNotificationSafely(sbn)
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "Snooze 失败: ${e.message}")
        }
    }

    private fun cancelNotificationSafely(sbn: StatusBarNotification) {
        try {
            // cancelNotification works by key; a failure, for example while unbound, is only
            // logged.
            cancelNotification(sbn.key)
        } catch (e: Exception) {
            LogUtils.e(TAG, "Cancel 通知失败: ${e.message}")
        }
    }

    private fun stopRingtone() {
        // Only clears the flag; the volume receiver checks this flag.
        isPlayingRingtone = false
    }

    private fun isLockModeActive(): Boolean {
        // Locking counts as active only when the app lock is enabled and not paused.
        return AppLockBridge.isAppLockEnabled() && !MmkvHolder.isLockPaused()
    }

    private fun isHuaweiDevice(): Boolean {
        // Lowercasing makes the manufacturer check case-insensitive.
        val manufacturer = Build.MANUFACTURER.lowercase()
        return manufacturer.contains("huawei") || manufacturer.contains("honor")
    }

    /**
     * 应用过滤效果
     */
    private fun applyFilterEffects(sbn: StatusBarNotification) {
        // Intercepted notifications change the volume only in filter mode.
        if (!isFilterModeEnabled) return

        // Each intercept restarts the 3 s timer. For example, intercepts at 0 s and 2 s restore
        // once, at 5 s.
        mainHandler.removeCallbacks(restoreVolumeRunnable)
        // Already at the floor means no write. The level recorded as original is the one before
        // the first lowering, so a volume of 7 lowered to 0 restores to 7.
        if (currentNotificationVolume != minNotificationVolume) {
            // The level before the first lowering is kept as the one to restore.
            if (originalNotificationVolume == -1) originalNotificationVolume = currentNotificationVolume
            setNotificationVolume(minNotificationVolume)
        }

        // 3 秒后恢复音量（复用 mainHandler）
        mainHandler.postDelayed(restoreVolumeRunnable, 3000L)
    }

    // ================================================================
    // 广播接收器
    // ================================================================

    private fun registerReceivers() {
        try {
            // Both registrations share one try, so if the first throws, the second is not
            // attempted.
            registerReceiver(ringerModeReceiver, IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION))
            registerReceiver(volumeReceiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))
        } catch (e: Exception) {
            LogUtils.e(TAG, "注册广播接收器失败: ${e.message}")
        }
    }

    private fun unregisterReceivers() {
        try {
            unregisterReceiver(ringerModeReceiver)
            unregisterReceiver(volumeReceiver)
        } catch (e: Exception) {
            Log.w(TAG, "注销广播接收器异常", e)
        }
    }

    inner class RingerModeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Intents with another action, or without a ringer-mode extra, are ignored.
            if (intent == null || intent.action != AudioManager.RINGER_MODE_CHANGED_ACTION) return
            val newMode = intent.getIntExtra(AudioManager.EXTRA_RINGER_MODE, -1)
            if (newMode == -1) return
            val now = System.currentTimeMillis()
            if (newMode != currentRingerMode) {
                // The new mode becomes the one to restore only when more than 500 ms have passed
                // since lastRingerModeChangeTime; the current mode is updated either way.
                if (now - lastRingerModeChangeTime > 500) {
                    originalRingerMode = newMode
                }
                currentRingerMode = newMode
            }
            LogUtils.d(TAG, "RingerModeChanged: $newMode")
        }
    }

    inner class VolumeChangeReceiver : BroadcastReceiver() {
        private var prevVolume = -1
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null || intent.action != "android.media.VOLUME_CHANGED_ACTION") return
            val streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1)
            val volume = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", -1)
            // Only notification-stream values that differ from the last known level are examined;
            // echoes of setNotificationVolume match and are skipped.
            if (streamType == AudioManager.STREAM_NOTIFICATION && volume != currentNotificationVolume) {
                val now = System.currentTimeMillis()
                // A value becomes the baseline if it arrives more than 500 ms after the service's
                // own change, or if it is above 1. For example, a user raise to 5 at 200 ms
                // counts, while a 1 at 200 ms only updates the current level.
                if (now - lastVolumeChangeTime > 500 || volume > 1) {
                    originalNotificationVolume = volume
                }
                currentNotificationVolume = volume
            }
            // A drop in the ring stream while isPlayingRingtone is set, such as the user pressing
            // volume down, clears the flag.
            if (streamType == AudioManager.STREAM_RING && isPlayingRingtone) {
                if (prevVolume > volume) {
                    stopRingtone()
                }
            }
            // Recorded for every stream type, so the next comparison is against the last broadcast
            // of any stream.
            prevVolume = volume
        }
    }

    /**
     * 尝试启动 KeepAliveService
     */
    private fun tryStartKeepAliveService() {
        try {
            // 先检查服务是否已运行，避免重复启动
            if (KeepAliveService.isServiceRunning(this)) {
                LogUtils.d(TAG, "KeepAliveService 已运行，跳过启动")
                return
            }
            val intent = Intent(this, KeepAliveService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the start goes through
                // NotificationChannelHelper.startMonitorForegroundService; older releases use a
                // plain startService.
                NotificationChannelHelper.startMonitorForegroundService(this, intent)
            } else {
                startService(intent)
            }
            LogUtils.d(TAG, "已触发 KeepAliveService 启动")
        } catch (e: Exception) {
            LogUtils.e(TAG, "启动 KeepAliveService 失败: ${e.message}")
        }
    }
}
