package app.network;

public final class ApiException extends Exception {
    private int errCode;
    private String errorLog;
    private String errorMsg;
    private Throwable throwable;

    public ApiException(int i, String str, String str2, int i2) {
        super(str);
        // Bit 4 of the mask replaces the log with an empty one.
        if ((i2 & 4) != 0) {
            str2 = "";
        }
        this.errorMsg = (str == null) ? "请求失败，请稍后再试" : str;
        this.errCode = i;
        this.errorLog = (str2 == null) ? this.errorMsg : str2;
        this.throwable = null;
    }

    public ApiException(GuideClickListener error, Throwable th) {
        this.errCode = error.getCode();
        this.errorMsg = error.getMsg();
        this.errorLog = th.getMessage();
        this.throwable = th;
    }

    public final String getErrorMsg() {
        return this.errorMsg;
    }
}
