/*
 * formatDuration turns minutes into hours-and-minutes text. refreshWidgets asks the system for the
 * id of every placed widget of this provider and sends one APPWIDGET_UPDATE broadcast carrying all
 * those ids.
 */
package widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.app.lock.widget.FocusDurationWidgetProvider;

/**
 * {@link FocusDurationWidgetProvider} 的静态部分：时长文案与刷新所有已放置的时长 Widget。
 */
public final class FocusDurationHelper {

    /** 今日专注分钟数的显示文案，如 45 → "45分钟"，135 → "2小时15分钟" */
    public static String formatDuration(int minutes) {
        // Negative input is clamped, so -5 shows 0分钟.
        int safe = Math.max(minutes, 0);
        int hours = safe / 60;
        int rest = safe % 60;
        // Under an hour the hour part is left out; exactly 60 shows 1小时0分钟.
        if (hours > 0) {
            return hours + "小时" + rest + "分钟";
        }
        return rest + "分钟";
    }

    /** 向已放置的所有时长 Widget 发送 APPWIDGET_UPDATE；没有 Widget 时不发送 */
    public static void refreshWidgets(Context context) {
        int[] ids = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, FocusDurationWidgetProvider.class));
        if (ids == null || ids.length == 0) {
            return;
        }
        // setClass makes the broadcast explicit, so only FocusDurationWidgetProvider receives it.
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(context, FocusDurationWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);
    }
}
