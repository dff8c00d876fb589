/*
 * Renders a home-screen widget that shows today's focus minutes read from MMKV, and tapping it
 * opens LaunchActivity on its statistics. On each update the provider first makes MMKV ready in
 * the widget's process, then starts KeepAliveService, reads the stored minutes once and pushes
 * that value to every widget id. The stored value counts only when its saved day-of-year and year
 * match the current date. Failures along the way fall back to 0 minutes or a logged error, so no
 * exception reaches the system.
 */
package com.app.lock.widget;

import logging.ErrorLogger;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.UserManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.RemoteViews;

import app.compat.KeepAliveNotificationKt;

import com.app.lock.R;
import com.app.lock.service.KeepAliveService;
import com.app.lock.ui.launch.act.LaunchActivity;
import com.tencent.mmkv.MMKV;

import app.storage.MmkvHolder;

import widgets.FocusDurationHelper;

import java.util.Calendar;

public final class FocusDurationWidgetProvider extends AppWidgetProvider {
    private static final String TAG = "FocusDurationWidget";
    public static final FocusDurationHelper Companion = new FocusDurationHelper();

    public static final String formatFocusDurationDescription(int minutes) {
        return FocusDurationHelper.formatDuration(minutes);
    }

    public static final void refreshAllWidgets(Context context) {
        FocusDurationHelper.refreshWidgets(context);
    }

    /**
     * Returns 0 when the value can't be used: before the user unlocks the device
     * (credential-protected storage isn't readable then), when MMKV is absent, when the saved date
     * is another day, or when reading throws.
     */
    private final int getTodayFocusDuration(Context context) {
        Object systemService = context.getSystemService(Context.USER_SERVICE);
        UserManager um = systemService instanceof UserManager ? (UserManager) systemService : null;
        if (um != null && !um.isUserUnlocked()) {
            Log.d(TAG, "Direct Boot 模式，返回默认时长 0");
            return 0;
        }
        try {
            int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            MMKV mmkv = MmkvHolder.mmkv;
            // A missing key or a missing MMKV gives -1, which never equals a real day or year, so
            // the check below falls through to 0. Example: day 45 of 2024 read on day 46 returns
            // 0, and so does day 45 read in 2025.
            int savedDay = mmkv == null ? -1 : mmkv.decodeInt("todayFocusMinutes_day", -1);
            MMKV mmkv2 = MmkvHolder.mmkv;
            int savedYear = mmkv2 == null ? -1 : mmkv2.decodeInt("todayFocusMinutes_year", -1);
            // The stored value only counts if it was written today
            if (savedDay == currentDay && savedYear == currentYear) {
                MMKV mmkv3 = MmkvHolder.mmkv;
                return mmkv3 == null ? 0 : mmkv3.decodeInt("todayFocusMinutes_value", 0);
            }
            return 0;
        } catch (Exception e) {
            Log.e(TAG, "获取今日时长失败", e);
            return 0;
        }
    }

    /**
     * Android 12 (S) and later require an explicit mutability flag on each PendingIntent.
     * FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent.
     */
    private final int getPendingIntentFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        }
        return PendingIntent.FLAG_UPDATE_CURRENT;
    }

    /**
     * A null root dir means MMKV isn't set up in this process, as can happen when the process
     * starts only to deliver a widget broadcast. A failure is only logged, and the reads below
     * treat a null MmkvHolder.mmkv as missing data.
     */
    private final void ensureMMKVInitialized(Context context) {
        if (MMKV.getRootDir() == null) {
            try {
                MmkvHolder.INSTANCE.initialize(context.getApplicationContext());
                Log.i(TAG, "Widget process MMKV initialized");
            } catch (Exception e) {
                ErrorLogger.logError(e, new StringBuilder().append("MMKV init failed: "), TAG);
            }
        }
    }

    /**
     * From Android O the foreground-start helper is used, because background service starts are
     * restricted there. Any exception is caught so the widget update still runs.
     */
    private final void startKeepAliveServiceSafely(Context context) {
        try {
            Intent intent = new Intent(context, KeepAliveService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                KeepAliveNotificationKt.startForegroundCompat(context, intent);
            } else {
                context.startService(intent);
            }
            Log.d(TAG, "保活服务启动成功");
        } catch (Exception e) {
            Log.e(TAG, "启动保活服务失败", e);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // MMKV must be ready before getTodayFocusDuration reads it. The duration is read once and
        // shared by every id, and an empty id array updates nothing.
        ensureMMKVInitialized(context);
        StringBuilder message = new StringBuilder().append(">>> onUpdate 触发! 时间=");
        long currentTimeMillis = System.currentTimeMillis();
        Log.i(TAG, message.append(DateFormat.format("HH:mm:ss", currentTimeMillis)).append(", Widget数量=").append(appWidgetIds.length).append(" <<<").toString());
        startKeepAliveServiceSafely(context);
        int duration = getTodayFocusDuration(context);
        int length = appWidgetIds.length;
        for (int i = 0; i < length; i++) {
            updateSingleWidget(context, appWidgetManager, appWidgetIds[i], duration);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Log.i(TAG, "✅ 时长 Widget 首次添加到桌面");
        ensureMMKVInitialized(context);
        startKeepAliveServiceSafely(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.i(TAG, "⚠️ 所有时长 Widget 已从桌面移除");
    }

    private final void updateSingleWidget(Context context, AppWidgetManager appWidgetManager, int widgetId, int todayMinutes) {
        try {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_focus_duration);
            views.setTextViewText(R.id.tv_widget_duration, FocusDurationHelper.formatDuration(todayMinutes));
            Intent intent = new Intent(context, LaunchActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from_widget", true);
            intent.putExtra("show_statistics", true);
            // PendingIntent matching ignores extras, so a per-widget request code keeps each
            // widget's tap target separate; for example, widget 5 gets request code 1005.
            int requestCode = widgetId + 1000;
            int pendingIntentFlags = getPendingIntentFlags();
            views.setOnClickPendingIntent(R.id.widget_focus_wrapper, PendingIntent.getActivity(context, requestCode, intent, pendingIntentFlags));
            appWidgetManager.updateAppWidget(widgetId, views);
            Log.d(TAG, "Widget[" + widgetId + "] UI 更新成功，时长=" + todayMinutes + "分钟");
        } catch (Exception e) {
            Log.e(TAG, "更新 Widget[" + widgetId + "] 失败", e);
        }
    }
}
