/*
 * refreshWidgets looks up the ids of every placed FocusWidgetProvider widget and sends them in one
 * explicit APPWIDGET_UPDATE broadcast. isUserLocked asks UserManager whether the current user is
 * still locked.
 */
package widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.UserManager;

import com.app.lock.widget.FocusWidgetProvider;

/**
 * {@link FocusWidgetProvider} 的静态部分：刷新所有已放置的专注 Widget、判断用户是否未解锁。
 */
public final class FocusWidgetCompanion {

    /** 向已放置的所有专注 Widget 发送 APPWIDGET_UPDATE；没有 Widget 时不发送 */
    public static void refreshWidgets(Context context) {
        int[] ids = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, FocusWidgetProvider.class));
        if (ids == null || ids.length == 0) {
            return;
        }
        // The explicit class means only FocusWidgetProvider receives the update, with all ids in
        // one broadcast.
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(context, FocusWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);
    }

    /** Direct Boot 期间（用户尚未解锁）为 true */
    public static boolean isUserLocked(FocusWidgetCompanion companion, Context context) {
        UserManager um = (UserManager) context.getSystemService(Context.USER_SERVICE);
        // A missing UserManager gives false, so the user then counts as unlocked.
        return um != null && !um.isUserUnlocked();
    }
}
