/*
 * Opens MainActivity in Robolectric for user 7. setUp writes that user into StandInServer's store
 * together with a token and a ban list, adds a mode row and a setting row to the local database,
 * and puts the login, uid and mode flags into CacheUtil and MMKV. Tests grant or withhold
 * permissions through shadows, drive the activity with clicks, key events and raw touch events on
 * the home image, then check dialogs, toasts, started activities, MMKV flags, the database lock
 * state and the server store. Server work runs off the main thread, so waitFor drains the main
 * looper between polls; each test starts the server in setUp and stops it in tearDown.
 */
package com.app.lock.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.app.lib_base.util.CacheUtil;
import com.app.lock.R;
import com.app.lock.databinding.FragmentHomeBinding;
import com.app.lock.db.table.ModeBean;
import com.app.lock.db.table.SettingBean;
import com.app.lock.ui.dialog.OpenLockDialog;
import com.app.lock.ui.main.act.LockActivity;
import com.app.lock.ui.main.act.MainActivity;
import com.app.lock.ui.set.dialog.TipsDialog;
import com.app.lock.widget.FocusDurationWidgetProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import app.bootstrap.AppBootstrap;
import app.lock.data.DbHelper;
import app.storage.MmkvHolder;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import standin.server.StandInServer;
import standin.server.Store;

/**
 * The main screen as the app opens it for a logged-in user whose mode is set: pages, back-to-exit, the
 * permission gate, the usage upload, the home gestures (NFC dialog, 3-second hold), the emergency unlock, the lock
 * screen's NFC unlock and the service-failure prompt, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * A second package that the usage-upload test installs and gives usage events.
     */
    private static final String OTHER_APP = "com.example.game";

    private Application app;
    /**
     * The live store of the running server; tests seed it and read back sessions and usage from
     * it.
     */
    private Store store;
    /**
     * The same object that is put into store.users, so counters the server changes on it, such as
     * urgentUsed, can be read directly.
     */
    private Store.User user;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // MMKV and the DB session are process statics: open this test's own files
        MmkvHolder.mmkv = null;
        MmkvHolder.init(app);
        // Clearing the static session first makes initDatabase build one for this test's
        // application.
        DbHelper.daoSession = null;
        AppBootstrap.initDatabase(app);
        // Each test starts its own server and points Retrofit at it before the activity makes any
        // request.
        RetrofitUrlManager.getInstance().setGlobalDomain(StandInServer.start());
        store = StandInServer.store();
        user = new Store.User();
        user.uid = 7;
        user.user_name = "13800000007";
        user.nick_name = "用户0007";
        store.users.put(7, user);
        // Maps the token stored below to uid 7, so the server accepts the app's requests as this
        // user.
        store.tokens.put("token7", 7);
        Store.BanList ban = new Store.BanList();
        ban.ban_id = "b7";
        ban.uid = 7;
        ban.type = 1;
        // Type 1 with an empty JSON array: a ban list with no apps, referred to by the mode row
        // below.
        ban.content = "[]";
        store.banLists.put("b7", ban);

        CacheUtil.setToken("token7");
        CacheUtil.setUid("7");
        CacheUtil.setIsLogin(true);
        MmkvHolder.mmkv.encode("cross_process_current_uid", "7");
        MmkvHolder.mmkv.encode("isSetMode", true);
        MmkvHolder.mmkv.encode("setModeUserId", "7");
        // The mode row refers to ban list b7 and user 7; its generated id links the setting row
        // inserted next to that mode.
        long modeId = DbHelper.getModeBeanDao().insert(new ModeBean(null, "学习模式", "b7", true, "7", 1));
        DbHelper.getSettingBeanDao().insert(new SettingBean(null, "7", false, modeId));
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * Grants accessibility, overlay and usage access; tests that skip this see the main screen's
     * permission tips.
     */
    private void grantPermissions() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/com.app.lock.MyAccessibilityService");
        ShadowSettings.setCanDrawOverlays(true);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
    }

    /**
     * setup() resumes the activity and idle() then runs the work it posted on the main looper.
     */
    private MainActivity startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 300 rounds of idling and 20 ms sleeps, about six seconds, then an AssertionError
     * naming what never happened.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Down time and event time are both now, at point (10, 10) inside the view; dispatching
     * straight to the view drives its touch handling without a window.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0));
    }

    private static FragmentHomeBinding home(MainActivity activity) {
        // The home fragment's binding is typed generically, hence the cast.
        return (FragmentHomeBinding) activity.getHomeFragment().getMDatabind();
    }

    /**
     * Seeds a session that is already open: the server start is in seconds and MMKV's startTime in
     * milliseconds, both 60 seconds ago, and the database lock flag is set to match.
     */
    private void lockWithOpenSession(boolean emergencySwitch) {
        Store.Session session = new Store.Session();
        session.session_id = "s7";
        session.uid = 7;
        session.ban_id = "b7";
        session.start = System.currentTimeMillis() / 1000 - 60;
        store.sessions.add(session);
        DbHelper.updateSettingOpen(true);
        MmkvHolder.putLong(System.currentTimeMillis() - 60_000L, "startTime");
        MmkvHolder.mmkv.encode("emergencySwitch", emergencySwitch);
    }

    @Test
    public void tabsSwitchTheFourPages() {
        grantPermissions();
        MainActivity activity = startMain();
        assertEquals(4, activity.getMDatabind().viewPager2.getAdapter().getItemCount());
        // idle() lets the tab click's page change settle before the current item is read.
        activity.getMDatabind().tabMine.performClick();
        idle();
        assertEquals(3, activity.getMDatabind().viewPager2.getCurrentItem());
        activity.getMDatabind().tabActivities.performClick();
        assertEquals(1, activity.getMDatabind().viewPager2.getCurrentItem());
        assertTrue(activity.getMDatabind().tabActivities.isSelected());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        grantPermissions();
        MainActivity activity = startMain();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    /**
     * Usage access stays withheld; after the tip is dismissed, stopping and restarting the
     * activity must show the tip again under the empty tag.
     */
    @Test
    public void comingBackWithoutUsageAccessShowsTheTipAgain() {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_DEFAULT);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        ((TipsDialog) controller.get().getSupportFragmentManager().findFragmentByTag("")).dismissNow();
        controller.pause().stop().restart();
        idle();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag(""));
    }

    /**
     * After recreate the tip dialog is restored by the fragment manager, and its confirm button
     * must still close it.
     */
    @Test
    public void aTipRestoredAfterRecreationClosesOnConfirm() {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_DEFAULT);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        controller.recreate();
        idle();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof TipsDialog) ((TipsDialog) f).getMBinding().btnConfirm.performClick();
        }
        idle();
        assertFalse(controller.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TipsDialog));
    }

    @Test
    public void missingPermissionsWhileLockedLeadToThePermissionSettings() {
        DbHelper.updateSettingOpen(true);
        MainActivity activity = startMain();
        Fragment tips = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TipsDialog).findFirst().orElse(null);
        assertNotNull(tips);
        ((TipsDialog) tips).getMBinding().btnConfirm.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.app.lock.ui.set.act.PermissionSetActivity", next.getComponent().getClassName());
    }

    @Test
    public void todaysUsageIsUploaded() throws Exception {
        grantPermissions();
        // The package needs an application label, because the upload stores that label beside the
        // seconds.
        PackageInfo game = new PackageInfo();
        game.packageName = OTHER_APP;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = OTHER_APP;
        game.applicationInfo.nonLocalizedLabel = "游戏";
        shadowOf(app.getPackageManager()).installPackage(game);
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        long now = System.currentTimeMillis();
        // Foreground two minutes ago and background one minute ago give 120 minus 60 = 60 seconds.
        usage.addEvent(OTHER_APP, now - 120_000L, UsageEvents.Event.MOVE_TO_FOREGROUND);
        usage.addEvent(OTHER_APP, now - 60_000L, UsageEvents.Event.MOVE_TO_BACKGROUND);

        startMain();
        waitFor("the usage record", () -> store.appUsage.containsKey(7));
        // The record is keyed by uid, then today's date, then package, and holds the label and the
        // seconds.
        Object[] record = store.appUsage.get(7).get(LocalDate.now()).get(OTHER_APP);
        assertEquals("游戏", record[0]);
        assertEquals(60L, record[1]);
    }

    @Test
    public void tapOnHomeOpensTheNfcDialogWhichClosesAgain() throws Exception {
        grantPermissions();
        MainActivity activity = startMain();
        assertEquals("学习模式", home(activity).tvMode.getText().toString());
        // Down and up with no delay count as a tap, which opens the NFC dialog rather than
        // starting a session.
        touch(home(activity).tvImg, MotionEvent.ACTION_DOWN);
        touch(home(activity).tvImg, MotionEvent.ACTION_UP);
        waitFor("the NFC dialog", () -> activity.getDialog() != null && activity.getDialog().isShowing());
        assertEquals("碰小专块开启", activity.getDialog().binding.tvTitle.getText().toString());
        // isOpenNfc is true while the dialog shows and false once it is dismissed.
        assertTrue(MmkvHolder.mmkv.decodeBool("isOpenNfc", false));
        activity.getDialog().dismiss();
        assertFalse(MmkvHolder.mmkv.decodeBool("isOpenNfc", true));
    }

    @Test
    public void threeSecondHoldStartsASessionAndOpensTheLockScreen() throws Exception {
        grantPermissions();
        MainActivity activity = startMain();
        touch(home(activity).tvImg, MotionEvent.ACTION_DOWN);
        // idleFor advances the looper clock by three seconds with the finger still down, which
        // counts as the hold that starts a session.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        waitFor("the session", () -> MmkvHolder.isAppLockEnabled());
        touch(home(activity).tvImg, MotionEvent.ACTION_UP);
        // Exactly one session must exist on the server, with the lock flag open in the database.
        assertEquals(1, store.sessions.size());
        assertTrue(DbHelper.isLockOpen());
        assertEquals("点击并触碰小专块解除封禁", home(activity).tvTips.getText().toString());
        // The lock screen is started after a further delay, so the clock is moved 200 ms before
        // reading the started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
        assertTrue(lock.getBooleanExtra("touch_instant_lock", false));
    }

    @Test
    public void emergencyUnlockEndsTheSessionAndCountsItsMinutes() throws Exception {
        grantPermissions();
        MmkvHolder.mmkv.encode("emergencySwitch", true);
        MainActivity activity = startMain();
        touch(home(activity).tvImg, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        waitFor("the session", () -> MmkvHolder.isAppLockEnabled());
        touch(home(activity).tvImg, MotionEvent.ACTION_UP);
        // startTime is moved back by 25 × 60,000 ms, so the session ends with 25 minutes counted.
        MmkvHolder.putLong(System.currentTimeMillis() - 25 * 60_000L, "startTime");
        // A tap during a session with the emergency switch on performs the emergency unlock.
        touch(home(activity).tvImg, MotionEvent.ACTION_DOWN);
        touch(home(activity).tvImg, MotionEvent.ACTION_UP);
        waitFor("the end of the session", () -> !MmkvHolder.isAppLockEnabled());
        assertTrue(store.sessions.get(0).urgent);
        // urgentUsed is read from the same user object the server updated.
        assertEquals(1, user.urgentUsed);
        assertFalse(DbHelper.isLockOpen());
        assertFalse(MmkvHolder.mmkv.decodeBool("emergencySwitch", true));
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        View widget = shadowOf(widgets).getViewFor(
                shadowOf(widgets).createWidget(FocusDurationWidgetProvider.class, R.layout.widget_focus_duration));
        // The widget, created after the unlock, shows the 25 counted minutes.
        assertEquals("25分钟", ((TextView) widget.findViewById(R.id.tv_widget_duration)).getText().toString());
    }

    @Test
    public void exhaustedEmergencyCountShowsToastAndNfcDialog() throws Exception {
        grantPermissions();
        lockWithOpenSession(true);
        user.urgentDay = LocalDate.now();
        // Today's emergency uses are set to the daily limit, so the tap falls back to the NFC
        // dialog.
        user.urgentUsed = Store.URGENT_PER_DAY;
        MainActivity activity = startMain();
        touch(home(activity).tvImg, MotionEvent.ACTION_DOWN);
        touch(home(activity).tvImg, MotionEvent.ACTION_UP);
        waitFor("the NFC dialog", () -> activity.getDialog() != null && activity.getDialog().isShowing());
        assertEquals("紧急开关次数已用完", ShadowToast.getTextOfLatestToast());
        assertEquals("碰小专块关闭", activity.getDialog().binding.tvTitle.getText().toString());
        assertTrue(MmkvHolder.isAppLockEnabled());
        // The lock stays on and the session keeps end 0, meaning it is still open.
        assertEquals(0, store.sessions.get(0).end);
    }

    @Test
    public void lockScreenEndsTheSessionOnADelegatedNfcUnlock() throws Exception {
        lockWithOpenSession(false);
        // A delegation timestamp of now, together with the unlock extra, makes the lock screen end
        // the session itself.
        MmkvHolder.putLong(System.currentTimeMillis(), "nfc_delegation_timestamp");
        Intent intent = new Intent(app, LockActivity.class).putExtra("nfc_unlock_request", true);
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, intent).setup().get();
        waitFor("the lock screen to close", lock::isFinishing);
        assertFalse(MmkvHolder.isAppLockEnabled());
        // The session is closed without being marked urgent, unlike the emergency unlock above.
        assertFalse(store.sessions.get(0).urgent);
        assertTrue(store.sessions.get(0).end > 0);
    }

    @Test
    public void serviceFailureMessageShowsTheOpenLockPrompt() {
        grantPermissions();
        DbHelper.updateSettingOpen(true);
        MainActivity activity = startMain();
        // With the lock open and permissions granted, an empty string posted on the default
        // EventBus must bring up OpenLockDialog after one idle.
        EventBus.getDefault().post("");
        idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof OpenLockDialog));
    }
}
