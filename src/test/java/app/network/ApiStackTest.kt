package app.network

import app.cookie.ApiClientHolder
import com.app.lib_base.base.Ktx
import com.app.lib_base.util.CacheUtil
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.StandInServer

/** The app's Retrofit stack (ApiClientHolder -> ApiClientFactory, interceptors, cookie jar) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiStackTest {
    companion object {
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
    }

    private fun login(mobile: String) = runBlocking {
        assertEquals(200, api.sendSms(mobile, 2).code)
        val login = api.loginCode(mobile, StandInServer.lastSmsCode(mobile), 1, "device").data
        CacheUtil.setToken(login.login_token)
        CacheUtil.setIsLogin(true)
        login
    }

    @Test fun smsCodeThenLoginGivesTheUserAToken() = runBlocking {
        val login = login("13800000001")
        assertEquals("13800000001", login.user_name)
        assertEquals("13800000001", api.getUserInfo().data.user_name)
    }

    @Test fun wrongSmsCodeIsRefused() = runBlocking {
        api.sendSms("13800000002", 2)
        val reply = api.loginCode("13800000002", "not-it", 1, "device")
        assertEquals(400, reply.code)
        assertEquals("验证码错误", reply.msg)
    }

    @Test fun uploadedImageBecomesTheHeadPicture() = runBlocking {
        login("13800000003")
        val part = MultipartBody.Part.createFormData("file[]", "a.png", byteArrayOf(1, 2, 3).toRequestBody("image/png".toMediaType()))
        val url = api.uploadImages(listOf(part)).data[0]
        assertEquals(200, api.modifyUserInfo(url, "新昵称", "").code)
        val user = api.getUserInfo().data
        assertEquals(url, user.head_pic)
        assertEquals("新昵称", user.nick_name)
    }

    @Test fun guardianSeesTheAgreedUserInTheList() = runBlocking {
        login("13800000004")
        login("13800000005")
        assertEquals(200, api.guardianApply("13800000004", 1).code)
        login("13800000004")
        val apply = api.getUserMessageList().data.apply_list.single()
        assertEquals(200, api.guardianDealApply(apply.id, 2).code)
        login("13800000005")
        assertEquals(listOf("13800000004"), api.getUseUserList().data.map { it.user_name })
        assertTrue(api.getUserMessageList().data.massage_list.single().content.contains("同意"))
    }

    @Test fun payingIsAnsweredUnpaid() = runBlocking {
        login("13800000006")
        val mid = api.vipList().data[0].id
        val reply = api.payMember(mid, 1)
        assertEquals(402, reply.code)
        assertEquals(0, api.getUserInfo().data.is_member)
    }
}
