/*
 * Builds Retrofit service proxies through a fixed sequence of steps. A fresh OkHttp builder is
 * first registered with RetrofitUrlManager, then configured by the subclass and built. The
 * resulting client goes into a Retrofit builder with a fixed base URL, which the subclass also
 * configures before the proxy for the given interface is created. Each call builds a new client.
 */
package app.network;

import app.lock.support.PlatformHelper;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class RetrofitFactory {
    public abstract OkHttpClient.Builder configureClient(OkHttpClient.Builder builder);

    public abstract Retrofit.Builder configureRetrofit(Retrofit.Builder builder);

    public final Object createService(Class clazz) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://203.0.113.10:566/api/");
        // Wrapped before subclass configuration, so the subclass's interceptors are added after
        // the URL manager's.
        OkHttpClient.Builder client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder());
        PlatformHelper.requireNotNull(client);
        Retrofit.Builder retrofit = builder.client(configureClient(client).build());
        PlatformHelper.requireNotNull(retrofit);
        return configureRetrofit(retrofit).build().create(clazz);
    }
}
