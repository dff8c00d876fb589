/*
 * Groups static wrappers around Android notification channel, pending intent, audio focus,
 * keyguard and canvas calls, most of which need API 26 and carry RequiresApi or SuppressLint. The
 * channel factories only build NotificationChannel objects; callers adjust them with the setter
 * helpers and then register them with NotificationManager. The fullscreen channel id is shared by
 * createFullscreenChannel and getFullscreenChannel, and an audio focus request built here has to
 * be passed back to abandonAudioFocus.
 */
package com.app.lock.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public abstract class NotificationChannelHelper {

    /**
     * 隐藏应用角标
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public static void hideBadge(@NonNull NotificationChannel ch) {
        // Channel setters like this one only take effect if applied before the channel is passed
        // to createNotificationChannel; after that the system keeps the user-facing settings.
        ch.setShowBadge(false);
    }

    /**
     * 静音应用通知
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public static void silenceChannel(@NonNull NotificationChannel ch) {
        // A null sound URI with null attributes leaves the channel with no sound.
        ch.setSound(null, null);
    }

    /**
     * 允许在勿扰模式下显示
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public static void enableBypassDnd(@NonNull NotificationChannel ch) {
        ch.setBypassDnd(true);
    }

    /**
     * 设置应用通知描述
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public static void setChannelDescription(@NonNull NotificationChannel ch) {
        ch.setDescription("用于显示应用锁定界面");
    }

    /**
     * 创建锁定触发通知渠道
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public static NotificationChannel createLockTriggerChannel() {
        // Built but not registered; high importance lets its notifications appear as heads-up.
        return new NotificationChannel(
                "lock_trigger_channel",
                "安全锁",
                NotificationManager.IMPORTANCE_HIGH
        );
    }


    @SuppressLint("NewApi")
    public static NotificationChannel getFullscreenChannel(NotificationManager manager) {
        // Returns null until a channel with this id has been created, and the id must stay equal
        // to the one in createFullscreenChannel.
        return manager.getNotificationChannel("lock_fullscreen_channel");
    }

    @SuppressLint("NewApi")
    public static NotificationChannel createUpdateChannel(CharSequence name) {
        // The id is fixed while the visible name comes from the caller.
        return new NotificationChannel("xupdate_channel_id", name, NotificationManager.IMPORTANCE_HIGH);
    }

    @SuppressLint("NewApi")
    public static NotificationChannel createLockProtectChannel(String id) {
        // Low importance shows the notification without sound or heads-up.
        return new NotificationChannel(id, "锁机保护提示", NotificationManager.IMPORTANCE_LOW);
    }

    @SuppressLint("NewApi")
    public static NotificationChannel createChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static PendingIntent createForegroundServicePendingIntent(
            Context context,
            Intent intent
    ) {
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, and
        // FLAG_IMMUTABLE is required when targeting Android 12 or later.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        // With request code 0, every call with an equal Intent yields the same PendingIntent.
        return PendingIntent.getForegroundService(context, 0, intent, flags);
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @NonNull
    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
        // AUDIOFOCUS_GAIN_TRANSIENT asks for focus for a short time, so other players are expected
        // to pause rather than stop.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @NonNull
    public static AudioFocusRequest.Builder disableDelayedFocusGain(
            @NonNull AudioFocusRequest.Builder builder
    ) {
        // With delayed gain off, a request that cannot be granted at once fails instead of
        // returning AUDIOFOCUS_REQUEST_DELAYED.
        return builder.setAcceptsDelayedFocusGain(false);
    }

    public static void dismissKeyguard(
            @NonNull KeyguardManager manager,
            Activity activity
    ) {
        // The null callback means the result of the dismiss request is not reported back.
        manager.requestDismissKeyguard(activity, null);
    }

    @RequiresApi(Build.VERSION_CODES.O)
    public static void setLockscreenPublic(@NonNull NotificationChannel channel) {
        // VISIBILITY_PUBLIC shows the full notification content on the lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    @RequiresApi(Build.VERSION_CODES.O)
    public static void abandonAudioFocus(
            @NonNull AudioManager manager,
            @NonNull AudioFocusRequest request
    ) {
        // Focus is released only if this is the same AudioFocusRequest instance used to request
        // it.
        manager.abandonAudioFocusRequest(request);
    }

    public static void startForegroundService(
            @NonNull Context context,
            @NonNull Intent intent
    ) {
        // The started service must call startForeground soon after starting, or the system stops
        // it.
        context.startForegroundService(intent);
    }

    public static void clipCanvasOutRect(
            @NonNull Canvas canvas,
            @NonNull RectF rect
    ) {
        // Later drawing on this canvas skips the given rectangle until the clip is restored.
        canvas.clipOutRect(rect);
    }

    public static void noOp() {
    }
    public static void startMonitorForegroundService(
            @NonNull NotificationMonitorService service,
            @NonNull Intent intent
    ) {
        // The service acts as its own Context here, so the same startForeground rule applies to
        // the started service.
        service.startForegroundService(intent);
    }

    /**
     * 创建专注模式全屏锁屏通知渠道
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public static NotificationChannel createFullscreenChannel() {
        // Its id is the one getFullscreenChannel looks up.
        return new NotificationChannel(
                "lock_fullscreen_channel",
                "专注模式锁屏",
                NotificationManager.IMPORTANCE_HIGH
        );
    }
}
