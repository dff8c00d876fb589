/*
 * Request error kinds, each pairing a numeric code with a user-facing message; only UNKNOWN (1000)
 * exists.
 */
package app.network;

// 请求错误类型：错误码与提示
public enum ApiError {
    UNKNOWN(1000, "请求失败，请稍后再试");

    private final int code;
    private final String msg;

    ApiError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
