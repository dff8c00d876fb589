package com.app.lock.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationMonitorServiceTest {

    @Test
    public void notificationOfLockedAppIsRemovedDuringSession() {
        Context context = ApplicationProvider.getApplicationContext();
        LockedSession.start(context);
        NotificationMonitorService service = Robolectric.setupService(NotificationMonitorService.class);
        Notification n = new Notification.Builder(context, "c").setContentTitle("新消息").build();
        shadowOf(service).addActiveNotification(LockedSession.LOCKED_PKG, 7, n);
        StatusBarNotification sbn = service.getActiveNotifications()[0];

        service.onNotificationPosted(sbn);

        assertEquals(0, service.getActiveNotifications().length);
    }
}
