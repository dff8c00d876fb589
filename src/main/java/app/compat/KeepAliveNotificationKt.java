/*
 * Static wrappers, each making one platform call: building notification channels and builders,
 * tuning channel light, vibration, badge and lockscreen settings, starting foreground services,
 * registering the screen-state receiver and querying a content provider. The keep-alive channel
 * and builder share one channel id, so that channel must be registered with the
 * NotificationManager before notifications from the builder are posted.
 */
package app.compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.app.lock.receiver.ScreenStateReceiver;
import com.app.lock.service.KeepAliveService;

public abstract class KeepAliveNotificationKt {
    public static void setChannelDescription(NotificationChannel channel) {
        channel.setDescription("保护您的专注时间，防止应用被系统清理");
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void setBlueLight(NotificationChannel channel) {
        channel.setLightColor(Color.BLUE);
    }

    public static void enableBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static void startForegroundCompat(Context context, Intent intent) {
        // On Android 8 and later the started service must call startForeground soon after, or the
        // system raises an error for it.
        context.startForegroundService(intent);
    }

    public static void startKeepAliveService(KeepAliveService service, Intent intent) {
        service.startForegroundService(intent);
    }

    public static void registerScreenReceiver(KeepAliveService service, ScreenStateReceiver screenReceiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from the system and this app.
        service.registerReceiver(screenReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void disableLights(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static Notification.Builder createKeepAliveBuilder(Context context) {
        return new Notification.Builder(context, "keep_alive_service_channel");
    }

    public static Notification.Builder createBuilder(Context context, String channel) {
        return new Notification.Builder(context, channel);
    }

    public static NotificationChannel createKeepAliveChannel() {
        // High importance lets the notification sound and show as heads-up, and the id must match
        // the one in createKeepAliveBuilder.
        return new NotificationChannel("keep_alive_service_channel", "专注模式保护服务", NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Default importance is used, and the caller's id must match the one given to createBuilder.
     */
    public static NotificationChannel createAccessibilityChannel(String CHANNEL_ID) {
        return new NotificationChannel(CHANNEL_ID, "My Accessibility Service Channel", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createChannel(String CHANNEL_ID) {
        return new NotificationChannel(CHANNEL_ID, "com.luck.picture.lib", NotificationManager.IMPORTANCE_HIGH);
    }

    public static Cursor queryContent(ContentResolver contentResolver, Uri contentUri, Bundle bundle) {
        // A null projection returns all columns, the Bundle carries selection, sort and paging
        // arguments, and the result may be null.
        return contentResolver.query(contentUri, null, bundle, null);
    }

    public static void noop() {

    }

    public static void checkBypassDnd(NotificationChannel channel) {
        channel.canBypassDnd();
    }

    public static void setLockscreenPrivate(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }
}
