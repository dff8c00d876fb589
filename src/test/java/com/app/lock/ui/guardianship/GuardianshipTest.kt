/*
 * Exercises the guardian dashboard, the user switch dialog, the association dialog and the message
 * activity in Robolectric against the local StandInServer. Users log in by SMS code, and a
 * guardian and ward are linked by an application that the ward accepts, switching the stored token
 * between them. The chosen ward is kept in MMKV under guardianshipUid and guardianshipUserName,
 * which setUp removes so each dashboard starts by picking the first supervised user. Results are
 * checked in the views, through API calls made under another login, or by reading
 * StandInServer.store() under its lock.
 */
package com.app.lock.ui.guardianship

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MsgAdapter
import app.cookie.ApiClientHolder
import app.storage.MmkvHolder
import com.app.lib_base.base.Ktx
import com.app.lib_base.util.CacheUtil
import com.app.lock.R
import com.app.lock.ui.guardianship.act.MsgActivity
import com.app.lock.ui.guardianship.dialog.AssociationDialog
import com.app.lock.ui.guardianship.dialog.SwitchUsersDialog
import com.app.lock.ui.guardianship.frg.GuardianshipFragment
import com.app.lock.model.UserAppBanLastBean
import com.blankj.utilcode.util.Utils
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

/** Guardian dashboard, user switch, association and messages against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GuardianshipTest {
    companion object {
        /**
         * Points all Retrofit requests at the server once, before the first test builds its API
         * client.
         */
        @BeforeClass @JvmStatic fun startServer() {
            RetrofitUrlManager.getInstance().setGlobalDomain(StandInServer.start())
        }

        @AfterClass @JvmStatic fun stopServer() = StandInServer.stop()
    }

    private val api get() = ApiClientHolder.getApiRepository()

    @Before fun app() {
        val app = RuntimeEnvironment.getApplication()
        Ktx.app = app
        Utils.init(app)
        MmkvHolder.mmkv = null
        MmkvHolder.init(app)
        // Clears any ward choice left by an earlier test, so the dashboard's user comes only from
        // this test's associations.
        MmkvHolder.mmkv!!.removeValueForKey("guardianshipUid")
        MmkvHolder.mmkv!!.removeValueForKey("guardianshipUserName")
    }

    /**
     * Returns the login data as well, so a test can read the logged-in user's uid.
     */
    private fun login(mobile: String) = runBlocking {
        api.sendSms(mobile, 2)
        val login = api.loginCode(mobile, StandInServer.lastSmsCode(mobile), 1, "device").data
        CacheUtil.setToken(login.login_token)
        CacheUtil.setIsLogin(true)
        login
    }

    /** [ward] agrees to be supervised by [guardian]; the guardian stays logged in. */
    private fun associate(guardian: String, ward: String) = runBlocking {
        login(ward)
        login(guardian)
        // Runs under the guardian's token: an application of type 1 to the ward's mobile.
        api.guardianApply(ward, 1)
        login(ward)
        // Under the ward's token, the newest entry of apply_list is answered with status 2; the
        // guardian logs in again so the calling test acts as guardian.
        api.guardianDealApply(api.getUserMessageList().data.apply_list.last().id, 2)
        login(guardian)
    }

    /**
     * Up to 300 rounds of idling the main looper and 20 ms sleeps; exceptions from cond count as
     * not yet.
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
     * commitNow attaches the fragment synchronously, so mDatabind and the adapters exist when this
     * returns.
     */
    private fun dashboard(): GuardianshipFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GuardianshipFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * An unlaid RecyclerView binds no view holders, so the list is measured and laid out into 1000
     * by 2000 first; the !! throws if the position is still not bound.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test fun dashboardShowsTheFirstSupervisedUsersChartAppsAndTimes() {
        login("13900000011")
        runBlocking {
            // One app is checked and one is not; the dashboard shows the checked one in mAdapter
            // and the unchecked one in mAdapters.
            api.submitBannedApps(1, """[{"app_key":"a.wx","app_name":"微信","checked":1},{"app_key":"a.dy","app_name":"抖音","checked":0}]""")
            // 5400 seconds of focus on one app is 90 minutes, the value expected as the chart's
            // first point.
            api.saveFocusRecord("a.wx", "微信", "5400")
            // 3720 seconds is 62 minutes, which the dashboard formats as "1h2min".
            api.addScreenUseTime("3720")
        }
        associate("13900000012", "13900000011")

        val fragment = dashboard()

        waitUntil("the ward's data") { fragment.mDatabind.tvHomeTime.text.toString() == "1h2min" && fragment.mAdapter.items.isNotEmpty() }
        assertEquals("13900000011", fragment.mDatabind.tvSwitchUser.text.toString())
        assertEquals("13900000011", MmkvHolder.mmkv!!.decodeString("guardianshipUserName"))
        assertEquals(listOf("微信"), fragment.mAdapter.items.map { (it as UserAppBanLastBean).app_name })
        assertEquals(listOf("抖音"), fragment.mAdapters.items.map { (it as UserAppBanLastBean).app_name })
        waitUntil("the usage chart") { fragment.getUseAAChartModel() != null }
        assertEquals(listOf("微信"), fragment.getUseAAChartModel()!!.categories!!.toList())
        assertEquals(90L, (fragment.mDatabind.aacvUse.chartModel!!.series!![0] as com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement).data!![0])
    }

    @Test fun switchingUserStoresTheChoiceAndReloadsTheDashboard() {
        login("13900000021")
        runBlocking { api.addScreenUseTime("7200") }
        // The guardian is linked to two wards in turn; the dashboard opens on the ward linked
        // first, and row 1 of the switch dialog selects the second.
        associate("13900000022", "13900000023")
        associate("13900000022", "13900000021")
        val fragment = dashboard()
        waitUntil("the first user") { fragment.mDatabind.tvSwitchUser.text.toString() == "13900000023" }

        fragment.mDatabind.tvSwitchUser.performClick()
        waitUntil("the switch dialog") { fragment.childFragmentManager.fragments.any { it is SwitchUsersDialog } }
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<SwitchUsersDialog>().single()
        // rvContainer is laid out by row() before the click, and the choice only takes effect when
        // btnConfirm is clicked.
        dialog.mBinding.rvContainer.row(1).performClick()
        dialog.mBinding.btnConfirm.performClick()

        assertEquals("13900000021", MmkvHolder.mmkv!!.decodeString("guardianshipUserName"))
        // 7200 seconds of screen time for the second ward formats as "2h0min", showing that the
        // dashboard reloaded for the new choice.
        waitUntil("the second user's times") { fragment.mDatabind.tvHomeTime.text.toString() == "2h0min" }
        assertEquals("13900000021", fragment.mDatabind.tvSwitchUser.text.toString())
    }

    @Test fun associationRequestReachesTheOtherUserAsAnApplication() {
        // The ward logs in first so its uid is known; the second login leaves the applicant as the
        // current user.
        val ward = login("13900000031")
        login("13900000032")
        val fragment = dashboard()

        fragment.mDatabind.ivAssociation.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<AssociationDialog>().single()
        dialog.mBinding.etInput.setText("13900000031")
        // radioButton2 sends an application of type 2, which is what the server check below looks
        // for.
        dialog.mBinding.radioButton2.isChecked = true
        dialog.mBinding.btnConfirm.performClick()
        waitUntil("the request on the server") {
            synchronized(StandInServer.store()) { StandInServer.store().applications.any { it.to_uid == ward.uid && it.type == 2 } }
        }
        login("13900000031")
        // The remark carries the applicant's mobile between full-width parentheses; the substring
        // calls extract it.
        assertEquals(listOf("13900000032"), runBlocking { api.getUserMessageList().data.apply_list.map { it.remark } }.map { it.substringAfter("（").substringBefore("）") })
    }

    @Test fun agreeAndRejectAnswerTheApplicationsAndReload() {
        login("13900000041")
        // Two applications reach the same user, the first of type 1 and the second of type 2.
        login("13900000042"); runBlocking { api.guardianApply("13900000041", 1) }
        login("13900000043"); runBlocking { api.guardianApply("13900000041", 2) }
        login("13900000041")
        val activity = Robolectric.buildActivity(MsgActivity::class.java, Intent()).setup().get()
        val list = activity.mDatabind.rvContainer
        waitUntil("two applications") { list.adapter!!.itemCount == 2 }

        // The checks at the end show that row 0 holds the first applicant's request, which tv_no
        // rejects; the remaining request moves to row 0 and tv_yes accepts it.
        list.row(0).findViewById<View>(R.id.tv_no)!!.performClick()
        waitUntil("one application left") { list.adapter!!.itemCount == 1 }
        list.row(0).findViewById<View>(R.id.tv_yes)!!.performClick()
        waitUntil("none left") { list.adapter!!.itemCount == 0 }

        login("13900000042")
        // A rejected applicant has no supervised users, while an accepted one lists the ward by
        // user_name.
        assertEquals(0, runBlocking { api.getUseUserList().data.size })
        login("13900000043")
        assertEquals(listOf("13900000041"), runBlocking { api.getUseUserList().data.map { it.user_name } })
    }
}
