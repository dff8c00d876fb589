/*
 * OkHttp callback that links one call to a RequestHandler and its request id. Cancellation, failed
 * validation, transport errors and any exception from validating or parsing are all routed to the
 * dispatcher's notifyFailure. A good response is parsed on the callback thread, then onResponse
 * and onAfter run in that order on the dispatcher's executor.
 */
package app.network;


import java.io.IOException;

import http.RequestHandler;
import executor.TaskExecutors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class CallResponseHandler implements Callback
{
    public final CallDispatcher dispatcher;
    public final RequestHandler request;
    public final int requestId;

    public CallResponseHandler(CallDispatcher dispatcher, RequestHandler request, int requestId) {
        this.dispatcher = dispatcher;
        this.request = request;
        this.requestId = requestId;
    }

    @Override
    public final void onFailure(Call call, IOException e)
    {
        dispatcher.notifyFailure(call, e, request, requestId);
    }

    @Override
    public final void onResponse(Call call, Response response)
    {
        try
        {
            // A response that arrives after the call was canceled is still reported as a failure.
            if (call.isCanceled())
            {
                dispatcher.notifyFailure(call, new IOException("Canceled!"), request, requestId);
                return;
            }
            if (!request.validateReponse(response, requestId))
            {
                dispatcher.notifyFailure(call, new IOException("request failed , reponse's code is : " + response.code()), request, requestId);
                return;
            }

            // Parsing must finish reading the body here, because the finally block closes it
            // before the queued task runs.
            Object result = request.parseNetworkResponse(response, requestId);
            ((TaskExecutors) dispatcher.second).executor().execute(() -> {
                request.onResponse(result, requestId);
                request.onAfter(requestId);
            });
        }
        catch (Exception e)
        {
            dispatcher.notifyFailure(call, e, request, requestId);
        }
        finally
        {
            // The body is closed on every path, including early returns and exceptions.
            if (response.body() != null)
            {
                response.body().close();
            }
        }
    }
}
