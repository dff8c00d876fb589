/*
 * Signs every outgoing request with a seconds timestamp. When the user is logged in, it also puts
 * the stored token into the query.
 */
package app.network;


import app.lock.support.PlatformHelper;

import com.app.lib_base.util.CacheUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        PlatformHelper.checkParameterNotNull(chain, "chain");
        chain.request().newBuilder();
        Request request = chain.request();
        // Whole seconds since the epoch, so 12345678 ms becomes "12345".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        CacheUtil util = CacheUtil.INSTANCE;
        HttpUrl httpUrl;
        if (util.isLogin()) {
            // Removing before adding leaves exactly one login_token, even if the caller already
            // passed one.
            HttpUrl build = request.url().newBuilder().removeAllQueryParameters("login_token").addQueryParameter("login_token", util.getToken()).build();
            // The same timestamp string is signed and also sent as a header, so both values match.
            Request.Builder newBuilder = request.newBuilder().addHeader("app-sign", RequestSign.sign(timestamp));
            return chain.proceed(newBuilder.addHeader("timestamp", timestamp).url(build).build());
        } else {
            // Logged-out requests keep their URL unchanged and get only the two headers.
            httpUrl = request.url().newBuilder().build();
            Request.Builder newBuilder = request.newBuilder().addHeader("app-sign", RequestSign.sign(timestamp));
            return chain.proceed(newBuilder.addHeader("timestamp", timestamp).url(httpUrl).build());
        }
    }
}
