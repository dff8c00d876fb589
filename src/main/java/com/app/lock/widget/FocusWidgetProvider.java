/*
 * Drives a focus-timer widget whose chronometer counts up from the focus start time while app
 * locking is on, and shows a static prompt otherwise. onUpdate makes MMKV ready in the widget
 * process and starts KeepAliveService. It then asks AppLockBridge whether locking is enabled,
 * builds one TimerConfig, and applies it with a LaunchActivity tap target to every widget id. The
 * start time comes from the MMKV key startTime, where 0 means unknown and makes the timer start
 * from zero. hasWidgetOnLauncher lets callers check whether any instance of this widget is placed.
 */
package com.app.lock.widget;

import app.storage.MmkvHolder;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.app.lock.R;
import com.app.lock.service.KeepAliveService;
import com.app.lock.ui.launch.act.LaunchActivity;
import com.app.lock.utils.AppLockBridge;
import com.tencent.mmkv.MMKV;

import app.compat.KeepAliveNotificationKt;

import logging.ErrorLogger;

import widgets.FocusWidgetCompanion;
import widgets.TimerConfig;

public final class FocusWidgetProvider extends AppWidgetProvider {
    private static final String TAG = "FocusWidgetProvider";
    public static final FocusWidgetCompanion Companion = new FocusWidgetCompanion();

    /**
     * Returns true when the widget manager reports at least one id for this provider, and false if
     * the lookup throws.
     */
    public static final boolean hasWidgetOnLauncher(Context context) {
        try {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName widgetComponent = new ComponentName(context, FocusWidgetProvider.class);
            int[] widgetIds = appWidgetManager.getAppWidgetIds(widgetComponent);
            boolean noWidgets = true;
            if (widgetIds.length != 0) {
                noWidgets = false;
            }
            return !noWidgets;
        } catch (Exception e) {
            return false;
        }
    }

    public static final void refreshAllWidgets(Context context) {
        FocusWidgetCompanion.refreshWidgets(context);
    }

    /**
     * A chronometer displays elapsedRealtime minus base, so moving the base back by the wall-clock
     * time since the start shows the time already focused. Example: a start at 10:00:00 read at
     * 10:05:00 gives 300000 ms, so base becomes elapsedRealtime - 300000 and the widget shows
     * 05:00 and keeps counting. When idle, base is now, the timer is stopped, and the prompt text
     * is shown instead.
     */
    private final TimerConfig buildTimerConfig(Context context, boolean isLocking) {
        long base = SystemClock.elapsedRealtime();
        long nowMillis = System.currentTimeMillis();
        if (!isLocking) {
            Log.d(TAG, "buildTimerConfig: 状态=IDLE");
            return new TimerConfig(base, "请扫描小专块", false);
        }
        long startTimeMillis = getFocusStartTimeMillis(context);
        // Shift the chronometer base back by the time already spent focusing
        if (startTimeMillis > 0) {
            long elapsedMillis = nowMillis - startTimeMillis;
            // A start time later than now would give a negative elapsed time. It is clamped to 0
            // so the chronometer shows zero rather than a negative value.
            base -= elapsedMillis < 0 ? 0L : elapsedMillis;
        } else {
            Log.w(TAG, "buildTimerConfig: startTime 无效，从 0 开始计时");
        }
        StringBuilder sb = new StringBuilder();
        sb.append("buildTimerConfig: 状态=COUNT_UP, startTime=").append(startTimeMillis).append(", 已专注=");
        long focusedSeconds;
        if (startTimeMillis > 0) {
            focusedSeconds = (nowMillis - startTimeMillis) / 1000;
        } else {
            focusedSeconds = 0L;
        }
        Log.d(TAG, sb.append(focusedSeconds).append('s').toString());
        return new TimerConfig(base, null, true);
    }

    /**
     * Returns 0, meaning no start time, in four cases: the companion reports the user as locked,
     * MMKV is absent, no key holds a value, or reading throws. Callers treat only values above 0
     * as real.
     */
    private final long getFocusStartTimeMillis(Context context) {
        if (FocusWidgetCompanion.isUserLocked(Companion, context)) {
            return 0L;
        }
        try {
            // Other keys the start time may have been stored under; migrated to "startTime" when found
            String[] fallbackKeys = new String[0];
            MMKV mmkv = MmkvHolder.mmkv;
            if (mmkv == null) {
                return 0L;
            }
            if (mmkv.containsKey("startTime")) {
                return mmkv.decodeLong("startTime", 0L);
            }
            for (String key : fallbackKeys) {
                if (mmkv.containsKey(key)) {
                    long value = mmkv.decodeLong(key, 0L);
                    mmkv.encode("startTime", value);
                    return value;
                }
            }
            return 0L;
        } catch (Exception e) {
            return 0L;
        }
    }

    private final int getPendingIntentFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        }
        return PendingIntent.FLAG_UPDATE_CURRENT;
    }

    private final void ensureMMKVInitialized(Context context) {
        // A null root dir means MMKV isn't set up in this process yet. A failure is only logged,
        // and getFocusStartTimeMillis already returns 0 when MmkvHolder.mmkv is null.
        if (MMKV.getRootDir() == null) {
            try {
                MmkvHolder.INSTANCE.initialize(context.getApplicationContext());
                Log.i(TAG, "Widget process MMKV initialized");
            } catch (Exception e) {
                ErrorLogger.logError(e, new StringBuilder().append("MMKV init failed: "), TAG);
            }
        }
    }

    private final void startKeepAliveServiceSafely(Context context) {
        try {
            Intent intent = new Intent(context, KeepAliveService.class);
            // From Android O the foreground-start helper is used because background service starts
            // are restricted. Exceptions are caught so the widget still refreshes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                KeepAliveNotificationKt.startForegroundCompat(context, intent);
            } else {
                context.startService(intent);
            }
            StringBuilder message = new StringBuilder().append("保活服务启动成功 (DirectBoot=");
            boolean isUserLocked = FocusWidgetCompanion.isUserLocked(Companion, context);
            Log.d(TAG, message.append(isUserLocked).append(')').toString());
        } catch (Exception e) {
            Log.e(TAG, "启动保活服务失败", e);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // MMKV has to be ready before getFocusStartTimeMillis reads it, both here and in
        // buildTimerConfig.
        ensureMMKVInitialized(context);
        StringBuilder message = new StringBuilder().append(">>> onUpdate 触发! 时间=");
        long currentTimeMillis = System.currentTimeMillis();
        Log.i(TAG, message.append(DateFormat.format("HH:mm:ss", currentTimeMillis)).append(", Widget数量=").append(appWidgetIds.length).append(" <<<").toString());
        startKeepAliveServiceSafely(context);
        boolean isLocking = AppLockBridge.INSTANCE.isAppLockEnabled();
        // This start time feeds only the log lines below; buildTimerConfig reads it again itself.
        long startTimeMillis = getFocusStartTimeMillis(context);
        Log.i(TAG, "Widget 状态: isLocking=" + isLocking + ", startTime=" + startTimeMillis);
        if (isLocking) {
            StringBuilder focusMessage = new StringBuilder().append("  → 正计时模式，已专注 ");
            long nowMillis = System.currentTimeMillis();
            long elapsedMillis = nowMillis - startTimeMillis;
            Log.i(TAG, focusMessage.append((startTimeMillis > 0 ? elapsedMillis / 1000 : 0L) + "s").toString());
        } else {
            Log.i(TAG, "  → 空闲模式");
        }
        // One TimerConfig, built from a single clock reading, is shared by all ids, so every
        // instance shows the same elapsed time. An empty id array updates nothing.
        TimerConfig timerConfig = buildTimerConfig(context, isLocking);
        int length = appWidgetIds.length;
        for (int i = 0; i < length; i++) {
            updateSingleWidget(context, appWidgetManager, appWidgetIds[i], timerConfig);
        }
    }

    private final void updateSingleWidget(Context context, AppWidgetManager appWidgetManager, int widgetId, TimerConfig timerConfig) {
        try {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_focus);
            Intent intent = new Intent(context, LaunchActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from_widget", true);
            int pendingIntentFlags = getPendingIntentFlags();
            // The widget id is the request code because PendingIntent matching ignores extras;
            // without distinct codes, all widgets would share one PendingIntent.
            views.setOnClickPendingIntent(R.id.widget_focus_wrapper, PendingIntent.getActivity(context, widgetId, intent, pendingIntentFlags));
            applyChronometerState(views, timerConfig);
            appWidgetManager.updateAppWidget(widgetId, views);
            Log.d(TAG, "Widget[" + widgetId + "] UI 更新成功");
        } catch (Exception e) {
            Log.e(TAG, "更新 Widget[" + widgetId + "] 失败", e);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Log.i(TAG, "✅ Widget 首次添加到桌面");
        ensureMMKVInitialized(context);
        startKeepAliveServiceSafely(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.i(TAG, "⚠️ 所有 Widget 已从桌面移除");
    }

    private final void applyChronometerState(RemoteViews views, TimerConfig timerConfig) {
        boolean started = timerConfig.running;
        long base = timerConfig.base;
        String text = timerConfig.text;
        Log.d(TAG, "applyChronometerState: started=" + started + ", base=" + base + ", text=" + text);
        // A null format gives the default minutes:seconds display. setChronometer rewrites the
        // text from the base, so any static idle text has to be set after this call to stay
        // visible.
        views.setChronometer(R.id.chronometer_bottom, timerConfig.base, null, timerConfig.running);
        // setBoolean invokes the chronometer's setCountDown method by name, keeping the display
        // counting up in both states.
        views.setBoolean(R.id.chronometer_bottom, "setCountDown", false);
        // The prompt replaces the time only while stopped, because a running chronometer would
        // overwrite it on its next tick.
        if (!timerConfig.running && text != null) {
            views.setTextViewText(R.id.chronometer_bottom, text);
            Log.d(TAG, "applyChronometerState: 显示静态文本='" + text + "'");
        }
        // Visibility is forced on in every state, whether the view shows the timer or the prompt.
        views.setViewVisibility(R.id.chronometer_bottom, View.VISIBLE);
    }
}
