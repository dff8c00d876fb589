/*
 * Reads each typed response body in full and re-wraps it in a new body, so later readers still get
 * the content. Bodies with no content type pass through unchanged. The text is test-parsed as an
 * ApiResponse, but a successful parse and a failed one yield the same rebuilt response.
 */
package app.network;

import app.cookie.DependencyProvider;
import app.lock.support.PlatformHelper;

import com.app.lib_base.model.ApiResponse;
import com.google.gson.Gson;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseUnwrapInterceptor implements Interceptor {
    /**
     * Each interceptor instance gets its own lazily built Gson from the provider.
     */
    public final Lazy gson = LazyKt.lazy(DependencyProvider.gson);

    @Override
    public Response intercept(Chain chain) throws IOException {
        PlatformHelper.checkParameterNotNull(chain, "chain");
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (response.body() != null) {
            PlatformHelper.requireNotNull(response.body());
            if (response.body().contentType() != null) {
                PlatformHelper.requireNotNull(response.body());
                MediaType contentType = response.body().contentType();
                PlatformHelper.requireNotNull(response.body());
                // string() consumes and closes the original body, so the response must not be
                // returned with that body afterwards.
                String string = response.body().string();
                // Keeps the original media type so downstream converters see the same charset and
                // type.
                ResponseBody body = ResponseBody.Companion.create(string, contentType);
                try {
                    ((Gson) this.gson.getValue()).fromJson(string, ApiResponse.class).getCode();
                    response = response.newBuilder().body(body).build();
                } catch (Exception unused) {
                    response = response.newBuilder().body(body).build();
                }
            }
        }
        return response;
    }
}
