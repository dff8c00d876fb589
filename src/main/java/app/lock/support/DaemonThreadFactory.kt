/*
 * Looks up the directory path for a media choose mode through the picture library's FileDirMap.
 */
package app.lock.support

import android.content.Context
import com.luck.picture.lib.utils.FileDirMap

object DaemonThreadFactory {

    /**
     * 按选择类型（图片、视频、音频）返回应用内的媒体目录。
     */
    @JvmStatic
    fun getDirectoryPath(chooseMode: Int, context: Context): String {
        return FileDirMap.getFileDirPath(context, chooseMode)
    }
}
