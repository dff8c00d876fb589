/*
 * Checks NotificationMonitorService during a session from LockedSession. A notification from the
 * locked package must be removed. In filter mode such a notification lowers the notification
 * volume, which returns to 5 after three seconds. Turning filter mode off must give back the
 * interruption filter the user had set.
 */
package com.app.lock.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NotificationMonitorServiceTest {

    @Test
    public void notificationOfLockedAppIsRemovedDuringSession() {
        Context context = ApplicationProvider.getApplicationContext();
        LockedSession.start(context);
        NotificationMonitorService service = Robolectric.setupService(NotificationMonitorService.class);
        Notification n = new Notification.Builder(context, "c").setContentTitle("新消息").build();
        shadowOf(service).addActiveNotification(LockedSession.LOCKED_PKG, 7, n);
        // The service is handed the same object it lists as active, so a removal shows up in
        // getActiveNotifications.
        StatusBarNotification sbn = service.getActiveNotifications()[0];

        service.onNotificationPosted(sbn);

        assertEquals(0, service.getActiveNotifications().length);
    }

    @Test
    public void filterModeLowersTheVolumeForThreeSecondsAndGivesBackTheUsersFilter() {
        Context context = ApplicationProvider.getApplicationContext();
        LockedSession.start(context);
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Volume 5 is the baseline compared against both during the notification and after the
        // three seconds.
        audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 5, 0);
        NotificationMonitorService service = Robolectric.setupService(NotificationMonitorService.class);
        // The user's filter is in place before the listener connects and filter mode starts. The
        // final assertion expects exactly this value back.
        service.requestInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALARMS); // the user's own
        service.onListenerConnected();
        NotificationMonitorService.setFilterMode(true);
        Notification n = new Notification.Builder(context, "c").setContentTitle("新消息").build();
        shadowOf(service).addActiveNotification(LockedSession.LOCKED_PKG, 7, n);

        service.onNotificationPosted(service.getActiveNotifications()[0]);
        assertNotEquals(5, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        // Three seconds of main-looper time let the delayed volume restore run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));

        NotificationMonitorService.setFilterMode(false);
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALARMS, service.getCurrentInterruptionFilter());
    }
}
