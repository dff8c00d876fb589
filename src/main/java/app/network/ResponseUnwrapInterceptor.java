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
    public final Lazy gson = LazyKt.lazy(DependencyProvider.gson);

    @Override
    public Response intercept(Chain chain) throws IOException {
        PlatformHelper.checkParameterNotNull(chain, "chain");
        Request request = chain.request();
        Response proceed = chain.proceed(request);
        if (proceed.body() != null) {
            PlatformHelper.requireNotNull(proceed.body());
            if (proceed.body().contentType() != null) {
                PlatformHelper.requireNotNull(proceed.body());
                MediaType contentType = proceed.body().contentType();
                PlatformHelper.requireNotNull(proceed.body());
                String string = proceed.body().string();
                ResponseBody create = ResponseBody.Companion.create(string, contentType);
                try {
                    ((Gson) this.gson.getValue()).fromJson(string, ApiResponse.class).getCode();
                    proceed = proceed.newBuilder().body(create).build();
                } catch (Exception unused) {
                    proceed = proceed.newBuilder().body(create).build();
                }
            }
        }
        return proceed;
    }
}
