/*
 * Each test starts from empty SharedPreferences, MMKV and database, with Retrofit pointed at a
 * StandInServer started in setUp and stopped in tearDown. Robolectric records activity starts
 * without running them, so each test reads the intent the previous screen started and builds the
 * next screen from it. Server replies arrive off the main thread, so waitFor alternates idling the
 * main looper with short sleeps until a condition holds. Assertions cover the UI as well as what
 * lands in MMKV, CacheUtil and the server's store.
 */
package com.app.lock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.app.lib_base.util.CacheUtil;
import com.app.lock.databinding.ActivityLoginBinding;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.app.lock.databinding.ActivityLoginCodeBinding;
import com.app.lock.model.QuestionnaireSourceBean;
import com.app.lock.ui.launch.act.LaunchActivity;
import com.app.lock.ui.login.act.LoginActivity;
import com.app.lock.ui.login.act.LoginCodeActivity;
import com.app.lock.ui.mode.act.ModeActivity;
import com.app.lock.ui.questionnaire.act.PrivacyAgreementActivity;
import com.app.lock.ui.questionnaire.act.QuestionnaireFourActivity;
import com.app.lock.ui.questionnaire.act.QuestionnaireOneActivity;
import com.app.lock.ui.questionnaire.act.QuestionnaireThreeActivity;
import com.app.lock.ui.questionnaire.act.QuestionnaireTwoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.bootstrap.AppBootstrap;
import app.lock.data.DbHelper;
import app.storage.MmkvHolder;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import standin.server.StandInServer;

/**
 * The first run as a new user meets it: the launcher's routing, the privacy agreement, the four questionnaire
 * steps with the stand-in server's choices, and the SMS login that lands on the first mode setup.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * An 11-digit mobile number. The SMS test enters it without its first digit to show the
     * get-code button stays disabled.
     */
    private static final String MOBILE = "13912345678";

    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        Utils.init(app);
        // Utils.init comes first because SPUtils is used right after. Clearing SPUtils, MMKV and
        // the database makes every test a first-time user.
        SPUtils.getInstance().clear();
        MmkvHolder.mmkv = null;
        MmkvHolder.init(app);
        MmkvHolder.mmkv.clearAll();
        DbHelper.daoSession = null;
        AppBootstrap.initDatabase(app);
        RetrofitUrlManager.getInstance().setGlobalDomain(StandInServer.start());
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 300 times, 20 ms apart (about six seconds plus idle time). Each round first runs
     * the main looper so callbacks posted from network threads are delivered. On timeout the
     * latest toast is included, since a wrong code shows up as a toast.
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
     * Pops the oldest recorded start; a second call returns the next one, or null.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The launcher as Android starts it; returns the screen its routing opened after a second. */
    private Intent launch() {
        // The launch intent is built from the manifest's launcher entry, as Android would build
        // it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        // A second of looper time lets the launcher's delayed routing run; the launcher must have
        // finished itself afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(launcher.isFinishing());
        return nextStarted();
    }

    @Test
    public void theLauncherRoutesToTheFirstUnfinishedStep() {
        // With nothing stored, the launcher opens the privacy agreement. Once consent is saved,
        // the same launch goes straight to the first questionnaire step.
        assertEquals(PrivacyAgreementActivity.class.getName(), launch().getComponent().getClassName());
        MmkvHolder.saveBoolean("privacy_agreement_accepted", true);
        assertEquals(QuestionnaireOneActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void acceptingThePrivacyAgreementStoresConsentAndGoesOn() {
        PrivacyAgreementActivity activity = Robolectric.buildActivity(PrivacyAgreementActivity.class,
                new Intent(app, PrivacyAgreementActivity.class)).setup().get();
        assertEquals(StandInServer.baseUrl() + "/index/index/page_show?id=3",
                shadowOf(activity.getMDatabind().webview).getLastLoadedUrl());
        assertFalse(MmkvHolder.isPrivacyAgreed());
        activity.getMDatabind().tvOk.performClick();
        assertTrue(MmkvHolder.isPrivacyAgreed());
        assertEquals(QuestionnaireOneActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** One questionnaire step: waits for the server's choices, picks the row at {@code row}, taps next. */
    private static void answer(RecyclerView list, View next, int row) throws InterruptedException {
        // Each step must receive exactly four choices from the server. row is an adapter position
        // from 0 to 3, and its holder must already be laid out, or itemView throws.
        waitFor("the choices", () -> list.getAdapter().getItemCount() == 4);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Idling between the row tap and next lets the selection settle before next reads it.
        idle();
        next.performClick();
    }

    private <A extends Activity> A start(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theQuestionnaireHandsItsAnswersOnToTheLogin() throws InterruptedException {
        QuestionnaireOneActivity one = Robolectric.buildActivity(QuestionnaireOneActivity.class,
                new Intent(app, QuestionnaireOneActivity.class)).setup().get();
        waitFor("the sources", () -> one.getMAdapter().getItemCount() == 4);
        List<String> sources = one.getMAdapter().getItems().stream().map(QuestionnaireSourceBean::getSource)
                .collect(Collectors.toList());
        // The first step's four sources arrive from the server in this order.
        assertEquals(Arrays.asList("应用商店", "朋友推荐", "社交媒体", "搜索引擎"), sources);
        // Tapping next with nothing picked shows a toast and starts nothing.
        one.getMDatabind().tvNext.performClick();
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        answer(one.getMDatabind().rvContainer, one.getMDatabind().tvNext, 1);
        Intent two = nextStarted();
        assertEquals(QuestionnaireTwoActivity.class.getName(), two.getComponent().getClassName());
        assertEquals("2", two.getStringExtra("app_id"));
        QuestionnaireTwoActivity second = start(QuestionnaireTwoActivity.class, two);
        answer(second.getMDatabind().rvContainer, second.getMDatabind().tvNext, 2);
        QuestionnaireThreeActivity third = start(QuestionnaireThreeActivity.class, nextStarted());
        answer(third.getMDatabind().rvContainer, third.getMDatabind().tvNext, 0);
        Intent four = nextStarted();
        // age_id 3 is the id picked on step two (row 2), carried on through step three.
        assertEquals("3", four.getStringExtra("age_id"));
        QuestionnaireFourActivity last = start(QuestionnaireFourActivity.class, four);
        answer(last.getMDatabind().rvContainer, last.getMDatabind().tvNext, 3);
        waitFor("the submitted questionnaire", last::isFinishing);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Rows 1, 2, 0 and 3 become ids 2, 3, 1 and 4, joined by commas. The server stored the
        // same string under the comment key the login receives.
        assertEquals("2,3,1,4", login.getStringExtra("types"));
        assertEquals("2,3,1,4", StandInServer.store().answers.get(login.getStringExtra("comment")));
        assertTrue(MmkvHolder.mmkv.decodeBool("IS_QUESTIONNAIRE", false));
    }

    /**
     * Types one digit into each code box, so the code can't be longer than codeViews, then taps
     * confirm.
     */
    private static void enterCode(ActivityLoginCodeBinding b, String code) {
        for (int i = 0; i < code.length(); i++) {
            ((EditText) b.etContent.codeViews[i]).setText(code.substring(i, i + 1));
        }
        b.tvOk.performClick();
    }

    @Test
    public void anSmsCodeLogsInAndOpensTheFirstModeSetup() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class))
                .setup().get();
        ActivityLoginBinding lb = login.getMDatabind();
        // Ten digits leave the get-code button disabled; the full eleven enable it.
        lb.etInput.setText(MOBILE.substring(1));
        assertFalse(lb.tvGetCode.isEnabled());
        lb.etInput.setText(MOBILE);
        assertTrue(lb.tvGetCode.isEnabled());
        lb.tvGetCode.performClick();
        // A one-element array lets the lambda hand out the intent it popped. Calling nextStarted
        // again would pop the next start instead.
        Intent[] next = new Intent[1];
        waitFor("the code screen", () -> (next[0] = nextStarted()) != null);
        assertEquals(LoginCodeActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(MOBILE, next[0].getStringExtra("user_name"));
        String code = StandInServer.lastSmsCode(MOBILE);
        assertNotNull(code);

        LoginCodeActivity codeScreen = Robolectric.buildActivity(LoginCodeActivity.class, next[0]).setup().get();
        ActivityLoginCodeBinding cb = codeScreen.getMDatabind();
        // Sends a six-digit code that differs from the real one: 111111 if the server sent 000000,
        // otherwise 000000.
        enterCode(cb, code.equals("000000") ? "111111" : "000000");
        waitFor("the server's error", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code keeps the screen open and the user logged out.
        assertFalse(codeScreen.isFinishing());
        assertFalse(CacheUtil.isLogin());

        enterCode(cb, code);
        waitFor("the login", codeScreen::isFinishing);
        Intent mode = nextStarted();
        assertEquals(ModeActivity.class.getName(), mode.getComponent().getClassName());
        // After a fresh login, ModeActivity receives ISONE set to 1.
        assertEquals("1", mode.getStringExtra("ISONE"));
        assertTrue(CacheUtil.isLogin());
        assertFalse(CacheUtil.getToken().isEmpty());
        // The uid saved by CacheUtil is also written to MMKV under cross_process_current_uid, the
        // key LockedSession and SyncAppLockStateTest use for the current user. Parsed as an
        // integer, it must find this mobile's user in the server's store.
        assertEquals(CacheUtil.getUid(), MmkvHolder.mmkv.decodeString("cross_process_current_uid", ""));
        assertEquals(MOBILE, StandInServer.store().users.get(Integer.parseInt(CacheUtil.getUid())).user_name);
    }
}
