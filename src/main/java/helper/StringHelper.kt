/*
 * Stateless string helpers; isSpace is also true for an empty string, because all() holds when
 * there are no characters.
 */
package helper

/**
 * 字符串工具：空白判断与进程信息日志行。
 */
object StringHelper {

    /** 与 blankj StringUtils.isSpace 相同：null 或全为空白字符时为 true */
    @JvmStatic
    fun isSpace(s: String?): Boolean = s == null || s.all { Character.isWhitespace(it) }

    /**
     * Example: ("main", "10086", true, 123) gives "[PROCESS] main pid=123 uid=10086
     * isAppLockEnabled=true".
     */
    @JvmStatic
    fun formatProcessInfo(process: String, uid: String, lockEnabled: Boolean, pid: Int): String =
        "[PROCESS] $process pid=$pid uid=$uid isAppLockEnabled=$lockEnabled"
}
