/*
 * Checks the statistics fragment in Robolectric against the local HTTP server that StandInServer
 * starts once for the class. Each test logs a user in by SMS code, seeds server state or shadowed
 * usage-stats events, attaches the fragment to a bare FragmentActivity, and polls the main looper
 * until the bound views and chart models show the expected values. The fragment's requests carry
 * the token that login stores through CacheUtil, so every test logs in first. The usage-stats
 * app-ops mode decides whether the screen-time chart is filled or the access hint and its tip
 * dialog appear.
 */
package com.app.lock.ui.activities

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Looper
import android.os.Process
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.cookie.ApiClientHolder
import app.storage.MmkvHolder
import com.app.lib_base.base.Ktx
import com.app.lib_base.util.CacheUtil
import com.app.lock.model.UserUsageRecordBean
import com.app.lock.ui.activities.fragments.ActivitiesFragment
import com.app.lock.ui.set.dialog.TipsDialog
import com.blankj.utilcode.util.Utils
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import java.util.Calendar

/** Statistics page: focus totals from the stand-in server, this week's screen time from usage stats. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActivitiesFragmentTest {
    companion object {
        /**
         * setGlobalDomain sends every Retrofit request to the address returned by
         * StandInServer.start(); it runs once, before any test builds the API client.
         */
        @BeforeClass @JvmStatic fun startServer() {
            RetrofitUrlManager.getInstance().setGlobalDomain(StandInServer.start())
        }

        @AfterClass @JvmStatic fun stopServer() = StandInServer.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val api get() = ApiClientHolder.getApiRepository()

    /**
     * Runs before each test; mmkv is set to null before init so that the instance left by an
     * earlier test is not reused for this test's application.
     */
    @Before fun app() {
        Ktx.app = app
        Utils.init(app)
        MmkvHolder.mmkv = null
        MmkvHolder.init(app)
    }

    /**
     * runBlocking is needed because the API calls suspend; the SMS code is read back from the
     * server by mobile, so sendSms must run before loginCode.
     */
    private fun login(mobile: String) = runBlocking {
        api.sendSms(mobile, 2)
        val login = api.loginCode(mobile, StandInServer.lastSmsCode(mobile), 1, "device").data
        CacheUtil.setToken(login.login_token)
        CacheUtil.setIsLogin(true)
    }

    /**
     * Polls up to 300 times with 20 ms sleeps, about six seconds in all, draining the main looper
     * each round so posted results reach the views; an exception thrown by cond, such as a missing
     * chart model, counts as false.
     */
    private fun waitUntil(what: String, cond: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(cond).getOrDefault(false)) return
            Thread.sleep(20)
        }
        fail("never: $what")
    }

    /**
     * setup() drives the activity to resumed and commitNow attaches the fragment synchronously, so
     * its view and mDatabind exist when this returns.
     */
    private fun statistics(): ActivitiesFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ActivitiesFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Reads the value at index from the first series of the chart's model; the !! calls throw
     * while the chart has no model, so callers wait for chartModel first.
     */
    private fun ActivitiesFragment.lastPoint(chart: com.github.aachartmodel.aainfographics.aachartcreator.AAChartView, index: Int) =
        (chart.chartModel!!.series!![0] as AASeriesElement).data!![index]

    @Test fun showsServerFocusTotalsAndThisWeeksScreenTimePerDay() {
        login("13900000051")
        // banMode with the ban_id returned by submitBannedApps opens a focus session on the server
        // for this user.
        runBlocking { api.banMode(api.submitBannedApps(1, """[{"app_key":"a.wx","app_name":"微信","checked":1}]""").data.ban_id, 1) }
        // The store is changed under its own lock because the server thread reads it; 600 seconds
        // back gives 10 minutes, the value expected in tvTime and at index 6 of the daily chart.
        synchronized(StandInServer.store()) { StandInServer.store().sessions.last().start -= 600 } // a focus session running for 10 minutes
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // MODE_ALLOWED lets the fragment read the shadowed usage events below.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val usage = shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        val now = System.currentTimeMillis()
        // Foreground 40 minutes ago and background 10 minutes ago make 30 minutes of use, expected
        // as 30 at today's index of the screen-time chart.
        usage.addEvent("com.example.video", now - 40 * 60_000L, UsageEvents.Event.MOVE_TO_FOREGROUND)
        usage.addEvent("com.example.video", now - 10 * 60_000L, UsageEvents.Event.MOVE_TO_BACKGROUND)

        val fragment = statistics()

        waitUntil("the focus total") { fragment.mDatabind.tvTime.text.toString() == "10" }
        waitUntil("the daily focus chart") { fragment.mDatabind.aacvUse.chartModel != null }
        assertEquals(10, fragment.lastPoint(fragment.mDatabind.aacvUse, 6))
        waitUntil("the screen-time chart") { fragment.mDatabind.aacvTime.chartModel != null }
        // Calendar counts Sunday as 1 through Saturday as 7: Monday gives (2 + 5) % 7 = 0 and
        // Sunday gives (1 + 5) % 7 = 6, matching a Monday-first week.
        val today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 // 周一 = 0 ... 周日 = 6
        assertEquals(7, fragment.mDatabind.aacvTime.chartModel!!.categories!!.size)
        assertEquals(30L, fragment.lastPoint(fragment.mDatabind.aacvTime, today))
    }

    /**
     * Once the first load is done, values are set straight on the LiveData from the test thread,
     * which Robolectric treats as the main thread, so the observers run before the next assertion
     * with no idle.
     */
    @Test fun aTotalWithoutDataShowsZeroAndLaterRecordsBringTheirOwnDates() {
        login("13900000071")
        val fragment = statistics()
        waitUntil("the daily focus chart") { fragment.mDatabind.aacvUse.chartModel != null }

        // A null total has to show as "0".
        fragment.mViewModel.userUsageTimeLiveData.value = null
        assertEquals("0", fragment.mDatabind.tvTime.text.toString())
        // The chart's categories come from the records' own date strings, in list order.
        fragment.mViewModel.userUsageRecordLiveData.value = arrayListOf(UserUsageRecordBean("12-20", 5), UserUsageRecordBean("12-21", 7))
        assertEquals(listOf("12-20", "12-21"), fragment.mDatabind.aacvUse.chartModel!!.categories!!.toList())
    }

    @Test fun withoutUsageAccessItShowsTheHintAndTheTipOpensUsageAccessSettings() {
        login("13900000061")
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // MODE_DEFAULT withholds usage access, so the fragment shows its empty hint and a
        // TipsDialog in its child fragment manager after one idle.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_DEFAULT)
        val fragment = statistics()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("需要授予使用情况访问权限才能显示数据", fragment.mDatabind.tvEmptyHint.text.toString())
        fragment.childFragmentManager.fragments.filterIsInstance<TipsDialog>().first().mBinding.btnConfirm.performClick()
        // The confirm button's intent is read from the application shadow, which records
        // activities started from any context of the app.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }
}
