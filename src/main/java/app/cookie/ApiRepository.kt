/*
 * Declares the backend calls as Retrofit suspend functions, grouped into system and login, user,
 * usage, guardian and member paths. Each returns the response body parsed into ApiResponse with a
 * bean type as its data, and calls typed Any? leave the data untyped. Because they are suspend
 * functions returning the body, a non-2xx status throws HttpException and a network failure throws
 * IOException in the calling coroutine. @Query values go into the URL, @Field values into a
 * form-encoded body, and @Part values into a multipart body.
 */
package app.cookie

import com.app.lib_base.model.ApiResponse
import com.app.lib_base.model.ConfigBean
import com.app.lib_base.model.Login
import com.app.lib_base.model.MemberProductListBean
import com.app.lib_base.model.UserInfo
import com.app.lib_base.model.VersionBean
import com.app.lock.model.AddUserAppBean
import com.app.lock.model.MsgListBean
import com.app.lock.model.QuestionnaireOneBean
import com.app.lock.model.QuestionnaireResultBean
import com.app.lock.model.SwitchUserBean
import com.app.lock.model.UserAppBanBean
import com.app.lock.model.UserAppBanInfoBean
import com.app.lock.model.UserIsUrgentBean
import com.app.lock.model.UserUsageBean
import com.app.lock.model.UserUsageRecordBean
import com.app.lock.model.UserUsageTimeBean
import com.app.lock.model.UserUseInfoBean
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * 后台接口（Retrofit，基础地址 …/api/）。登录后 AuthInterceptor 为每个请求带上 login_token。
 */
interface ApiRepository {
    // ---- 系统、登录、问卷
    @GET("api/get_system_base_config")
    suspend fun getSystemConfig(@Query("app_version") app_version: String, @Query("type") type: String): ApiResponse<ConfigBean>

    /**
     * This uses the same path as the overload above but sends no query parameters and parses the
     * body as VersionBean instead of ConfigBean; Kotlin picks between them by argument count.
     */
    @GET("api/get_system_base_config")
    suspend fun getSystemConfig(): ApiResponse<VersionBean>

    /**
     * mobile and type go into the query string, so they appear in the request URL.
     */
    @GET("api/send_sms")
    suspend fun sendSms(@Query("mobile") mobile: String, @Query("type") type: Int): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("api/login_code")
    suspend fun loginCode(
        @Field("user_name") user_name: String,
        @Field("sms_code") sms_code: String,
        @Field("type") type: Int,
        @Field("device_id") device_id: String
    ): ApiResponse<Login>

    @GET("api/get_questionnaire")
    suspend fun getQuestionnaire(): ApiResponse<QuestionnaireOneBean>

    /**
     * All four ids are sent as strings, so numeric ids must be converted by the caller.
     */
    @FormUrlEncoded
    @POST("api/submit_questionnaire")
    suspend fun submitAQuestionnaire(
        @Field("app_id") app_id: String,
        @Field("age_id") age_id: String,
        @Field("career_id") career_id: String,
        @Field("phone_usage_id") phone_usage_id: String
    ): ApiResponse<QuestionnaireResultBean>

    // ---- 用户
    @FormUrlEncoded
    @POST("user/submit_types_comment")
    suspend fun submitTypesComment(@Field("types") types: String, @Field("comment") comment: String): ApiResponse<Login>

    @GET("user/get_user_info")
    suspend fun getUserInfo(): ApiResponse<UserInfo>

    /**
     * Each element of list becomes one part of the multipart body, and the response data is the
     * list of strings the server returns.
     */
    @Multipart
    @POST("upload/img_upload")
    suspend fun uploadImages(@Part list: List<MultipartBody.Part>): ApiResponse<ArrayList<String>>

    @FormUrlEncoded
    @POST("user/modify_user_info")
    suspend fun modifyUserInfo(
        @Field("head_pic") head_pic: String,
        @Field("nick_name") nick_name: String,
        @Field("user_name") user_name: String
    ): ApiResponse<Any?>

    /**
     * A POST with no fields or parts, so it declares no form body.
     */
    @POST("user/cancel_account")
    suspend fun cancelAccount(): ApiResponse<Any?>

    // ---- 模式、专注、使用记录
    @FormUrlEncoded
    @POST("usage/add_user_app_ban")
    suspend fun submitBannedApps(@Field("type") type: Int, @Field("content") content: String): ApiResponse<AddUserAppBean>

    @FormUrlEncoded
    @POST("usage/user_start_usage")
    suspend fun banMode(@Field("ban_id") ban_id: String, @Field("mode_id") mode_id: Int): ApiResponse<UserUsageBean>

    /**
     * Both values are strings, so the caller chooses their format.
     */
    @FormUrlEncoded
    @POST("usage/user_end_usage")
    suspend fun userEndUsage(@Field("screen_use_time") screen_use_time: String, @Field("urgent") urgent: String): ApiResponse<Any?>

    @GET("usage/user_is_urgent")
    suspend fun fetchData(): ApiResponse<UserIsUrgentBean>

    @FormUrlEncoded
    @POST("usage/add_usage_record")
    suspend fun saveFocusRecord(
        @Field("app_key") app_key: String,
        @Field("app_name") app_name: String,
        @Field("duration") duration: String
    ): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("usage/add_screen_use_time")
    suspend fun addScreenUseTime(@Field("duration") duration: String): ApiResponse<Any?>

    /**
     * uid is a query parameter here, while get_user_usage_record and get_user_usage_time below
     * take none.
     */
    @GET("usage/get_usage_record")
    suspend fun getUsageRecord(@Query("uid") uid: String): ApiResponse<ArrayList<UserAppBanBean>>

    @GET("usage/get_app_ban_last_info")
    suspend fun getAppBanLastInfo(@Query("uid") uid: String): ApiResponse<UserAppBanInfoBean>

    @GET("usage/get_user_use_info")
    suspend fun getUserUseInfo(@Query("uid") uid: String): ApiResponse<UserUseInfoBean>

    @GET("usage/get_user_usage_record")
    suspend fun getUserUsageRecord(): ApiResponse<ArrayList<UserUsageRecordBean>>

    @GET("usage/get_user_usage_time")
    suspend fun getUserUsageTime(): ApiResponse<UserUsageTimeBean>

    // ---- 监护
    @FormUrlEncoded
    @POST("guardian/guardian_apply")
    suspend fun guardianApply(@Field("to_uid") to_uid: String, @Field("type") type: Int): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("guardian/guardian_deal_apply")
    suspend fun guardianDealApply(@Field("id") id: String, @Field("status") status: Int): ApiResponse<Any?>

    @GET("guardian/get_user_message_list")
    suspend fun getUserMessageList(): ApiResponse<MsgListBean>

    @GET("guardian/get_use_user_list")
    suspend fun getUseUserList(): ApiResponse<ArrayList<SwitchUserBean>>

    // ---- 会员
    @GET("member/vip_list")
    suspend fun vipList(): ApiResponse<ArrayList<MemberProductListBean>>

    /**
     * pay_type is an Int and is sent in the form body as its decimal text.
     */
    @FormUrlEncoded
    @POST("member/pay_member")
    suspend fun payMember(@Field("mid") mid: String, @Field("pay_type") pay_type: Int): ApiResponse<Any?>
}
