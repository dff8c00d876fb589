/*
 * Carries a numeric error code, a user-facing message and a separate log text for a failed
 * request, optionally with the throwable that caused it.
 */
package app.network;

public final class ApiException extends Exception {
    private int errCode;
    private String errorLog;
    private String errorMsg;
    private Throwable throwable;

    public ApiException(int errCode, String errorMsg, String errorLog, int defaultsMask) {
        // The superclass keeps the raw message, so getMessage() can be null even when
        // getErrorMsg() holds the fallback text.
        super(errorMsg);
        // Bit 4 of the mask replaces the log with an empty one.
        if ((defaultsMask & 4) != 0) {
            errorLog = "";
        }
        this.errorMsg = (errorMsg == null) ? "请求失败，请稍后再试" : errorMsg;
        this.errCode = errCode;
        // A null log falls back to the resolved message, but a masked log is "" and stays empty.
        this.errorLog = (errorLog == null) ? this.errorMsg : errorLog;
        this.throwable = null;
    }

    /**
     * Requires a non-null throwable, whose message becomes the log text; getMessage() stays null
     * here.
     */
    public ApiException(ApiError error, Throwable throwable) {
        this.errCode = error.getCode();
        this.errorMsg = error.getMsg();
        this.errorLog = throwable.getMessage();
        this.throwable = throwable;
    }

    public final String getErrorMsg() {
        return this.errorMsg;
    }
}
