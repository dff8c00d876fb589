/*
 * An OkHttp interceptor that passes each request on unchanged and returns the chain's response as
 * is.
 */
package filter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ChainFilterInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
