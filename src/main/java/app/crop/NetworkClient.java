/*
 * Process-wide singleton holding one OkHttpClient, which stays null until a caller assigns it.
 */
package app.crop;

import okhttp3.OkHttpClient;

public final class NetworkClient {
    public static final NetworkClient INSTANCE = new NetworkClient();

    /* 全局 OkHttpClient */
    public OkHttpClient client;
}
