/*
 * Carries one failed request's call, exception and id, so CallDispatcher.notifyFailure can report
 * the error later on its executor thread rather than the caller's.
 */
package app.network;

import http.RequestHandler;

import okhttp3.Call;

final public class ErrorDelivery implements Runnable {
    final public RequestHandler request;
    final public Call call;
    final public Exception exception;
    final public int requestId;

    /**
     * Nothing is checked here; a null request only fails once run is called.
     */
    public ErrorDelivery(RequestHandler request, Call call, Exception exception, int requestId) {
        this.request = request;
        this.call = call;
        this.exception = exception;
        this.requestId = requestId;
    }

    @Override
    public final void run()
    {
        // onAfter follows onError; if onError throws, onAfter is skipped.
        request.onError(call, exception, requestId);
        request.onAfter(requestId);
    }
}
