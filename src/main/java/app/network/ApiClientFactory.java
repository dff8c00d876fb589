/*
 * Supplies the concrete OkHttp and Retrofit setup used by the base factory. configureClient adds a
 * disk cache, a persistent cookie jar, four interceptors and timeouts, and configureRetrofit adds
 * a Gson converter. The cookie jar and a shared instance are built lazily by their providers.
 */
package app.network;

import app.base.AppContext;
import app.cookie.DependencyProvider;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.google.gson.GsonBuilder;

import filter.ChainFilterInterceptor;

import interceptor.ClientInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClientFactory extends RetrofitFactory {
    /**
     * Built by the provider on the first getValue() call, then reused by every later caller.
     */
    public static final Lazy lazyInstance = LazyKt.lazy(DependencyProvider.client);

    public final Lazy cookieJar = LazyKt.lazy(DependencyProvider.cookieJar);

    @Override
    public final OkHttpClient.Builder configureClient(OkHttpClient.Builder builder) {
        // 10485760 bytes is 10 * 1024 * 1024, a 10 MiB response cache in a subfolder of the app
        // cache directory.
        builder.cache(new Cache(new File(AppContext.get().getCacheDir(), "cxk_cache"), 10485760));
        builder.cookieJar((PersistentCookieJar) this.cookieJar.getValue());
        // OkHttp runs application interceptors in the order they were added, so AuthInterceptor
        // adds the signature before the other three see the request.
        builder.addInterceptor(new AuthInterceptor());
        builder.addInterceptor(new ClientInterceptor());
        builder.addInterceptor(new ResponseUnwrapInterceptor());
        builder.addInterceptor(new ChainFilterInterceptor());
        // Connection setup may take up to 10 seconds, while each read or write may stall for at
        // most 5 seconds.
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
