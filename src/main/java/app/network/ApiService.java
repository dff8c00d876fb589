/*
 * Declares the Retrofit endpoints as coroutine-style calls. Each call takes a Continuation and
 * yields an ApiResponse wrapping the typed payload.
 */
package app.network;

import com.app.lib_base.model.ApiResponse;
import com.app.lib_base.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Sends mobile and type as query parameters.
     */
    @GET("api/send_sms")
    Object sendSms(@Query("mobile") String mobile, @Query("type") int type, Continuation<? super ApiResponse<Object>> continuation);

    /**
     * Each list element becomes one part of a multipart POST, and the reply holds a list of
     * strings.
     */
    @Multipart
    @POST("upload/img_upload")
    Object uploadImages(@Part List<MultipartBody.Part> list, Continuation<? super ApiResponse<ArrayList<String>>> continuation);

    @GET("user/get_user_info")
    Object getUserInfo(Continuation<? super ApiResponse<UserInfo>> continuation);
}
