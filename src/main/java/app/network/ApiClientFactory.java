package app.network;

import app.base.AppContext;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.google.gson.GsonBuilder;

import filter.ChainFilterInterceptor;

import interceptor.ClientInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClientFactory extends RetrofitFactory {
    public static final s3.d_2 lazyInstance = x2.a_2.C(ApiEndpoint.b);

    public final s3.i_2 cookieJar = new s3.i_2(ApiEndpoint.c);

    @Override
    public final OkHttpClient.Builder configureClient(OkHttpClient.Builder builder) {
        builder.cache(new Cache(new File(AppContext.get().getCacheDir(), "cxk_cache"), 10485760));
        builder.cookieJar((PersistentCookieJar) this.cookieJar.getValue());
        builder.addInterceptor(new AuthInterceptor());
        builder.addInterceptor(new ClientInterceptor());
        builder.addInterceptor(new ResponseUnwrapInterceptor());
        builder.addInterceptor(new ChainFilterInterceptor());
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(10, timeUnit);
        builder.readTimeout(5, timeUnit);
        builder.writeTimeout(5, timeUnit);
        return builder;
    }

    @Override
    public final Retrofit.Builder configureRetrofit(Retrofit.Builder builder) {
        builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()));
        return builder;
    }
}
