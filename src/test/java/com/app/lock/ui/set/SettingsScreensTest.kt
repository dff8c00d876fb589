/*
 * Checks the screens the settings tab leads to under Robolectric: the VIP list and paying, the web
 * page and its file chooser, the profile editor with avatar crop and upload, and the tab itself
 * with its switches and sign-out. One StandInServer runs for the whole class, and its base URL is
 * Retrofit's global domain. Most tests log in through the real API with the SMS code the server
 * recorded. Tests configured with App call settingsTab, which resets storage, logs in, seeds a set
 * mode and opens the tab inside MainActivity; the others run in a plain Application. waitFor idles
 * the main looper until server replies reach views or toasts.
 */
package com.app.lock.ui.set

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.bootstrap.AppBootstrap
import app.lock.data.DbHelper
import app.storage.MmkvHolder
import app.cookie.ApiClientHolder
import com.app.lib_base.base.Ktx
import com.app.lib_base.util.CacheUtil
import com.app.lib_base.util.ImageFileCropEngine
import com.app.lock.app.App
import com.app.lock.db.table.ModeBean
import com.app.lock.db.table.SettingBean
import com.app.lock.ui.login.act.LoginActivity
import com.app.lock.ui.main.act.MainActivity
import com.app.lock.ui.set.act.EditUserActivity
import com.app.lock.ui.set.act.EditUserPermissionListener
import com.app.lock.ui.set.act.VipActivity
import com.app.lock.ui.set.dialog.PayWayDialog
import com.app.lock.ui.set.frg.SetFragment
import com.app.lock.ui.web.WebActivity
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/** The screens the settings tab opens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreensTest {
    /**
     * The server is started once per class; base is kept so tests can build expected URLs and
     * settingsTab can point Retrofit at it again.
     */
    companion object {
        private lateinit var base: String

        @BeforeClass @JvmStatic fun startServer() {
            base = StandInServer.start()
            RetrofitUrlManager.getInstance().setGlobalDomain(base)
        }

        @AfterClass @JvmStatic fun stopServer() = StandInServer.stop()
    }

    /**
     * A getter, so each use fetches the repository from ApiClientHolder at the moment of the call.
     */
    private val api get() = ApiClientHolder.getApiRepository()

    /**
     * Runs before every test, under either application class, handing the current application to
     * Ktx and Utils.
     */
    @Before fun app() {
        val app = RuntimeEnvironment.getApplication()
        Ktx.app = app
        Utils.init(app)
    }

    /**
     * Requests an SMS code with type 2, reads back the code the server recorded for that number
     * and logs in with it, then caches the token and login flag; no uid is cached here.
     */
    private fun login(mobile: String) = runBlocking {
        api.sendSms(mobile, 2)
        val login = api.loginCode(mobile, StandInServer.lastSmsCode(mobile), 1, "device").data
        CacheUtil.setToken(login.login_token)
        CacheUtil.setIsLogin(true)
    }

    /** The settings tab as MainActivity hosts it (the tests run in the app's own App), for a freshly logged-in user whose mode is set. */
    private fun settingsTab(mobile: String): SetFragment {
        val app = RuntimeEnvironment.getApplication()
        // The static MMKV and database handles are cleared and re-opened for the current
        // application before any rows are seeded.
        MmkvHolder.mmkv = null
        MmkvHolder.init(app)
        DbHelper.daoSession = null
        AppBootstrap.initDatabase(app)
        // Set again after the resets so the login below goes to base.
        RetrofitUrlManager.getInstance().setGlobalDomain(base)
        // Logs in like login, but keeps the returned uid as a string for the cache, the MMKV keys
        // and the seeded rows.
        val uid = runBlocking {
            api.sendSms(mobile, 2)
            api.loginCode(mobile, StandInServer.lastSmsCode(mobile), 1, "device").data
        }.let { CacheUtil.setToken(it.login_token); CacheUtil.setIsLogin(true); it.uid.toString() }
        CacheUtil.setUid(uid)
        MmkvHolder.mmkv!!.encode("cross_process_current_uid", uid)
        MmkvHolder.mmkv!!.encode("isSetMode", true)
        MmkvHolder.mmkv!!.encode("setModeUserId", uid)
        // The inserted mode is marked set with ban id b1, and its row id becomes the setting row's
        // lock mode id.
        val modeId = DbHelper.getModeBeanDao().insert(ModeBean(null, "学习模式", "b1", true, uid, 1))
        DbHelper.getSettingBeanDao().insert(SettingBean(null, uid, false, modeId))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // tabMine shows the settings tab; after idling, the SetFragment is picked out of
        // MainActivity's fragments by type.
        main.mDatabind.tabMine.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.fragments.first { it is SetFragment } as SetFragment
    }

    /**
     * Checks before sleeping, so a condition already true returns at once; otherwise it sleeps 20
     * ms, idles the main looper and fails once 10 s of wall time have passed.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string, or null; it
     * finds the crop screen's button, which has no binding here.
     */
    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test fun vipListShowsAndPayingIsAnsweredUnpaid() {
        login("13900000001")
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        // Both the adapter rows and tvTips fill from the server reply, so both are awaited.
        waitFor("the VIP list") { vip.mAdapter.itemCount > 0 && vip.mDatabind.tvTips.text.isNotEmpty() }
        assertTrue(vip.mDatabind.tvTips.text.startsWith("到期后续费最低仅需"))

        vip.mDatabind.tvPay.performClick()
        // Paying before any plan is chosen is refused with a toast.
        assertEquals("请选择会员套餐", ShadowToast.getTextOfLatestToast())
        // Measured and laid out by hand so the first row exists as a child view that can be
        // clicked.
        vip.mDatabind.rvContainer.measure(0, 0)
        vip.mDatabind.rvContainer.layout(0, 0, 1000, 1000)
        vip.mDatabind.rvContainer.getChildAt(0).performClick()
        vip.mDatabind.tvPay.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = vip.supportFragmentManager.findFragmentByTag("支付方式") as PayWayDialog
        // radioButton2 picks a payment way; the server answers unpaid, so the toast appears and
        // is_member stays 0.
        dialog.mBinding.radioButton2.performClick()
        waitFor("the payment answer") { ShadowToast.getTextOfLatestToast() == "支付未完成，订单未支付" }
        assertEquals(0, runBlocking { api.getUserInfo().data.is_member })
    }

    @Test fun webPageShowsItsTitleAndAnswersTheFileChooser() {
        val url = "$base/index/index/page_show?id=10"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("URL", url).putExtra("TITLE", "关于我们")
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("关于我们", web.mDatabind.tvTitle.text.toString())
        // The URL and TITLE extras reach the title bar and the WebView unchanged.
        assertEquals(url, shadowOf(web.mDatabind.webview).lastLoadedUrl)

        var answer: Array<Uri>? = null
        // Minimal chooser parameters for one image; createIntent returns a GET_CONTENT intent for
        // images.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        shadowOf(web.mDatabind.webview).webChromeClient!!
            .onShowFileChooser(web.mDatabind.webview, ValueCallback { answer = it }, params)
        val picked = Uri.parse("content://media/external/images/media/7")
        // The activity the chooser started for a result is answered RESULT_OK with picked as its
        // data, and the callback must receive exactly that one Uri.
        shadowOf(web).receiveResult(shadowOf(web).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals(listOf(picked), answer?.toList())
    }

    @Test fun pickedAvatarIsCroppedUploadedAndSaved() {
        login("13900000002")
        val app = RuntimeEnvironment.getApplication()
        val edit = Robolectric.buildActivity(EditUserActivity::class.java).setup().get()
        // The account field fills from the user info reply.
        waitFor("the user") { edit.mDatabind.etAccount.text.toString() == "13900000002" }

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // PictureSelector ignores taps 600 ms after boot
        edit.mDatabind.ivHead.performClick()
        // Tapping the avatar opens a PictureSelector screen.
        assertTrue(shadowOf(edit).nextStartedActivity.component!!.className.startsWith("com.luck.picture.lib"))

        // PictureSelector hands the picked image to the app's crop engine, which opens the crop screen
        val picked = File(app.cacheDir, "picked.png")
        // A 300 by 200 PNG is written to serve as the picked image.
        picked.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val cropped = File(app.cacheDir, "cropped.png")
        // An empty fragment attached to the activity hosts the crop start, so the crop intent is
        // recorded as started by the activity.
        val host = Fragment()
        edit.supportFragmentManager.beginTransaction().add(host, "picker").commitNow()
        ImageFileCropEngine().onStartCrop(host, Uri.fromFile(picked), Uri.fromFile(cropped), arrayListOf(picked.path), 69)
        val cropIntent = shadowOf(edit).nextStartedActivityForResult.intent
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropIntent).setup().get()
        // Tapping the text 完成 on the crop screen must finish it with RESULT_OK and cropped as the
        // output Uri.
        findText(crop.window.decorView, "完成")!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        assertEquals(Uri.fromFile(cropped), UCrop.getOutput(shadowOf(crop).resultIntent))

        // The listener receives a LocalMedia whose realPath is the cropped file.
        EditUserPermissionListener(edit).onResult(arrayListOf(LocalMedia().apply { realPath = cropped.path }))
        edit.mDatabind.etName.setText("小明")
        edit.mDatabind.tvOk.performClick()
        // Saving must finish the activity; the server then reports the new nick name and a
        // head_pic under base/uploads.
        waitFor("the saved profile") { edit.isFinishing }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        val user = runBlocking { api.getUserInfo().data }
        assertEquals("小明", user.nick_name)
        assertTrue(user.head_pic.startsWith("$base/uploads/"))
    }

    /**
     * App as the application, unlike the class default, so MainActivity runs in the app's own
     * application class.
     */
    @Config(application = App::class)
    @Test fun settingsTabShowsTheProfileFromTheServer() {
        val set = settingsTab("13900000003")
        // A new user's name ends in the mobile's last four digits: 13900000003 is shown as 用户0003.
        waitFor("the profile") { set.mDatabind.tvUserName.text.toString() == "用户0003" }
        assertEquals("账号：13900000003", set.mDatabind.tvAccount.text.toString())
        assertEquals("3次", set.mDatabind.tvSetNum.text.toString())
        assertEquals("去订阅", set.mDatabind.tvVipBtn.text.toString())
        // About opens WebActivity with page id 10 on the server and the same title as the web page
        // test.
        set.mDatabind.tvAbout.performClick()
        val about = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val web = Robolectric.buildActivity(WebActivity::class.java, about).setup().get()
        assertEquals("关于我们", web.mDatabind.tvTitle.text.toString())
        assertEquals("$base/index/index/page_show?id=10", shadowOf(web.mDatabind.webview).lastLoadedUrl)
    }

    @Config(application = App::class)
    @Test fun emergencySwitchIsRefusedUnderParentalModeAndParentalSwitchWhileLocked() {
        val b = settingsTab("13900000004").mDatabind
        // With parental mode off, turning the emergency switch on is accepted and stored in MMKV.
        b.tvSetSwitch.performClick()
        assertTrue(MmkvHolder.mmkv!!.decodeBool("emergencySwitch", false))
        b.tvParentsSwitch.performClick() // parental on turns emergency off
        assertTrue(b.tvParentsSwitch.isSelected)
        assertFalse(b.tvSetSwitch.isSelected || MmkvHolder.mmkv!!.decodeBool("emergencySwitch", true))
        // With parental mode on, the emergency switch is refused and stays off.
        b.tvSetSwitch.performClick()
        assertEquals("严格模式已开启，无法打开紧急开关", ShadowToast.getTextOfLatestToast())
        assertFalse(b.tvSetSwitch.isSelected)

        // With the setting's open flag set, tapping parental mode again is refused and
        // parentalSwitch stays true in MMKV.
        DbHelper.updateSettingOpen(true)
        b.tvParentsSwitch.performClick()
        assertEquals("APP封禁管控中，请先解除封禁", ShadowToast.getTextOfLatestToast())
        assertTrue(MmkvHolder.mmkv!!.decodeBool("parentalSwitch", false))
    }

    @Config(application = App::class)
    @Test fun signOutIsRefusedWhileLockedAndOtherwiseLandsOnLogin() {
        val set = settingsTab("13900000005")
        val app = RuntimeEnvironment.getApplication()
        // While the open flag is set, sign-out only shows a toast and starts no activity.
        DbHelper.updateSettingOpen(true)
        set.mDatabind.tvSignOut.performClick()
        assertEquals("APP封禁管控中，请先解除封禁", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).peekNextStartedActivity())

        // Once the flag is cleared, sign-out starts LoginActivity and clears the login flag.
        DbHelper.updateSettingOpen(false)
        set.mDatabind.tvSignOut.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(CacheUtil.isLogin())
    }
}
