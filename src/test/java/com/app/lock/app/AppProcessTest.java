/*
 * Calls App.onCreate under different process names, each set through ShadowApplication just before
 * the call, and checks what each process sets up. The monitor process starts KeepAliveService,
 * schedules an alarm, records a boot time and opens the database. The webview process opens MMKV
 * but leaves the database closed. The main process checks the foreground app a short delay after
 * its start. setUp nulls the static MMKV and DAO handles and clears started services, so each test
 * sees only what its own onCreate did.
 */
package com.app.lock.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.app.lock.db.table.SettingBean;
import com.app.lock.service.KeepAliveService;
import com.app.lock.service.LockedSession;
import com.app.lock.ui.main.act.LockActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

import app.lock.data.DbHelper;
import app.storage.MmkvHolder;

@RunWith(RobolectricTestRunner.class)
public class AppProcessTest {
    private App app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        MmkvHolder.mmkv = null;
        DbHelper.daoSession = null;
        shadowOf(app).clearStartedServices();
    }

    @Test
    public void monitorProcessStartsKeepAliveAndWatchdog() {
        ShadowApplication.setProcessName(app.getPackageName() + ":monitor");
        app.onCreate();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(KeepAliveService.class.getName(), started.getComponent().getClassName());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertFalse(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertTrue(MmkvHolder.getLong("system_last_monitor_boot_time") > 0);
        assertNotNull(DbHelper.daoSession);
    }

    @Test
    public void webViewProcessOnlyOpensTheStore() {
        ShadowApplication.setProcessName(app.getPackageName() + ":webview");
        app.onCreate();

        assertNotNull(MmkvHolder.mmkv);
        assertNull(DbHelper.daoSession);
    }

    @Test
    public void mainProcessChecksTheForegroundAppHalfASecondAfterItsStart() {
        // Lets tasks queued before this test's onCreate run first, so the delayed check measured
        // below comes only from the onCreate call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LockedSession.start(app);
        // A setting row for uid u1, the uid LockedSession stores as the current user.
        DbHelper.getSettingBeanDao().insert(new SettingBean(null, "u1", true, 1L));
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // A MOVE_TO_FOREGROUND event from half a second ago makes usage stats report LOCKED_PKG as
        // the app in front.
        shadowOf(usm).addEvent(LockedSession.LOCKED_PKG, System.currentTimeMillis() - 500,
                UsageEvents.Event.MOVE_TO_FOREGROUND);
        ShadowApplication.setProcessName(app.getPackageName());
        app.onCreate();

        // Nothing has started 400 ms in, but LockActivity has started 100 ms later. This places
        // the check between 400 and 500 ms after onCreate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LockActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
