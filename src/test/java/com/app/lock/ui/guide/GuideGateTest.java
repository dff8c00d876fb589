/*
 * Checks PermissionGuideChecker.shouldShowGuide, the launch-time decision to open the permission
 * guide, by changing the manufacturer through ShadowBuild, the guide-completed flag in SPUtils,
 * and the grants that Robolectric's shadows report. The class installs a NotificationManager
 * shadow that reports the full-screen-intent grant as given, so that grant does not keep the gate
 * open once the others are granted. grantCorePermissions sets every other grant and is static and
 * package-visible.
 */
package com.app.lock.ui.guide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSettings;

/** The launch gate: when the permission guide has to be shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = GuideGateTest.FullScreenIntentShadow.class)
public class GuideGateTest {

    /** Robolectric answers false for the full-screen-intent grant; this shadow grants it. */
    @Implements(NotificationManager.class)
    public static class FullScreenIntentShadow extends ShadowNotificationManager {
        /**
         * Robolectric calls this in place of the framework method for every NotificationManager in
         * this class's tests.
         */
        @Implementation
        protected boolean canUseFullScreenIntent() {
            return true;
        }
    }

    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        // The application comes from the test's Robolectric environment, fresh for each test.
        app = ApplicationProvider.getApplicationContext();
        Utils.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get(); // usage access is checked on an Activity
    }

    /** Grants every permission the gate looks at, through Robolectric's shadows. */
    static void grantCorePermissions(Application app) {
        // Accessibility and notification-listener access are read from secure settings as
        // package/class component strings, so writing those strings counts as enabling both
        // services.
        String pkg = app.getPackageName();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                pkg + "/com.app.lock.service.MyAccessibilityService");
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                pkg + "/com.app.lock.service.NotificationMonitorService");
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), pkg, AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(pkg, true);
        // Exact alarms and notification posting are granted through static shadow state and the
        // application shadow respectively.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void guideShowsUntilCompletedAndEveryCorePermissionIsGranted() {
        ShadowBuild.setManufacturer("Xiaomi");
        // Nothing is completed or granted yet, so the guide must show.
        assertTrue("first run", PermissionGuideChecker.shouldShowGuide(activity));

        // The gate reads this exact key from the default SPUtils store, and completion alone does
        // not close the gate.
        SPUtils.getInstance().put("permission_guide_completed_v4", true);
        assertTrue("completed, but permissions missing", PermissionGuideChecker.shouldShowGuide(activity));

        grantCorePermissions(app);
        assertFalse("completed and granted", PermissionGuideChecker.shouldShowGuide(activity));

        // revoking one core permission brings the guide back
        ShadowSettings.setCanDrawOverlays(false);
        // The completed flag is still set, so the single revoked overlay grant is enough to reopen
        // the gate.
        assertTrue(PermissionGuideChecker.shouldShowGuide(activity));

        // Huawei / Honor never get the guide at launch
        ShadowBuild.setManufacturer("HUAWEI");
        // The overlay grant is still revoked here, so the false result comes from the manufacturer
        // alone.
        assertFalse(PermissionGuideChecker.shouldShowGuide(activity));
    }
}
