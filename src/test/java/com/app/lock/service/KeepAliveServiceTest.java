/*
 * Checks KeepAliveService in isolation. Creating it must put it in the foreground with
 * notification 1001 on keep_alive_service_channel, schedule job 1 and register a
 * ScreenStateReceiver. Destroying it must set an exact alarm. An app lock check with the locked
 * app in front must start LockActivity.
 */
package com.app.lock.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.job.JobScheduler;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.app.lock.receiver.ScreenStateReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveServiceTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void startsInForegroundAndSchedulesItsHelpers() {
        // Fresh stores with no session are enough here, because only the service's own setup is
        // checked.
        LockedSession.freshStores(context);
        KeepAliveService service = Robolectric.setupService(KeepAliveService.class);

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(1001, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("keep_alive_service_channel", notification.getChannelId());
        JobScheduler jobs = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertNotNull(jobs.getPendingJob(1));
        boolean registered = false;
        // Robolectric lists every receiver registered on the application; one ScreenStateReceiver
        // among them satisfies the check.
        for (ShadowApplication.Wrapper w : shadowOf((android.app.Application) context).getRegisteredReceivers()) {
            registered |= w.getBroadcastReceiver() instanceof ScreenStateReceiver;
        }
        assertTrue(registered);
    }

    @Test
    public void aDestroyedServiceSchedulesAnExactRestartAndDropsAQueuedCheck() {
        LockedSession.freshStores(context);
        // Exact alarms are allowed, and the assertion then requires the restart alarm's window to
        // equal WINDOW_EXACT.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        Robolectric.buildService(KeepAliveService.class).create().destroy();

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, shadowOf(alarms).peekNextScheduledAlarm().getWindowLengthMs());
        // Nothing is asserted after this call; the test passes as long as running it after destroy
        // doesn't throw.
        new TaskRunnable(0).run(); // a CHECK_LOCK check still queued on the monitor thread
    }

    @Test
    public void lockedForegroundAppOpensLockScreen() {
        LockedSession.start(context);
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        // A half-second-old MOVE_TO_FOREGROUND event makes usage stats report LOCKED_PKG as the
        // app in front.
        shadowOf(usm).addEvent(LockedSession.LOCKED_PKG, System.currentTimeMillis() - 500,
                UsageEvents.Event.MOVE_TO_FOREGROUND);
        KeepAliveService service = Robolectric.setupService(KeepAliveService.class);

        // The check is called directly and the started activity is read right after it with no
        // idling, so the start must happen within this call.
        service.performAppLockCheckInternal("test");

        Intent lock = shadowOf((android.app.Application) context).getNextStartedActivity();
        assertNotNull(lock);
        assertEquals("com.app.lock.ui.main.act.LockActivity", lock.getComponent().getClassName());
    }
}
