/*
 * Abstract view of a server reply as code, data, message and success flag.
 */
package app.network;

public abstract class BaseResponse {
    public abstract int getResponseCode();

    public abstract Object getResponseData();

    public abstract String getResponseMsg();

    public abstract boolean isSucces();
}
