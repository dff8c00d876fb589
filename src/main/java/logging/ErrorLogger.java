/*
 * logError writes through appendMessage, so the caller's StringBuilder is changed in place; a null
 * exception message is appended as the text "null".
 */
package logging;

import android.util.Log;

/**
 * 日志小工具：拼接前缀、把异常信息追加到日志文本后输出。
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static String withPrefix(String prefix, String s) {
        return prefix + s;
    }

    public static String appendMessage(Throwable e, StringBuilder sb) {
        return sb.append(e.getMessage()).toString();
    }

    public static void logError(Throwable e, StringBuilder sb, String tag) {
        Log.e(tag, appendMessage(e, sb));
    }
}
