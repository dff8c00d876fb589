/*
 * Drives the mode screens under Robolectric for a user with uid 8, checking toasts, started
 * intents, DbHelper rows and the StandInServer Store's ban lists. setUp clears and re-opens MMKV
 * and the database and points Retrofit at a newly started StandInServer. It then gives user 8
 * token8 in both the Store and the client cache, inserts one setting row and installs four
 * packages. The helpers share the app and store fields. startBannedApps chains ModeActivity into
 * BannedAppActivity through the intent ModeActivity started. waitFor keeps idling the main looper
 * until a result that needs real time shows up.
 */
package com.app.lock.ui.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.app.lib_base.util.CacheUtil;
import com.app.lock.R;
import com.app.lock.databinding.ActivityBannedAppBinding;
import com.app.lock.databinding.FragmentHomeBinding;
import com.app.lock.db.table.AppBean;
import com.app.lock.db.table.ModeBean;
import com.app.lock.db.table.SettingBean;
import com.app.lock.ui.home.dialog.WorkingModeDialog;
import com.app.lock.ui.main.act.BannedAppActivity;
import com.app.lock.ui.main.act.MainActivity;
import com.app.lock.ui.mode.act.ModeActivity;
import com.app.lock.ui.set.dialog.TipsDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.bootstrap.AppBootstrap;
import app.lock.data.DbHelper;
import app.storage.MmkvHolder;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import standin.server.StandInServer;
import standin.server.Store;

/**
 * Working modes as a logged-in user meets them: naming a mode (ModeActivity), choosing its apps on the ban and
 * retain tabs (BannedAppActivity, over Robolectric's installed packages) and managing the modes from home
 * (WorkingModeDialog), against the real database and the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ModesTest {
    /**
     * Installed by setUp; startBannedApps waits until both lists show all four, and the tests
     * choose three of these four rows.
     */
    private static final String[] APPS = {"com.example.game", "com.example.video", "com.example.chat", "com.example.shop"};

    private Application app;
    private Store store;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // The static handles outlive a single test, so they are cleared before each init and
        // re-opened for this test's application.
        MmkvHolder.mmkv = null;
        MmkvHolder.init(app);
        DbHelper.daoSession = null;
        AppBootstrap.initDatabase(app);
        // start returns the server's base URL, which becomes Retrofit's global domain, so API
        // requests go to this server.
        RetrofitUrlManager.getInstance().setGlobalDomain(StandInServer.start());
        store = StandInServer.store();
        // User 8 exists in the Store and token8 maps to it, and the client cache holds the same
        // token and uid, so requests go out as user 8 without a login call.
        Store.User user = new Store.User();
        user.uid = 8;
        user.user_name = "13800000008";
        store.users.put(8, user);
        store.tokens.put("token8", 8);
        CacheUtil.setToken("token8");
        CacheUtil.setUid("8");
        CacheUtil.setIsLogin(true);
        // The same uid also goes under this MMKV key, in step with CacheUtil.setUid.
        MmkvHolder.mmkv.encode("cross_process_current_uid", "8");
        // The single setting row for uid 8, which the tests later read and change through
        // DbHelper, for example its lock mode id.
        DbHelper.getSettingBeanDao().insert(new SettingBean(null, "8", false, 0L));
        for (String pkg : APPS) {
            install(pkg);
        }
        // Overlay permission is granted by default; only the permission test turns it off again.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Registers a package with Robolectric's PackageManager; the label is the text after the last
     * dot, so com.example.game is labelled game.
     */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = pkg.substring(pkg.lastIndexOf('.') + 1);
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * Runs the tasks queued so far on Robolectric's paused main looper, which does not run them by
     * itself.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 300 rounds of idle, check, then a 20 ms sleep, so about 6 s plus idle time; on
     * time-out the latest toast goes into the message to show what the screen last reported.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Tests pass ISONE as "1" for the first setup and "" for the home entry; setup() takes the
     * activity through create, start and resume.
     */
    private ModeActivity startModeActivity(String isOne) {
        return Robolectric.buildActivity(ModeActivity.class, new Intent(app, ModeActivity.class).putExtra("ISONE", isOne))
                .setup().get();
    }

    /**
     * Types the name and taps the save button, then idles so the work the click posted runs before
     * the caller asserts.
     */
    private void saveModeName(ModeActivity activity, String name) {
        activity.getMDatabind().etInput.setText(name);
        activity.getMDatabind().tvGetCode.performClick();
        idle();
    }

    /** The mode as ModeActivity leaves it, then BannedAppActivity opened the way ModeActivity opens it. */
    private BannedAppActivity startBannedApps(String source) throws InterruptedException {
        // Only initial_setup opens ModeActivity with ISONE "1"; any other source uses the home
        // entry.
        ModeActivity mode = startModeActivity("initial_setup".equals(source) ? "1" : "");
        saveModeName(mode, "学习");
        // Reuses the intent ModeActivity started, so NAME and its other extras stay as set; only
        // ENTRY_SOURCE is overwritten with the caller's source.
        Intent next = shadowOf(app).getNextStartedActivity();
        next.putExtra("ENTRY_SOURCE", source);
        BannedAppActivity activity = Robolectric.buildActivity(BannedAppActivity.class, next).setup().get();
        // The lists fill after setup() returns, so rows are clicked only once both adapters hold
        // all four installed apps.
        waitFor("the installed apps", () -> activity.getMAdapter().getItemCount() == APPS.length
                && activity.getMRetainAdapter().getItemCount() == APPS.length);
        return activity;
    }

    /**
     * Idles first so the RecyclerView has a holder for the row; viewId 0 clicks the whole row, and
     * any other id clicks that child, such as tvDelete or tvSet.
     */
    private static void clickRow(RecyclerView list, int position, int viewId) {
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        (viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId)).performClick();
        idle();
    }

    /**
     * The Store keeps ban lists for all users; this takes the first one with uid 8, or null if
     * none was uploaded.
     */
    private Store.BanList banListOfUser() {
        return store.banLists.values().stream().filter(b -> b.uid == 8).findFirst().orElse(null);
    }

    @Test
    public void anEmptyModeNameIsRefused() {
        ModeActivity activity = startModeActivity("1");
        saveModeName(activity, "");
        assertEquals("请输入模式名称", ShadowToast.getTextOfLatestToast());
        // listModes may give null or an empty list when no mode exists, and both count as nothing
        // saved.
        assertTrue(DbHelper.listModes() == null || DbHelper.listModes().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aNewModeBecomesCurrentAndOpensTheAppChoice() {
        ModeActivity activity = startModeActivity("1");
        saveModeName(activity, "学习");
        // The stored name is the typed one with 模式 appended: typing 学习 saves 学习模式.
        ModeBean mode = DbHelper.getModeByName("学习模式");
        assertTrue(mode.getIsSet());
        // The new mode is also written as the setting row's lock mode id.
        assertEquals((long) mode.getId(), DbHelper.getLockModeId());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(BannedAppActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("学习模式", next.getStringExtra("NAME"));
        assertEquals("initial_setup", next.getStringExtra("ENTRY_SOURCE"));
        assertTrue(activity.isFinishing());
        // from home, a second mode with the same name is refused
        saveModeName(startModeActivity(""), "学习");
        assertEquals("模式名称不能与已有模式名称重复", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutOverlayAndUsageAccessTheTipLeadsToThePermissionSettings() {
        // With overlay off and usage stats ignored, saving a mode shows the TipsDialog tagged
        // 去开权限, whose confirm button leads to PermissionSetActivity.
        ShadowSettings.setCanDrawOverlays(false);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_IGNORED);
        ModeActivity activity = startModeActivity("1");
        saveModeName(activity, "学习");
        TipsDialog tips = (TipsDialog) activity.getSupportFragmentManager().findFragmentByTag("去开权限");
        assertNotNull(tips);
        tips.getMBinding().btnConfirm.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.app.lock.ui.set.act.PermissionSetActivity", next.getComponent().getClassName());
        assertTrue(activity.isOpen);
    }

    @Test
    public void chosenAppsAreSavedAndTheFirstSetupLandsOnMain() throws InterruptedException {
        BannedAppActivity activity = startBannedApps("initial_setup");
        ActivityBannedAppBinding b = activity.getMDatabind();
        // Two of the four apps are fewer than the minimum of three, so Next is refused with a
        // toast; a third tap lets it through.
        clickRow(b.rvContainer, 0, 0);
        clickRow(b.rvContainer, 1, 0);
        b.tvNext.performClick();
        assertEquals("请选择至少3个应用", ShadowToast.getTextOfLatestToast());
        clickRow(b.rvContainer, 2, 0);
        b.tvNext.performClick();
        // The MMKV flag isSetMode is polled as the sign that the save has finished.
        waitFor("the saved mode", () -> MmkvHolder.mmkv.decodeBool("isSetMode", false));

        Store.BanList ban = banListOfUser();
        // A save from the ban tab records type 1 in the Store; the retain-tab test expects 2.
        assertEquals(1, ban.type);
        // The mode's ban_id must equal the id of the ban list uploaded for user 8.
        assertEquals(ban.ban_id, DbHelper.getModeByName("学习模式").getBan_id());
        assertEquals("8", MmkvHolder.mmkv.decodeString("setModeUserId", ""));
        List<AppBean> apps = DbHelper.listAppsByMode();
        // Exactly the three tapped apps end up locked.
        assertEquals(3, apps.stream().filter(AppBean::getIsLocked).count());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onTheRetainTabTheUnchosenAppsGetLockedAndAtLeastThree() throws InterruptedException {
        BannedAppActivity activity = startBannedApps("edit_mode");
        ActivityBannedAppBinding b = activity.getMDatabind();
        // The second child of tabMode is the retain tab; switching shows rvRetain and llTip and
        // hides rvContainer.
        b.tabMode.getChildAt(1).performClick();
        idle();
        assertEquals(View.VISIBLE, b.rvRetain.getVisibility());
        assertEquals(View.VISIBLE, b.llTip.getVisibility());
        assertEquals(View.GONE, b.rvContainer.getVisibility());
        // a new mode keeps every app on this tab: unchoose two, which is too few to lock
        clickRow(b.rvRetain, 0, 0);
        clickRow(b.rvRetain, 1, 0);
        b.tvNext.performClick();
        // Two unchosen apps are fewer than three to lock, so Next is refused.
        assertEquals("保留应用最少不选中3个应用", ShadowToast.getTextOfLatestToast());
        clickRow(b.rvRetain, 2, 0);
        // After a third row is unchosen, row 3 is the only app still chosen, so it is the one kept
        // unlocked.
        String kept = activity.getMRetainAdapter().getItems().get(3).getPackageName();
        b.tvNext.performClick();
        waitFor("the edit to finish", activity::isFinishing);

        // A save from the retain tab records type 2 in the Store.
        assertEquals(2, banListOfUser().type);
        for (AppBean bean : DbHelper.listAppsByMode()) {
            // The package name is the assertion message; locked must be true for exactly the three
            // apps other than the kept one.
            assertEquals(bean.getPackageName(), !bean.getPackageName().equals(kept), bean.getIsLocked());
        }
    }

    @Test
    public void anAppSwappedForAnotherMeanwhileReplacesItInTheMode() throws InterruptedException {
        BannedAppActivity first = startBannedApps("edit_mode");
        // While the first screen exists, shop is removed and music installed; a second
        // BannedAppActivity built from the same intent must put music in place of shop among the
        // mode's apps.
        shadowOf(app.getPackageManager()).deletePackage("com.example.shop");
        install("com.example.music");
        Robolectric.buildActivity(BannedAppActivity.class, first.getIntent()).setup();
        waitFor("the swapped app", () -> DbHelper.listAppsByMode().stream().anyMatch(a -> a.getPackageName().equals("com.example.music")));
        assertFalse(DbHelper.listAppsByMode().stream().anyMatch(a -> a.getPackageName().equals("com.example.shop")));
    }

    @Test
    public void theModeDialogSetsAddsAndKeepsTheActiveMode() throws InterruptedException {
        // Accessibility and usage access are both granted before MainActivity starts.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/com.app.lock.MyAccessibilityService");
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        // Study is inserted with the set flag true and ban id b8 and made the setting's lock mode;
        // work is the other, unset row.
        long study = DbHelper.getModeBeanDao().insert(new ModeBean(null, "学习模式", "b8", true, "8", 1));
        long work = DbHelper.getModeBeanDao().insert(new ModeBean(null, "工作模式", "", false, "8", 1));
        DbHelper.updateSettingLockModeId(study);
        // These MMKV values match what a finished first setup leaves, as the chosen-apps test
        // asserts.
        MmkvHolder.mmkv.encode("isSetMode", true);
        MmkvHolder.mmkv.encode("setModeUserId", "8");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((FragmentHomeBinding) main.getHomeFragment().getMDatabind()).tvMode.performClick();
        idle();
        WorkingModeDialog dialog = null;
        // The dialog is a child fragment of the home fragment, found by type.
        for (Fragment f : main.getHomeFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof WorkingModeDialog) dialog = (WorkingModeDialog) f;
        }
        assertNotNull(dialog);
        RecyclerView rows = dialog.getMBinding().rvContainer;
        assertEquals(2, rows.getAdapter().getItemCount());

        // Row 0 is the set mode; deleting it is refused and the row stays in the database.
        clickRow(rows, 0, R.id.tvDelete);
        assertEquals("当前设置的模式无法删除", ShadowToast.getTextOfLatestToast());
        assertNotNull(DbHelper.getModeById(study));

        dialog.getMBinding().tvAdd.performClick();
        Intent add = shadowOf(app).getNextStartedActivity();
        assertEquals(ModeActivity.class.getName(), add.getComponent().getClassName());
        // From the dialog, ModeActivity opens with ISONE "", the home entry.
        assertEquals("", add.getStringExtra("ISONE"));

        // Setting row 1 moves the lock mode id to work and clears the set flag on study.
        clickRow(rows, 1, R.id.tvSet);
        assertEquals(work, DbHelper.getLockModeId());
        assertTrue(DbHelper.getModeById(work).getIsSet());
        assertFalse(DbHelper.getModeById(study).getIsSet());
    }
}
