// Stand-in for me.jessyan:retrofit-url-manager (not served here): a small stand-in written from the app's calls
// (RetrofitUrlManager.getInstance().with(OkHttpClient.Builder)). Like the library, with() adds an interceptor
// that sends every request to the global domain once one is set (scheme, host and port replaced, the domain's
// path put before the request's). setGlobalDomain is how a run or test points the app at the stand-in server.
package me.jessyan.retrofiturlmanager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private volatile HttpUrl globalDomain;

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    public Request processRequest(Request request) {
        HttpUrl domain = globalDomain;
        if (domain == null) return request;
        HttpUrl url = request.url();
        HttpUrl.Builder builder = url.newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port());
        List<String> segments = new ArrayList<>();
        for (String s : domain.encodedPathSegments()) if (!s.isEmpty()) segments.add(s);
        segments.addAll(url.encodedPathSegments());
        builder.encodedPath("/" + String.join("/", segments));
        return request.newBuilder().url(builder.build()).build();
    }

    public void setGlobalDomain(String globalDomain) {
        this.globalDomain = globalDomain == null ? null : HttpUrl.get(globalDomain);
    }

    public HttpUrl getGlobalDomain() {
        return globalDomain;
    }
}
