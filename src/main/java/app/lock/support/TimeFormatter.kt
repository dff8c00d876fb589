/*
 * Builds timestamped file names through the picture library and formats millisecond durations as
 * minutes and seconds.
 */
package app.lock.support

import com.luck.picture.lib.utils.DateUtils
import java.util.Locale

object TimeFormatter {

    /**
     * 以前缀加当前时间生成文件名，如 IMG_20240101120000123。
     */
    @JvmStatic
    fun formatName(prefix: String): String {
        return DateUtils.getCreateFileName(prefix)
    }

    /**
     * 毫秒转为 mm:ss。
     */
    @JvmStatic
    fun format(ms: Long): String {
        val totalSeconds = ms / 1000
        // Integer division drops the leftover milliseconds, so 125999 ms becomes 125 s and shows
        // as 02:05.
        return String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
    }
}
