/*
 * Runs as a foreground service that keeps an ongoing notification and, while the screen is on,
 * repeatedly finds the app in front and hands it to the app-lock manager. Screen-on, screen-off
 * and lock-check commands arrive either as onStartCommand intents or through sendAction, which
 * calls the live instance in sInstance directly when there is one. All checks run on one
 * HandlerThread: each polling tick queues three checks at 0, 200 and 700 ms, and after six ticks
 * one second apart the poll slows to five minutes. The service also arms a one-shot alarm, a
 * periodic job and a screen-state receiver, refreshes the focus-duration widget at most once a
 * minute, and schedules its own restart when destroyed or when its task is removed.
 */
package com.app.lock.service;

import android.accessibilityservice.AccessibilityService;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.UserManager;
import android.util.Log;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.RemoteViews;

import android.content.pm.ServiceInfo;

import app.compat.KeepAliveNotificationKt;
import app.lock.data.DbHelper;
import logging.ErrorLogger;
import stats.FocusStats;
import app.storage.MmkvHolder;
import com.app.lock.MyAccessibilityService;
import com.app.lock.receiver.ScreenStateReceiver;
import com.app.lock.ui.launch.act.LaunchActivity;
import com.app.lock.utils.AppLockBridge;
import com.app.lock.utils.AppLockManager;
import com.app.lock.utils.PermissionUtils;
import com.app.lock.widget.FocusDurationWidgetProvider;
import com.app.lock.widget.FocusWidgetProvider;
import com.tencent.mmkv.MMKV;

import java.util.Locale;

/**
 * 前台保活服务：维持常驻通知，亮屏时轮询检测前台应用并执行应用锁，
 * 同时负责定时闹钟、屏幕状态监听和桌面 Widget 的定时刷新。
 */
public class KeepAliveService extends Service {

    private static final String TAG = "KeepAliveService";
    private static final String CHANNEL_ID = "keep_alive_service_channel";
    
    // 服务命令 Action 常量
    public static final String ACTION_CHECK_LOCK = "com.app.lock.action.CHECK_LOCK";
    // 屏幕状态相关 Action 常量
    public static final String ACTION_SCREEN_ON = "com.app.lock.action.SCREEN_ON";
    public static final String ACTION_USER_PRESENT = "com.app.lock.action.USER_PRESENT";
    public static final String ACTION_SCREEN_OFF = "com.app.lock.action.SCREEN_OFF";
    /**
     * Shared by startForegroundServiceImmediately and refreshNotification, so each refresh
     * replaces the notification shown by startForeground instead of adding a second one.
     */
    private static final int NOTIFICATION_ID = 1001;
    
    // ★ 全局单例引用（用于直接发送命令）
    private static volatile KeepAliveService sInstance = null;

    // ★ 屏幕是否亮起
    public volatile boolean isScreenOn = true;
    /**
     * Used for two cases: the tick spacing once the burst phase is over, and the single delayed
     * tick queued when the screen turns off.
     */
    private static final long SCREEN_OFF_INTERVAL_MS = 300_000L;
    private static final long STABLE_INTERVAL_MS = 1_000L;
    private static final long INITIAL_DELAY_MS = 0L;
    private static final long BURST_INTERVAL_MS = 500L;
    /**
     * The tick count at which polling leaves one-second spacing. The count is incremented before
     * it is compared, so ticks 1 to 5 are followed by a 1 s delay and tick 6 by a 300 s delay.
     */
    private static final int BURST_THRESHOLD = 6;
    /**
     * Public and volatile because sendAction and the main thread write it while the monitor thread
     * reads it in screenPollRunnable.
     */
    public volatile boolean isScreenPollingActive = false;
    public volatile int screenPollCount = 0;
    // ★ 无障碍服务实例为 null 的累计次数（用于限频打印日志）
    private volatile int accessibilityNullCount = 0;
    /**
     * Used only to spot a package that stays the same between checks on two device manufacturers,
     * where a second source is then consulted.
     */
    private volatile String lastAccessibilityPkg = ""; // ★ 上次无障碍读取的包名，用于比较不一致
    
    // ★ Widget 定时刷新时间戳（1分钟间隔）
    private volatile long lastWidgetRefreshTime = 0;
    private static final long WIDGET_REFRESH_INTERVAL_MS = 60 * 1000L; // 1分钟 = 60000毫秒
    
    // ★ 缓存 isLocking 状态，只在变化时打印日志
    private volatile Boolean lastIsLockingLogState = null;
    
    // ★ 亮屏轮询任务：每次触发一轮检测，按次数调整下次间隔
    private final Runnable screenPollRunnable = () -> {
        // When the screen is off, the chain ends here without rescheduling and marks polling
        // inactive. A later screen-on event must call startScreenOnPolling again to restart it.
        if (!isScreenOn) {
            isScreenPollingActive = false;
            return;
        }
        performAppLockCheckBurst("polling_tick");
        screenPollCount++;
        // Example: with screenPollCount at 5 after the increment the next tick comes in 1,000 ms;
        // at 6 or more it comes in 300,000 ms.
        long interval = (screenPollCount >= BURST_THRESHOLD) ? SCREEN_OFF_INTERVAL_MS : STABLE_INTERVAL_MS;
        // Read into a local because onDestroy can null the field on another thread. A null handler
        // ends the chain.
        Handler handler = this.lockMonitorHandler;
        if (handler != null) {
            handler.postDelayed(this.screenPollRunnable, interval);
        }
    };
    
    // ★ 屏幕状态广播接收器
    private ScreenStateReceiver mScreenStateReceiver = null;

    /**
     * Used as the JobScheduler id, so a pending job with this id is detected and not scheduled
     * twice.
     */
    private static final int LOCK_CHECK_JOB_ID = 1;
    /**
     * Five minutes in milliseconds. setupAlarm raises it to fifteen minutes before use.
     */
    private static final int ALARM_INTERVAL = 5 * 60 * 1000; // 5分钟
    
    // ★ 应用锁检测 Handler（运行在 LockMonitorThread 上）
    public Handler lockMonitorHandler;
    private HandlerThread lockMonitorThread;
    
    // ★ 记录服务启动时间（用于常驻通知显示持续守护时长）
    private static long sServiceStartTime = 0L;

    /**
     * A plain Binder with no methods. Binding clients get a token and no API.
     */
    private final IBinder binder = new Binder();

    /**
     * 格式化时长（毫秒转换为 H:MM:SS 或 MM:SS）
     */
    private String formatDuration(long millis) {
        // Negative input is clamped so the result is never a negative time. Example: 3,725,000 ms
        // gives 3,725 s, that is 1 h, 2 min and 5 s, formatted "1:02:05". 65,000 ms gives "01:05".
        long safeMillis = millis < 0L ? 0L : millis; // ★ 避免负数
        long totalSeconds = safeMillis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }
    }

    /**
     * 刷新常驻通知中显示的持续守护时长
     */
    public static void refreshNotification(Context context) {
        // Static so that code without the service instance can rebuild the notification. It reads
        // sServiceStartTime, which is only set once onCreate has run in this process.
        try {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm == null) return;
            
            // 重新创建 PendingIntent（确保可以正常跳转）
            Intent notificationIntent = null;
            // The app's launcher activity is preferred as the tap target. If none exists, the
            // intent names this service class, but it is still wrapped with getActivity.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launchIntent != null) {
                notificationIntent = launchIntent;
            } else {
                notificationIntent = new Intent(context, com.app.lock.service.KeepAliveService.class);
            }
            
            PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
            
            // 计算持续守护时长
            long startTime = sServiceStartTime > 0 ? sServiceStartTime : System.currentTimeMillis();
            // If the service has not started yet, startTime is now, so the duration is 0 and the
            // text reads "00:00".
            long duration = System.currentTimeMillis() - startTime;
            String durationStr = formatDurationStatic(duration);
            
            Notification notification;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification = KeepAliveNotificationKt.createKeepAliveBuilder(context)
                    .setContentTitle("小专块专注模式运行中")
                    .setContentText("已持续守护: " + durationStr)
                    .setSmallIcon(2131623953)
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setOnlyAlertOnce(true)
                    .setUsesChronometer(true)
                    .setWhen(startTime)
                    .setShowWhen(true)
                    .build();
            } else {
                notification = new Notification.Builder(context)
                    .setContentTitle("小专块专注模式运行中")
                    .setContentText("已持续守护: " + durationStr)
                    .setSmallIcon(2131623953)
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setOngoing(true)
                    .setUsesChronometer(true)
                    .setWhen(startTime)
                    .setShowWhen(true)
                    .build();
            }
            // Posting with the foreground id replaces the existing ongoing notification in place.
            // setOnlyAlertOnce on API 26+ stops repeat refreshes from alerting again.
            nm.notify(NOTIFICATION_ID, notification);
            Log.d(TAG, "通知已刷新，已守护: " + durationStr);
        } catch (Exception e) {
            Log.e(TAG, "刷新通知失败", e);
        }
    }
    
    /**
     * 静态方法格式化时长（供 refreshNotification 使用）
     */
    private static String formatDurationStatic(long millis) {
        // The same computation as formatDuration, in a static form usable from
        // refreshNotification.
        long safeMillis = millis < 0 ? 0L : millis;
        long totalSeconds = safeMillis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }
    }

    /**
     * 启动 LockMonitorThread（HandlerThread），应用锁检测都在该线程执行
     */
    private void ensureLockMonitorThread() {
        // Does nothing if both fields are set, so onCreate and onStartCommand can both call it
        // without starting a second thread.
        if (lockMonitorThread != null && lockMonitorHandler != null) {
            return;
        }
        try {
            // If start fails, the exception is only logged and the handler may stay null. Every
            // caller that posts work checks for that.
            lockMonitorThread = new HandlerThread("LockMonitorThread");
            lockMonitorThread.start();
            lockMonitorHandler = new Handler(lockMonitorThread.getLooper());
            Log.i(TAG, "LockMonitorThread 启动成功");
        } catch (Exception e) {
            Log.e(TAG, "LockMonitorThread 启动失败", e);
        }
    }

    /**
     * 检查 MMKV 与数据库（用户解锁后）是否已初始化
     */
    private boolean isComponentsReady() {
        try {
            // MMKV must be initialized in every case.
            if (!(MmkvHolder.initialized && MmkvHolder.mmkv != null)) {
                return false;
            }
            // The database is only required once the user has unlocked the device. Before that, a
            // ready MMKV is enough.
            return !isUserUnlocked() || DbHelper.daoSession != null;
        } catch (Exception e) {
            Log.w(TAG, "isComponentsReady 检查异常，返回 false", e);
            return false;
        }
    }

    /**
     * Matches running services by this class's fully qualified name. Any exception, or a missing
     * ActivityManager, gives false.
     */
    public static boolean isServiceRunning(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (KeepAliveService.class.getName().equals(service.service.getClassName())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "检查服务状态失败", e);
        }
        return false;
    }

    private boolean isUserUnlocked() {
        UserManager userManager = (UserManager) getSystemService(Context.USER_SERVICE);
        // A missing UserManager counts as unlocked, so the checks that depend on it go ahead.
        return userManager == null || userManager.isUserUnlocked();
    }

    // ★ 加速检测机制：0/200/700 ms 三段检测
    
    /**
     * LockMonitorThread 上执行的检测任务，phase 决定检测阶段
     */
    private static class KeepAliveTask implements Runnable {
        private final KeepAliveService service;
        private final String tag;
        private final int phase;
        
        KeepAliveTask(KeepAliveService service, String tag, int phase) {
            this.service = service;
            this.tag = tag;
            this.phase = phase;
        }
        
        @Override
        public void run() {
            switch (phase) {
                case 0:
                    service.runBurstCheck0(tag);
                    break;
                case 1:
                    service.runBurstCheck200(tag);
                    break;
                case 2:
                    service.runBurstCheck700(tag);
                    break;
                case 3:
                    service.runScreenOnImmediateCheck(tag);
                    break;
            }
        }
    }
    
    /**
     * The burst and immediate entry points differ only in the prefix they add to the tag, which
     * shows in the error log of performAppLockCheckInternal.
     */
    void runBurstCheck0(String tag) {
        performAppLockCheckInternal(ErrorLogger.withPrefix("burst_0_", tag));
    }
    
    void runBurstCheck200(String tag) {
        performAppLockCheckInternal(ErrorLogger.withPrefix("burst_200_", tag));
    }
    
    void runBurstCheck700(String tag) {
        performAppLockCheckInternal(ErrorLogger.withPrefix("burst_700_", tag));
    }
    void runScreenOnImmediateCheck(String tag) {
        performAppLockCheckInternal(ErrorLogger.withPrefix("screen_on_immediate_", tag));
    }

    /**
     * Static so that TaskRunnable can reach the live instance without holding a reference.
     */
    static void runDirectPostCheck() {
        // A check queued before the service was destroyed finds no instance and does nothing.
        KeepAliveService instance = sInstance;
        if (instance != null) {
            instance.performAppLockCheckInternal("direct_post_check_lock");
        }
    }

    private void performAppLockCheckBurst(String tag) {
        // Read once: onDestroy may clear the field on the main thread while a tick runs here.
        Handler handler = lockMonitorHandler;
        if (handler == null) {
            return;
        }
        // Three checks at 0, 200 and 700 ms catch a foreground app whose window appears shortly
        // after the trigger.
        handler.post(new KeepAliveTask(this, tag, 0));
        handler.postDelayed(new KeepAliveTask(this, tag, 1), 200L);
        handler.postDelayed(new KeepAliveTask(this, tag, 2), 700L);
    }

    /**
     * Runs on LockMonitorThread. It returns early, with no effect, until MMKV (and the database,
     * once the user has unlocked) is ready. It catches all exceptions, so one failed check never
     * stops the polling chain that called it.
     */
    public final void performAppLockCheckInternal(String tag) {
        try {
            if (!isComponentsReady()) {
                return;
            }
            boolean isLocking = AppLockBridge.INSTANCE.isAppLockEnabled();
            // Compares a Boolean with a boolean, which unboxes the field. The null check must come
            // first to avoid a NullPointerException on the first call.
            if (lastIsLockingLogState == null || lastIsLockingLogState != isLocking) {
                if (isLocking) {
                    Log.d(TAG, "[V9.5.58] performCheck: isLocking 变为 true，恢复封禁检测");
                } else {
                    Log.d(TAG, "[V9.5.58] performCheck: isLocking 变为 false，停止封禁检测");
                }
                lastIsLockingLogState = isLocking;
            }
            // The widget refresh runs before the isLocking return, so the duration widget is still
            // updated once a minute when no lock is active.
            if (isScreenOn) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastWidgetRefreshTime >= WIDGET_REFRESH_INTERVAL_MS) {
                    lastWidgetRefreshTime = currentTime;
                    try {
                        // ★ 直接更新今日专注时长 Widget
                        updateFocusDurationWidgetDirectly();
                        if (isLocking) {
                            FocusWidgetProvider.refreshAllWidgets(this);
                            FocusDurationWidgetProvider.refreshAllWidgets(this);
                            Log.d(TAG, "所有桌面 Widget 定时刷新（专注进行中）");
                        } else {
                            Log.d(TAG, "今日专注时长 Widget 定时刷新（空闲状态）");
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "刷新 Widget 失败: " + e.getMessage());
                    }
                }
            }
            // With locking off, nothing is read from the accessibility service and no app is
            // checked.
            if (!isLocking) {
                return;
            }
            String currentPkg = null;
            try {
                // The active window's root node is the main source for the foreground package. A
                // null root leaves currentPkg null and leads to the fallback branch below.
                AccessibilityService accService = MyAccessibilityService.Companion.getInstance();
                if (accService != null) {
                    AccessibilityNodeInfo root = accService.getRootInActiveWindow();
                    if (root != null) {
                        CharSequence cs = root.getPackageName();
                        currentPkg = cs != null ? cs.toString() : null;
                    }
                } else {
                    accessibilityNullCount++;
                    // Example: counts 1, 31 and 61 satisfy count % 30 == 1, so the permission
                    // lookup and warning happen once per thirty misses.
                    if (accessibilityNullCount % 30 == 1) {
                        boolean enabled = PermissionUtils.isAccessibilityEnabled(this);
                        Log.w(TAG, "⚠️ 无障碍服务实例为 null（第 " + accessibilityNullCount + " 次），" +
                                "权限状态: " + (enabled ? "已开启" : "未开启") + "。" +
                                "如持续出现，请检查：1.权限是否正确授予 2.电池优化是否关闭 3.是否需要重启设备");
                    }
                }
            } catch (Exception e) {
                Log.w(TAG, "获取无障碍服务实例异常", e);
            }
            if (currentPkg != null && !currentPkg.isEmpty()) {
                // The app's own package is never passed to the lock manager, so its own screens
                // are not locked.
                if (currentPkg.equals(getPackageName())) {
                    Log.i("XZK", "[GUARD] self_pkg_skip, source=KeepAliveService, pkg=" + currentPkg);
                    return;
                }
                // On these two manufacturers, the same package seen twice in a row is
                // cross-checked against the usage-events history. If that history names a
                // different foreground app, it is also checked.
                if (isHuaweiOrHonor() && currentPkg.equals(lastAccessibilityPkg) && currentPkg.length() > 0) {
                    String usageResult = getUsageEventsPackage();
                    if (usageResult != null && !usageResult.isEmpty()
                            && !usageResult.equals(currentPkg)) {
                        Log.d(TAG, "【D】DIVERGENCE: access=" + currentPkg + " stuck, usage=" + usageResult);
                        AppLockManager.getInstance(this).checkCurrentAppAndLock(usageResult);
                    }
                }
                // Updated after the comparison, so the next check compares against this reading.
                lastAccessibilityPkg = currentPkg;
                // The accessibility package is checked even after a differing usage result was
                // checked above, so both candidates can be acted on in one pass.
                AppLockManager.getInstance(this).checkCurrentAppAndLock(currentPkg);
            } else {
                // With no accessibility data during the safe cooldown, the check is skipped
                // entirely rather than falling back.
                if (MmkvHolder.isInSafeCooldown()) {
                    Log.d(TAG, "【V9.5.6】安全冷却期内，无障碍无数据，跳过检测 (reason=" + tag + ")");
                    return;
                }
                Log.d(TAG, "无障碍无数据，回退到 UsageStats (reason=" + tag + ")");
                // The no-argument overload is used when no package is known, and the log line
                // calls it the usage-stats fallback.
                AppLockManager.getInstance(this).checkCurrentAppAndLock();
            }
        } catch (Exception e) {
            Log.e(TAG, "performAppLockCheckInternal 失败: " + tag, e);
        }
    }
    
    /**
     * 统一 UsageEvents 查询方法
     * 查最近 2 秒的 MOVE_TO_FOREGROUND 事件，返回最后一个有效事件包名
     */
    private String getUsageEventsPackage() {
        // Returns the package of the last foreground-move event in the past two seconds, or null
        // when there is none, when the service is missing or on any exception.
        try {
            UsageStatsManager usm = (UsageStatsManager) getSystemService(USAGE_STATS_SERVICE);
            if (usm == null) return null;
            long endTime = System.currentTimeMillis();
            UsageEvents events = usm.queryEvents(endTime - 2_000L, endTime);
            UsageEvents.Event evt = new UsageEvents.Event();
            String result = null;
            while (events.hasNextEvent()) {
                events.getNextEvent(evt);
                int type = evt.getEventType();
                boolean isMove = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    isMove = type == UsageEvents.Event.MOVE_TO_FOREGROUND;
                }
                if (!isMove) {
                    isMove = type == UsageEvents.Event.MOVE_TO_FOREGROUND;
                }
                if (isMove) {
                    String pkg = evt.getPackageName();
                    // Later events overwrite earlier ones, so the most recent foreground app wins.
                    // Null or empty package names are skipped.
                    if (pkg != null && !pkg.isEmpty()) result = pkg;
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    private boolean isHuaweiOrHonor() {
        String mfr = Build.MANUFACTURER;
        // Compared without regard to case, so upper- and lower-case spellings of the manufacturer
        // both match.
        return "huawei".equalsIgnoreCase(mfr) || "honor".equalsIgnoreCase(mfr);
    }

    /**
     * 直接更新今日专注时长 Widget；专注进行中时计入当前专注时长
     */
    private void updateFocusDurationWidgetDirectly() {
        try {
            AppWidgetManager manager = AppWidgetManager.getInstance(this);
            // Returns early when no duration widget is placed, so no focus statistics are read.
            int[] widgetIds = manager.getAppWidgetIds(new ComponentName(this, FocusDurationWidgetProvider.class));
            if (widgetIds == null || widgetIds.length == 0) {
                return;
            }
            int focusDuration = FocusStats.getTodayFocusDuration();
            // While locking is active, the running session's duration is added to today's total. A
            // zero or negative session value is ignored.
            if (AppLockBridge.INSTANCE.isAppLockEnabled()) {
                int sessionDuration = FocusStats.getCurrentSessionDuration();
                if (sessionDuration > 0) {
                    focusDuration += sessionDuration;
                }
            }
            for (int widgetId : widgetIds) {
                // A new RemoteViews for each widget replaces that widget's whole layout, so the
                // text and the click intent are both set on every update.
                RemoteViews views = new RemoteViews(getPackageName(), 2131427566);
                views.setTextViewText(2131231526, FocusDurationWidgetProvider.formatFocusDurationDescription(focusDuration));
                Intent launchIntent = new Intent(this, LaunchActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("from_widget", true)
                        .putExtra("show_statistics", true);
                // FLAG_IMMUTABLE is only added from API 31. Below that, only FLAG_UPDATE_CURRENT
                // is used.
                int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT;
                views.setOnClickPendingIntent(2131231612,
                        PendingIntent.getActivity(this, widgetId + 1000, launchIntent, flags));
                manager.updateAppWidget(widgetId, views);
            }
            Log.d(TAG, "时长 Widget 直接更新: count=" + widgetIds.length);
        } catch (Exception e) {
            Log.e(TAG, "直接更新时长 Widget 失败", e);
        }
    }

    private void registerScreenReceiver() {
        // A non-null receiver means it is already registered, so repeated onStartCommand calls do
        // not register it twice.
        if (mScreenStateReceiver != null) return;
        try {
            mScreenStateReceiver = new ScreenStateReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
            // ★ 优先级设为最高
            filter.setPriority(Integer.MAX_VALUE);
            // From API 33 the registration goes through the helper. Earlier versions call
            // registerReceiver directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                KeepAliveNotificationKt.registerScreenReceiver(this, mScreenStateReceiver, filter);
                Log.i(TAG, "ScreenStateReceiver 已注册 (Android 13+) - 含 USER_PRESENT, CONNECTIVITY_CHANGE, 优先级=MAX");
            } else {
                registerReceiver(mScreenStateReceiver, filter);
                Log.i(TAG, "ScreenStateReceiver 已注册 - 含 USER_PRESENT, CONNECTIVITY_CHANGE, 优先级=MAX");
            }
            Log.i(TAG, "ScreenStateReceiver 注册完成");
        } catch (Exception e) {
            Log.e(TAG, "注册 ScreenStateReceiver 失败", e);
            // Clearing the field after a failure lets the next onStartCommand try to register
            // again.
            mScreenStateReceiver = null;
        }
    }

    private void unregisterScreenReceiver() {
        if (mScreenStateReceiver == null) return;
        try {
            unregisterReceiver(mScreenStateReceiver);
            Log.i(TAG, "ScreenStateReceiver 已注销");
        } catch (Exception e) {
            Log.e(TAG, "注销 ScreenStateReceiver 失败", e);
        } finally {
            // The field is cleared even if unregistering throws, so a later registerScreenReceiver
            // can start fresh.
            mScreenStateReceiver = null;
        }
    }

    /**
     * A static entry point for starting the service. From API 26 it goes through the
     * foreground-start helper, and any exception is logged and swallowed.
     */
    public static void startKeepAlive(Context context) {
        try {
            Intent intent = new Intent(context, KeepAliveService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                KeepAliveNotificationKt.startForegroundCompat(context, intent);
            } else {
                context.startService(intent);
            }
            Log.d(TAG, "startKeepAlive: 服务启动成功");
        } catch (Exception e) {
            Log.e(TAG, "startKeepAlive: 服务启动失败", e);
        }
    }

    /**
     * Arms a one-shot wake-up alarm that starts this service again. The alarm is only re-armed
     * when onStartCommand runs with keep-alive enabled, which makes a chain of starts.
     */
    private void setupAlarm() {
        try {
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            if (alarmManager == null) {
                Log.e(TAG, "AlarmManager 获取失败");
                return;
            }
            Intent intent = new Intent(this, KeepAliveService.class);
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                pendingIntent = NotificationChannelHelper.createForegroundServicePendingIntent(this, intent);
            } else {
                // Below API 26 the request code is 0 with FLAG_UPDATE_CURRENT, so each call
                // replaces the previous alarm's PendingIntent instead of stacking alarms.
                pendingIntent = PendingIntent.getService(this, 0, intent, 
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }

            // 权限允许时优先使用精确闹钟，失败或受限时降级为普通闹钟
            long intervalMs = ALARM_INTERVAL;  // 5分钟
            // Math.max(300,000, 900,000) gives 900,000, so the alarm always fires fifteen minutes
            // out.
            intervalMs = Math.max(intervalMs, 15 * 60 * 1000L);  // 不低于15分钟
            
            boolean exactAlarmSuccess = false;
            boolean canUseExactAlarm = true;
            // Below API 31 exact alarms are assumed allowed. From 31 the platform permission check
            // decides.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                canUseExactAlarm = alarmManager.canScheduleExactAlarms();
                if (!canUseExactAlarm) {
                    Log.i(TAG, "精确闹钟权限状态: 未授权");
                } else {
                    Log.i(TAG, "精确闹钟权限状态: 已授权");
                }
            }
            if (canUseExactAlarm) {
                try {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, 
                        System.currentTimeMillis() + intervalMs, pendingIntent);
                    Log.i(TAG, "精确闹钟设置成功，间隔: " + (intervalMs / 1000 / 60) + "分钟");
                    exactAlarmSuccess = true;
                } catch (SecurityException e) {
                    Log.w(TAG, "精确闹钟权限被拒绝，降级使用非精确闹钟: " + e.getMessage());
                }
            }
            // The inexact set is used both when exact alarms are not permitted and when the exact
            // call throws SecurityException.
            if (!exactAlarmSuccess) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, 
                    System.currentTimeMillis() + intervalMs, pendingIntent);
                Log.i(TAG, "非精确闹钟设置成功" + (canUseExactAlarm ? "（降级）" : "（权限受限）") + "，间隔: " + (intervalMs / 1000 / 60) + "分钟");
            }
        } catch (Exception e) {
            Log.e(TAG, "设置定时器失败", e);
        }
    }

    /**
     * Schedules a start of this service 500 ms from now. If AlarmManager is missing, or anything
     * throws, it falls back to starting the service directly.
     */
    private void restartService() {
        try {
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            if (alarmManager == null) {
                Log.e(TAG, "AlarmManager 获取失败，尝试直接重启");
                directRestartService();
                return;
            }
            
            Intent intent = new Intent(this, KeepAliveService.class);
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                pendingIntent = NotificationChannelHelper.createForegroundServicePendingIntent(this, intent);
            } else {
                pendingIntent = PendingIntent.getService(this, 0, intent, 
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
            
            boolean canUseExactAlarm = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                canUseExactAlarm = alarmManager.canScheduleExactAlarms();
            }
            if (canUseExactAlarm) {
                try {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, 
                        System.currentTimeMillis() + 500, pendingIntent);
                    Log.i(TAG, "已安排服务快速重启（延迟500ms，精确闹钟）");
                } catch (SecurityException e) {
                    Log.w(TAG, "精确闘钟权限被拒绝: " + e.getMessage());
                    // 降级使用普通闹钟
                    alarmManager.set(AlarmManager.RTC_WAKEUP, 
                        System.currentTimeMillis() + 500, pendingIntent);
                    Log.i(TAG, "已安排服务重启（延迟500ms，普通闹钟）");
                }
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, 
                    System.currentTimeMillis() + 500, pendingIntent);
                Log.i(TAG, "已安排服务重启（延迟500ms，权限受限使用普通闹钟）");
            }
            
        } catch (Exception e) {
            Log.e(TAG, "安排服务重启失败，尝试直接重启", e);
            directRestartService();
        }
    }
    
    /**
     * The last resort of restartService. From API 26 it goes through the helper, and a failure is
     * only logged.
     */
    private void directRestartService() {
        try {
            Intent intent = new Intent(this, KeepAliveService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                KeepAliveNotificationKt.startKeepAliveService(this, intent);
            } else {
                startService(intent);
            }
            Log.i(TAG, "直接重启服务成功");
        } catch (Exception e) {
            Log.e(TAG, "直接重启服务也失败", e);
        }
    }

    
    /**
     * Called from both onCreate and onStartCommand. A service started as a foreground service has
     * to call startForeground soon after each start, and doing it first keeps that call ahead of
     * slower setup.
     */
    private void startForegroundServiceImmediately() {
        try {
            // 创建常驻通知渠道
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                KeepAliveNotificationKt.noop();
                NotificationChannel channel = KeepAliveNotificationKt.createKeepAliveChannel();
                KeepAliveNotificationKt.setChannelDescription(channel);
                KeepAliveNotificationKt.enableBadge(channel);
                KeepAliveNotificationKt.disableLights(channel);
                KeepAliveNotificationKt.disableVibration(channel);
                NotificationChannelHelper.setLockscreenPublic(channel);
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
            
            Intent notificationIntent = null;
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launchIntent != null) {
                notificationIntent = launchIntent;
            } else {
                notificationIntent = new Intent(this, KeepAliveService.class);
            }
            
            PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
            
            // 计算持续守护时长
            long startTime = sServiceStartTime > 0 ? sServiceStartTime : System.currentTimeMillis();
            long duration = System.currentTimeMillis() - startTime;
            // Uses the instance formatter. The notification here omits setOnlyAlertOnce, which
            // refreshNotification sets.
            String durationStr = formatDuration(duration);
            
            Notification notification;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification = KeepAliveNotificationKt.createKeepAliveBuilder(this)
                    .setContentTitle("小专块专注模式运行中")
                    .setContentText("已持续守护: " + durationStr)
                    .setSmallIcon(2131623953)
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setUsesChronometer(true)
                    .setWhen(startTime)
                    .setShowWhen(true)
                    .build();
            } else {
                notification = new Notification.Builder(this)
                    .setContentTitle("小专块专注模式运行中")
                    .setContentText("已持续守护: " + durationStr)
                    .setSmallIcon(2131623953)
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setOngoing(true)
                    .setUsesChronometer(true)
                    .setWhen(startTime)
                    .setShowWhen(true)
                    .build();
            }

            // From API 29, the foreground start names the special-use service type. Any exception
            // there falls back to startForeground with the same id and notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
                } catch (Exception e) {
                    Log.w(TAG, "SPECIAL_USE 类型启动失败，使用默认方式", e);
                    // The fallback uses the same id and notification, so the user sees the same
                    // ongoing notification either way.
                    startForeground(NOTIFICATION_ID, notification);
                }
            } else {
                startForeground(NOTIFICATION_ID, notification);
            }
            Log.i(TAG, "高优先级前台服务启动成功");
        } catch (Exception e) {
            Log.e(TAG, "启动前台服务失败", e);
        }
    }
    
    /**
     * Only logs. No other service is started.
     */
    private void startOtherServices() {
        Log.i(TAG, "KeepAliveService 已简化，不再启动多进程服务");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "KeepAliveService onCreate");

        // ★ 存储全局单例实例
        sInstance = this;
        // The monitor thread must exist before startScreenOnPolling below, which returns without
        // effect when the handler is null.
        ensureLockMonitorThread();
        // ★ 记录服务启动时间（用于常驻通知显示持续守护时长）
        if (sServiceStartTime == 0) {
            sServiceStartTime = System.currentTimeMillis();
            Log.i(TAG, "服务启动时间已记录: " + sServiceStartTime);
        }
        
        // ★ 立即启动前台服务
        startForegroundServiceImmediately();
        
        // ★ 初始化全屏通知渠道
        try {
            // getSystemService can return null here. The resulting exception lands in the catch,
            // like any channel failure.
            getSystemService(NotificationManager.class).createNotificationChannel(NotificationChannelHelper.createFullscreenChannel());
            Log.i(TAG, "全屏通知渠道已初始化");
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("初始化全屏通知渠道失败: "), TAG);
        }
        
        // ★ 注册屏幕状态监听
        registerScreenReceiver();
        scheduleLockCheckJobIfNeeded();
        
        // ★ 亮屏时启动轮询
        try {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            // Polling only starts if the screen is interactive at creation. Otherwise it waits for
            // a screen-on action.
            if (pm != null && pm.isInteractive()) {
                startScreenOnPolling("initial_screen_on");
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("初始屏幕状态检测失败: "), TAG);
        }
    }

    /**
     * Schedules a periodic job every fifteen minutes that survives reboot, unless a job with the
     * same id is already pending. setPersisted requires the RECEIVE_BOOT_COMPLETED permission, and
     * its absence throws, which is caught and logged here.
     */
    private void scheduleLockCheckJobIfNeeded() {
        try {
            JobScheduler scheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
            if (scheduler == null) {
                return;
            }
            
            // 检测间隔 15 分钟
            int intervalMs = 15 * 60 * 1000;
            
            JobInfo existing = scheduler.getPendingJob(LOCK_CHECK_JOB_ID);
            if (existing != null) {
                return;
            }
            ComponentName component = new ComponentName(this, LockCheckJobService.class);
            JobInfo jobInfo = new JobInfo.Builder(LOCK_CHECK_JOB_ID, component)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
                .setPeriodic(intervalMs)
                .setPersisted(true)
                .build();
            int result = scheduler.schedule(jobInfo);
            Log.i(TAG, "LockCheckJobService 已调度，result=" + result);
        } catch (Exception e) {
            Log.e(TAG, "调度 LockCheckJobService 失败", e);
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "KeepAliveService onStartCommand");
        
        // ★ 立即启动前台服务
        startForegroundServiceImmediately();
        
        ensureLockMonitorThread();
        
        // ★ 注册屏幕状态监听
        registerScreenReceiver();
        
        // Before the user unlocks the device, only the foreground start, monitor thread and
        // receiver are set up. Action handling, the alarm and the database-dependent checks wait
        // for a later start after unlock.
        if (!isUserUnlocked()) {
            Log.i(TAG, "Direct Boot 模式，跳过应用检查和定时器设置");
            return START_STICKY;
        }
        
        String action = null;
        if (intent != null) {
            action = intent.getAction();
        }
        // Screen-on and unlock set the flag before starting polling, because screenPollRunnable
        // stops at once while isScreenOn is false.
        if (ACTION_SCREEN_ON.equals(action) || ACTION_USER_PRESENT.equals(action)) {
            isScreenOn = true;
            startScreenOnPolling(action);
        } else if (ACTION_SCREEN_OFF.equals(action)) {
            // The flag is cleared before stopScreenOnPolling, so the one delayed tick it queues
            // will end the chain when it runs.
            isScreenOn = false;
            stopScreenOnPolling();
        } else if (ACTION_CHECK_LOCK.equals(action)) {
            // Unlike sendAction's direct path, this command runs a full three-step burst.
            performAppLockCheckBurst("action_check_lock");
        } else {
            // 普通启动：检测一轮，亮屏且未在轮询时恢复轮询
            performAppLockCheckBurst("service_start");
            // A null or unknown action, such as an alarm or restart start, also restarts polling
            // if the screen is on and polling is not already active.
            if (!isScreenPollingActive) {
                try {
                    PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
                    if (pm != null && pm.isInteractive()) {
                        isScreenOn = true;
                        startScreenOnPolling("service_restart_recover");
                    }
                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("服务重启轮询恢复失败: "), TAG);
                }
            }
        }
        
        // ★ 检查保活开关，只有启用时才设置 AlarmManager（统一读取新键名 is_keep_alive_enabled，
        // 旧键名存在时迁移；MMKV 未就绪时不设置）
        boolean isEnabled = false;
        MMKV mmkv = MmkvHolder.mmkv;
        if (mmkv != null) {
            String[] oldKeys = {"isKeepAliveEnabled", "keep_alive_enabled"};
            // Key migration. If the new key exists, its value is used. If not, the first old key
            // found is copied into the new key. If neither exists, keep-alive defaults to on and
            // nothing is written. Example: only "keep_alive_enabled" = false stored gives
            // isEnabled false, and false is written to the new key.
            if (!mmkv.containsKey("is_keep_alive_enabled")) {
                isEnabled = true;  // 无任何键时默认启用
                for (String oldKey : oldKeys) {
                    if (mmkv.containsKey(oldKey)) {
                        isEnabled = mmkv.decodeBool(oldKey, true);
                        mmkv.encode("is_keep_alive_enabled", isEnabled);
                        break;
                    }
                }
            } else {
                isEnabled = mmkv.decodeBool("is_keep_alive_enabled", true);
            }
        }
        
        // When MMKV is not ready, isEnabled stays false and no alarm is armed on this start.
        if (isEnabled) {
            setupAlarm();
        }
        
        startOtherServices();
        
        // START_STICKY asks the system to recreate the service after it is killed. The intent is
        // then null, which takes the plain-start branch.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "KeepAliveService onDestroy - 服务被销毁，立即重启");
        // Teardown order: the receiver first so no new screen events arrive, then polling with
        // force so no tick is re-queued, then the thread.
        unregisterScreenReceiver();
        stopScreenOnPolling(true);
        try {
            if (lockMonitorThread != null) {
                // quitSafely lets messages already due run and drops delayed ones, so queued burst
                // checks and ticks due later are discarded.
                lockMonitorThread.quitSafely();
            }
        } catch (Exception e) {
            Log.w(TAG, "退出 lockMonitorThread 异常", e);
        } finally {
            lockMonitorThread = null;
            lockMonitorHandler = null;
            // sInstance is only cleared if it still points at this instance, so a newer instance
            // created meanwhile is not lost.
            if (sInstance == this) {
                sInstance = null;
            }
        }
        // The restart is scheduled before super.onDestroy, so the alarm is armed while this
        // instance is still alive.
        restartService();
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removing the app's task from recents schedules the same 500 ms restart, even though this
        // service keeps running.
        super.onTaskRemoved(rootIntent);
        Log.i(TAG, "KeepAliveService onTaskRemoved - 应用被移除，立即重启");
        
        // ★ 应用被移除时立即重启服务
        restartService();
    }

    /**
     * Restarts the tick chain from count 0 with an immediate check. A null handler makes it a
     * no-op, so a screen-on sent before the monitor thread exists is ignored.
     */
    private void startScreenOnPolling(String reason) {
        if (lockMonitorHandler == null) {
            return;
        }
        // A repeat screen-on while polling is already active also queues an extra three-step
        // burst, on top of the immediate check below.
        if (isScreenPollingActive) {
            performAppLockCheckBurst(ErrorLogger.withPrefix("screen_on_dup_", reason));
        }
        isScreenPollingActive = true;
        screenPollCount = 0;
        try {
            MyAccessibilityService accService = MyAccessibilityService.Companion.getInstance();
            if (accService != null) {
                // Clearing the accessibility service's last package means the first reading after
                // screen-on is not treated as unchanged.
                accService.resetLastPackage();
            }
        } catch (Exception e) {
            Log.w(TAG, "重置无障碍状态失败(亮屏)", e);
        }
        // Removing pending ticks first keeps a single tick chain. Without it, each screen-on would
        // start another parallel chain.
        lockMonitorHandler.removeCallbacks(screenPollRunnable);
        // The phase-3 check is queued before the first tick, so it runs ahead of that tick's burst
        // on the same looper.
        lockMonitorHandler.post(new KeepAliveTask(this, reason, 3));
        lockMonitorHandler.postDelayed(screenPollRunnable, INITIAL_DELAY_MS);
        Log.i(TAG, "亮屏轮询已启动: " + reason);
    }

    private void stopScreenOnPolling() {
        stopScreenOnPolling(false);
    }

    /**
     * Without force, the flag stays true and one tick is re-queued after five minutes. That tick
     * sees the screen off and ends the chain. With force, from onDestroy, nothing is re-queued and
     * the flag is cleared.
     */
    private void stopScreenOnPolling(boolean force) {
        isScreenPollingActive = !force;
        screenPollCount = 0;
        if (lockMonitorHandler != null) {
            lockMonitorHandler.removeCallbacks(screenPollRunnable);
            if (!force) {
                lockMonitorHandler.postDelayed(screenPollRunnable, SCREEN_OFF_INTERVAL_MS);
            }
        }
        try {
            MyAccessibilityService accService = MyAccessibilityService.Companion.getInstance();
            if (accService != null) {
                accService.resetLastPackage();
            }
        } catch (Exception e) {
            Log.w(TAG, "重置无障碍状态失败(灭屏)", e);
        }
        Log.i(TAG, force ? "亮屏轮询已停止" : "亮屏轮询已降频");
    }

    /**
     * Static entry used by callers such as the screen receiver. When an instance exists, it acts
     * on it directly instead of sending an intent. Otherwise, or for any other action, it starts
     * the service with the action set so onStartCommand handles it.
     */
    public static void sendAction(Context context, String action) {
        try {
            if (ACTION_CHECK_LOCK.equals(action)) {
                // A direct lock check runs one performAppLockCheckInternal pass, with no burst, on
                // the monitor thread.
                if (sInstance != null && sInstance.lockMonitorHandler != null) {
                    // ★ 服务已运行：直接在 LockMonitorThread 上执行一次检测
                    sInstance.lockMonitorHandler.post(new TaskRunnable());
                    return;
                }
            }

            // 对于亮屏/解锁，没有 sInstance 时使用 startService() 兜底，避免服务未启动导致无响应
            if (ACTION_SCREEN_ON.equals(action) || ACTION_USER_PRESENT.equals(action)) {
                if (sInstance != null && sInstance.lockMonitorHandler != null) {
                    sInstance.isScreenOn = true;
                    sInstance.startScreenOnPolling("direct_post_" + action);
                    return;
                }
            }
            if (ACTION_SCREEN_OFF.equals(action)) {
                // Screen-off only needs an instance, not a handler, because stopScreenOnPolling
                // checks the handler itself.
                if (sInstance != null) {
                    sInstance.isScreenOn = false;
                    sInstance.stopScreenOnPolling();
                    return;
                }
            }

            // 服务未运行或 sInstance 为 null：回退到 startService
            Intent intent = new Intent(context, KeepAliveService.class);
            intent.setAction(action);
            // From API 26 the fallback goes through the foreground-start helper. That start leads
            // to onStartCommand, which calls startForeground first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                KeepAliveNotificationKt.startForegroundCompat(context, intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            Log.e(TAG, "sendAction 失败: " + action, e);
        }
    }

    /**
     * LockMonitorThread 任务：执行一次直接检测
     */
    private static class TaskRunnable implements Runnable {
        /**
         * Holds no reference and reads the current sInstance when it runs, so a queued task finds
         * no instance after onDestroy and does nothing.
         */
        @Override
        public void run() {
            runDirectPostCheck();
        }
    }


}
