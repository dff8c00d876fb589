/*
 * Subclasses parse the response and deliver results or errors. By default a response is valid only
 * when its HTTP status is in the 2xx range, and onAfter does nothing unless it is overridden.
 */
package http;

import okhttp3.Call;
import okhttp3.Response;

// 请求回调：校验、解析响应，在回调线程上交付结果或错误
public abstract class RequestHandler {
    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    public abstract Object parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(Object response, int id);

    public void onAfter(int id) {
    }
}
