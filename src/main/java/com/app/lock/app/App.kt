/*
 * Runs application startup and branches by process name into three setups: a ":monitor" process, a
 * ":webview" process, and the main process. Each branch initializes MmkvHolder storage first,
 * because the later steps read privacy consent, the keep-alive flag and the cross-process UID from
 * it. The monitor and main branches then open the database and reconcile the app-lock flag between
 * the DB and MMKV through syncAppLockState. The monitor branch also records its start time to
 * detect crash loops and starts the keep-alive service and alarm watchdog. The main branch sets UI
 * defaults, schedules two delayed lock checks, caches the shared AppViewModel and configures
 * logging and the HTTP cache.
 */
package com.app.lock.app

import android.app.Application
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.UserManager
import android.util.Log
import app.base.BaseApplication
import app.bootstrap.AppBootstrap
import com.app.lock.app.event.AppViewModel
import com.app.lock.service.LockCheckJobService
import com.app.lock.utils.AlarmWatchdog
import com.app.lock.utils.AppLockManager
import com.app.lock.utils.HeartbeatWorkCanceller
import com.app.lock.utils.MainThreadDispatcher
import com.app.lock.utils.ServiceHealthMonitor
import com.app.lock.utils.ServiceStarter
import com.blankj.utilcode.util.LogUtils
import com.tencent.bugly.crashreport.CrashReport
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import app.storage.MmkvHolder
import app.lock.data.DbHelper
import helper.StringHelper
import java.io.File
import com.blankj.utilcode.util.Utils
import androidx.multidex.MultiDex
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // The instance is set before any branch runs, so getApplication() and instance are usable
        // by everything that runs later in onCreate.
        instance = this

        // API 28+ uses the public call. Older versions call ActivityThread.currentProcessName by
        // reflection. A non-String result or any exception falls back to packageName, which has no
        // colon, so that fallback always selects the main-process branch.
        val currentProcessName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            // API < 28 通过反射获取进程名
            try {
                val activityThread = Class.forName("android.app.ActivityThread")
                val method = activityThread.getDeclaredMethod("currentProcessName")
                method.isAccessible = true
                val processName = method.invoke(null)
                if (processName is String) processName else packageName
            } catch (e: Exception) {
                LogUtils.w(TAG, "getCurrentProcessName 反射失败，回退到 packageName", e)
                packageName
            }
        }
        LogUtils.i(TAG, "Process start: $currentProcessName (PID: ${android.os.Process.myPid()})")

        // The check uses substring matching rather than equality, and ":monitor" is tested before
        // ":webview".
        if (currentProcessName.contains(":monitor")) {
            // ========================================
            // 独立进程初始化流程（monitor）
            // ========================================
            configureLogging("xzk-monitor")
            LogUtils.i(TAG, "========== Monitor process init start ==========")

            // 1. GlobalConfig
            try {
                // If MMKV cannot be initialized, the whole monitor setup is abandoned by
                // returning. The main branch rethrows instead.
                MmkvHolder.init(this@App)
            } catch (e: Exception) {
                LogUtils.e(TAG, "Monitor process init failed: ${e.message}")
                return
            }

            // 2. Third-party SDKs (deferred until privacy consent)
            if (MmkvHolder.isPrivacyAccepted()) {
                sdkInitializer.initSdksAfterConsent()
            } else {
                LogUtils.i(TAG, "⏳ Monitor: Bugly init deferred until privacy consent")
            }

            // ✅ 记录 Monitor 启动时间并检测崩溃循环
            try {
                // This runs before the DB and keep-alive steps, so a start that later fails in
                // those steps has already recorded its time for the next crash-loop check.
                checkCrashLoop()
            } catch (e: Exception) {
                LogUtils.e("Crash loop detect failed: ${e.message}")
                CrashReport.postCatchedException(e)
            }

            // 3. DBHelper
            // Direct Boot 防御：检查用户是否已解锁
            // 系统重启后未解锁期间，DB 不可用，此时不覆盖 MMKV 值
            try {
                val userManager = getSystemService(UserManager::class.java)
                // A null UserManager is treated as unlocked, so DB init proceeds.
                val isUserUnlocked = userManager?.isUserUnlocked ?: true

                // While the user is still locked after a reboot, both initDatabase and
                // syncAppLockState are skipped, so MMKV keeps its last values.
                if (!isUserUnlocked) {
                    LogUtils.w(TAG, "Monitor: User locked, skip DB init")
                } else {
                    AppBootstrap.initDatabase(this@App)
                    syncAppLockState()
                }
            } catch (e: Exception) {
                LogUtils.e("DBHelper init failed: ${e.message}")
            }

            try {
                val store = MmkvHolder.store
                if (store != null) {
                    // 读取保活开关：优先新 key，否则迁移旧 key，均不存在时默认开启
                    val legacyKeys = arrayOf("isKeepAliveEnabled", "keep_alive_enabled")
                    // Key lookup order is the new key, then "isKeepAliveEnabled", then
                    // "keep_alive_enabled". For example, if only "keep_alive_enabled"=false
                    // exists, false is copied under the new key and returned, and later starts
                    // read the new key directly. Legacy keys are left in place. With no key
                    // present at all, the flag defaults to true.
                    val isKeepAliveEnabled = if (store.containsKey("is_keep_alive_enabled")) {
                        store.decodeBool("is_keep_alive_enabled", true)
                    } else {
                        val legacyKey = legacyKeys.firstOrNull { store.containsKey(it) }
                        if (legacyKey != null) {
                            val legacyValue = store.decodeBool(legacyKey, true)
                            store.encode("is_keep_alive_enabled", legacyValue)
                            legacyValue
                        } else {
                            true
                        }
                    }

                    // When the flag is false, nothing is started here and nothing already running
                    // is stopped.
                    if (isKeepAliveEnabled) {
                        // ✅ 启动保活服务
                        ServiceStarter.startKeepAliveService(this@App)
                        // ✅ 启动 AlarmManager 看门狗
                        AlarmWatchdog.start(this@App)
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("Monitor keep-alive start failed: ${e.message}")
            }

            // 打印配置状态（用于调试）
            val dump = StringBuilder("========== GlobalConfig Dump ==========\n")
            dump.append("MMKV Ready: ${MmkvHolder.store != null}")
            dump.append('\n')
            if (MmkvHolder.store != null) {
                val store = MmkvHolder.store
                // This reads the keep-alive flag using the same new and legacy keys as the
                // migration above, for display only.
                val keepAlive = if (store == null) false else MmkvHolder.getBooleanAny(
                    store, "is_keep_alive_enabled", true, "isKeepAliveEnabled", "keep_alive_enabled"
                )
                dump.append("保活开关: $keepAlive")
                dump.append('\n')
                dump.append("保活启动时间: " + MmkvHolder.getLong("keep_alive_start_time"))
                dump.append('\n')
                dump.append("应用锁开关: " + MmkvHolder.isAppLockEnabled)
                dump.append('\n')
                dump.append("通话状态: " + MmkvHolder.getBoolean("state_is_in_call", "is_in_call"))
                dump.append('\n')
                dump.append("通话开始时间: " + MmkvHolder.getLong("state_call_start_time", "call_start_time"))
                dump.append('\n')
                dump.append("专注结束时间: " + MmkvHolder.getLong("focus_end_time"))
                dump.append('\n')
                dump.append("权限引导完成: " + MmkvHolder.getBoolean("permission_guide_completed"))
                dump.append('\n')
                dump.append("隐私协议已接受: " + MmkvHolder.isPrivacyAccepted())
                dump.append('\n')
                dump.append("上次 Monitor 启动: " + MmkvHolder.getLong("system_last_monitor_boot_time", "last_monitor_boot_time"))
                dump.append('\n')
                dump.append("崩溃循环标志: " + MmkvHolder.getBoolean("system_crash_loop_detected", "is_crash_loop_detected"))
                dump.append('\n')
            } else {
                // This text is printed whenever the store is null, regardless of the cause.
                dump.append("⚠️ Direct Boot 模式，使用默认值\n保活开关: false (默认)\n应用锁开关: false (默认)\n")
            }
            LogUtils.i(TAG, dump.append("======================================\n").toString())

            // The value is empty when the store is null or the key is absent.
            val monitorUid = MmkvHolder.store?.decodeString("cross_process_current_uid", "") ?: ""
            Log.w("XZK", StringHelper.formatProcessInfo("monitor", monitorUid, MmkvHolder.isAppLockEnabled, android.os.Process.myPid()))
            LogUtils.i(TAG, "========== Monitor process init done ==========")

        } else if (currentProcessName.contains(":webview")) {
            LogUtils.i(TAG, "========== WebView process init ==========")
            // Android 9+ 要求所有进程的数据目录后缀不同
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    // The suffix is the text after the first colon; for example, "pkg:webview"
                    // gives "webview". The Android API throws if WebView was already used in this
                    // process, and that case is caught and logged.
                    val suffix = currentProcessName.substringAfter(":")
                    android.webkit.WebView.setDataDirectorySuffix(suffix)
                } catch (e: Exception) {
                    LogUtils.e("WebView data dir set failed: ${e.message}")
                }
            }
            // WebView 进程只初始化 GlobalConfig 与 Utils
            try { MmkvHolder.init(this@App) } catch (e: Exception) { LogUtils.e(TAG, "WebView process GlobalConfig init failed: ${e.message}") }
            try { Utils.init(this@App) } catch (e: Exception) { LogUtils.e("Utils init failed: ${e.message}") }

        } else {
            LogUtils.i(TAG, "========== Main process init start ==========")
            // SmartRefreshLayout 配置
            try {
                SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
                SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
            } catch (e: Exception) {
                LogUtils.e("SmartRefreshLayout init failed: ${e.message}")
            }
            // GlobalConfig
            try {
                // Unlike the monitor branch, a failure here is rethrown and aborts main-process
                // startup.
                MmkvHolder.init(this@App)
            } catch (e: Exception) {
                LogUtils.e(TAG, "Main process init failed: ${e.message}")
                throw e
            }

            // 2. Third-party SDKs (deferred until privacy consent)
            if (MmkvHolder.isPrivacyAccepted()) {
                sdkInitializer.initSdksAfterConsent()
            } else {
                LogUtils.i(TAG, "⏳ All third-party SDKs deferred until privacy consent")
            }

            // 3. 初始化主进程组件
            // DBHelper
            try {
                // Unlike the monitor branch, there is no user-unlocked check here, so a DB failure
                // during Direct Boot is only caught and logged.
                AppBootstrap.initDatabase(this@App)
                syncAppLockState()
            } catch (e: Exception) { LogUtils.e("DBHelper init failed: ${e.message}") }
            // 延迟 500ms 执行应用锁定检测
            MainThreadDispatcher.runOnMainThreadDelayed({
                try {
                    AppLockManager.getInstance(this@App).checkCurrentAppAndLock()
                    // 延迟 200ms 后再检测一次
                    MainThreadDispatcher.runOnMainThreadDelayed({
                        try {
                            AppLockManager.getInstance(this@App).checkCurrentAppAndLock()
                        } catch (e: Exception) {
                            LogUtils.e("AppLockManager second check failed: ${e.message}")
                        }
                    }, 200L)
                } catch (e: Exception) {
                    LogUtils.e("AppLockManager check failed: ${e.message}")
                }
            }, 500L)
            // 6. AppViewModel（应用级共享）
            try {
                // A null provider makes !! throw, and the exception is caught.
                // appViewModelInstance then stays uninitialized, and reading it later throws
                // UninitializedPropertyAccessException.
                appViewModelInstance = getAppViewModelProvider()!!.get(AppViewModel::class.java)
            } catch (e: Exception) { LogUtils.e("AppViewModel init failed: ${e.message}") }
            // 日志配置
            configureLogging("xzk-main")
            try { MultiDex.install(this@App) } catch (e: Exception) { LogUtils.e("MultiDex install failed: ${e.message}") }
            // 安装 HTTP 磁盘缓存（128MB）
            try {
                // The cache lives in cacheDir/http with a limit of 128 × 1024 × 1024 = 134,217,728
                // bytes.
                android.net.http.HttpResponseCache.install(
                    java.io.File(applicationContext.cacheDir, "http"),
                    128L * 1024 * 1024 // 128MB 磁盘缓存
                )
            } catch (e: Exception) { LogUtils.e("HttpResponseCache install failed: ${e.message}") }
            // 取消历史遗留的 WorkManager 心跳任务
            try {
                HeartbeatWorkCanceller.cancelHeartbeatWork(this@App)
                LogUtils.a("WorkManager heartbeat canceled")
            } catch (e: Exception) { LogUtils.e("WorkManager cancel failed: ${e.message}") }
            // 启动时执行一次服务健康检查
            try {
                ServiceHealthMonitor.checkOnceAsync(this@App, "app_init")
                LogUtils.a("ServiceHealthMonitor init check done")
            } catch (e: Exception) { LogUtils.e("ServiceHealthMonitor init failed: ${e.message}"); if (crashReportEnabled) CrashReport.postCatchedException(e) }

            val mainUid = MmkvHolder.store?.decodeString("cross_process_current_uid", "") ?: ""
            Log.w("XZK", StringHelper.formatProcessInfo("main", mainUid, MmkvHolder.isAppLockEnabled, android.os.Process.myPid()))
            LogUtils.i(TAG, "========== Main process init done ==========")
        }
    }

    /**
     * 配置 LogUtils 文件日志
     * @param defaultTag 日志文件名前缀，为空时使用 "util"
     */
    fun configureLogging(defaultTag: String) {
        // Any exception still leaves the log switch on, although file settings already applied
        // before the failure stay in effect.
        try {
            // Without filesDir, only the log switch is set and the remaining settings keep their
            // prior values.
            val logDir = filesDir ?: run {
                LogUtils.getConfig().setLogSwitch(true)
                LogUtils.w(TAG, "filesDir unavailable, skip file logging for $defaultTag")
                return
            }

            LogUtils.getConfig().apply {
                this@apply.setLogSwitch(true)
                this@apply.setLog2FileSwitch(true)

                val newLogPath = File(logDir, "log").absolutePath
                // For example, ".../files/log" becomes ".../files/log" followed by a separator,
                // and a blank path clears the directory to null.
                this@apply.setDir(if (StringHelper.isSpace(newLogPath)) null else {
                    // File.separator is appended only when the path does not already end with it,
                    // so it is never doubled.
                    if (newLogPath.endsWith(File.separator)) newLogPath else "$newLogPath${File.separator}"
                })
                // A blank tag falls back to the "util" file prefix, and log files are kept for 7
                // days.
                this@apply.setFilePrefix(if (StringHelper.isSpace(defaultTag)) "util" else defaultTag)
                this@apply.setSaveDays(7)
            }
        } catch (e: Exception) {
            LogUtils.getConfig().setLogSwitch(true)
            LogUtils.e(TAG, "LogUtils config failed for $defaultTag: ${e.message}")
        }
    }

    companion object {
        /**
         * This is set only in onCreate, and reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
            private set
        private const val TAG = "App"

        /**
         * This is assigned only in the main-process branch, so in the monitor and webview
         * processes it stays uninitialized.
         */
        lateinit var appViewModelInstance: AppViewModel

        @Volatile
        var initialized = false

        /**
         * Delegates to AppBootstrap, so it returns whatever helper initDatabase set up in this
         * process.
         */
        @JvmStatic
        fun getDatabaseHelper(): DbHelper = AppBootstrap.getDatabaseHelper()

        // SDK 初始化（隐私同意后）
        @JvmField
        val sdkInitializer = AppBootstrap()

        // 为 true 时才通过 CrashReport 上报异常
        @Volatile
        var crashReportEnabled: Boolean = false

        /**
         * Returns the same object as instance and carries the same rule about being set in
         * onCreate.
         */
        @JvmStatic
        fun getApplication(): App = instance

        /**
         * 记录 Monitor 启动时间；距上次启动不足 30 秒时视为崩溃循环并标记
         */
        @JvmStatic
        fun checkCrashLoop() {
            // This key stores the last monitor start time in epoch millis, written at the end of
            // this method.
            val KEY_LAST_MONITOR_BOOT_TIME = "system_last_monitor_boot_time"
            // A start within 30,000 ms of the previous recorded monitor start counts as a crash
            // loop.
            val CRASH_LOOP_INTERVAL_MS = 30_000L

            // The legacy key is passed as a second key, and 0 means no start has been recorded
            // yet.
            val lastBootTime = MmkvHolder.getLong("system_last_monitor_boot_time", "last_monitor_boot_time")
            val currentTime = System.currentTimeMillis()
            val interval = currentTime - lastBootTime

            // For example, last=1,000,000 and now=1,020,000 give an interval of 20,000, which is
            // below 30,000, so the flag is set to true. last=0 always clears the flag.
            if (lastBootTime > 0 && interval < CRASH_LOOP_INTERVAL_MS) {
                val message = "Monitor crash loop suspected, interval=${interval}ms"
                LogUtils.e(TAG, message)
                val exception = RuntimeException("Monitor crash loop detected: last start ${interval}ms ago")
                if (crashReportEnabled) CrashReport.postCatchedException(exception)
                MmkvHolder.putBoolean("system_crash_loop_detected", true)
            } else {
                MmkvHolder.putBoolean("system_crash_loop_detected", false)
            }

            // The current time is written under the new key whatever the outcome, so each of
            // several restarts less than 30 s apart keeps the flag true.
            MmkvHolder.putLong(currentTime, KEY_LAST_MONITOR_BOOT_TIME)
        }

        /**
         * 从 DB 同步 isAppLockEnabled 状态到 MMKV
         *
         * 智能对账机制：
         * - 对账中标记（pending_db_reconcile=true）：MMKV→DB 单向推送（保护用户操作）
         * - 正常状态：DB→MMKV 单向从 DB 读取（DB 是权威数据源）
         */
        @JvmStatic
        fun syncAppLockState() {
            try {
                // A missing store or missing key gives an empty UID.
                val resolvedUid = MmkvHolder.store?.decodeString("cross_process_current_uid", "")
                    .orEmpty()
                // With no UID, neither the DB nor MMKV is touched, and the previous MMKV value
                // stands.
                if (resolvedUid.isEmpty()) {
                    LogUtils.w(
                        TAG,
                        "syncAppLockState: UID 尚未就绪，保留当前 MMKV 值 (isAppLockEnabled=${MmkvHolder.isAppLockEnabled})"
                    )
                    return
                }

                // 检查是否处于待对账状态
                val needsReconcile = MmkvHolder.getBoolean("pending_db_reconcile")
                // The pending flag is cleared only after the DB update succeeds, so a failure
                // leaves it set and the next call to this method pushes again instead of reading
                // from the DB.
                if (needsReconcile) {
                    val mmkvState = MmkvHolder.isAppLockEnabled
                    Log.i("XZK", "[RECONCILE] pending db reconcile detected, mmkv=$mmkvState, pushing to DB")
                    // MMKV→DB 单向推送，保护用户操作不被覆盖
                    try {
                        val dbHelper: DbHelper = AppBootstrap.getDatabaseHelper()
                        dbHelper.updateSettingOpen(mmkvState)
                        MmkvHolder.putBoolean("pending_db_reconcile", false)
                        LogUtils.i(TAG, "syncAppLockState: MMKV→DB 对账成功, isAppLockEnabled=$mmkvState")
                        Log.i("XZK", "[RECONCILE] mmkv→db sync done, isAppLockEnabled=$mmkvState")
                    } catch (e: Exception) {
                        LogUtils.e(TAG, "syncAppLockState: MMKV→DB 对账失败: ${e.message}")
                        Log.i("XZK", "[RECONCILE] mmkv→db sync failed, will retry next boot")
                    }
                    return
                }

                // 正常状态：DB→MMKV 单向同步（DB 是权威数据源）
                val dbHelper: DbHelper = AppBootstrap.getDatabaseHelper()
                // In the normal path, the DB value always overwrites the MMKV value. If the DB
                // helper is not initialized, the exception reaches the outer catch and MMKV is
                // left unchanged.
                val isAppLockEnabled: Boolean = dbHelper.isLockOpen()
                MmkvHolder.putBoolean("is_app_lock_enabled", isAppLockEnabled)
                LogUtils.a(TAG, "syncAppLockState: 从 DB 同步成功, isAppLockEnabled=$isAppLockEnabled")
                Log.i("XZK", "[STATE] isAppLockEnabled: syncFromDb=$isAppLockEnabled, hasUid=${resolvedUid.isNotEmpty()}")
            } catch (e: Exception) {
                LogUtils.e("Sync app lock state failed: ${e.message}")
            }
        }
    }

    /**
     * 注册每 15 分钟执行一次的锁定检查任务，并立即检测一次当前应用
     */
    fun scheduleLockCheckJob() {
        // Job id 1 is fixed, so scheduling again replaces the existing job with that id rather
        // than adding a second one.
        val jobScheduler = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        
        // The period is 15 × 60 × 1000 = 900,000 ms, and setPersisted keeps the job across
        // reboots.
        val jobInfo = JobInfo.Builder(
            1,
            ComponentName(this@App, LockCheckJobService::class.java)
        )
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
            .setPeriodic(15 * 60 * 1000L) // 每15分钟
            .setPersisted(true) // 设备重启后继续执行
            .build()
        
        jobScheduler.schedule(jobInfo)
        
        // JobScheduler 启动后立即执行一次应用检测
        try {
            // One lock check runs immediately, because the first periodic run can come up to a
            // full period later.
            AppLockManager.getInstance(this).checkCurrentAppAndLock()
        } catch (e: Exception) {
            LogUtils.e("JobScheduler已启动后检测应用失败: ${e.message}")
        }
        
        LogUtils.a("JobScheduler已启动，每15分钟检测一次应用（无网络限制）")
    }
}
