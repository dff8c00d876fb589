/*
 * Signs a request by hashing its timestamp string to an MD5 hex string.
 */
package app.network;

import com.blankj.utilcode.util.EncryptUtils;

public final class RequestSign {
    private RequestSign() {
    }

    // 请求签名：时间戳的 MD5
    public static String sign(String timestamp) {
        return EncryptUtils.encryptMD5ToString(timestamp);
    }
}
