/*
 * Returns 0 both when the key is absent and when mmkv is null.
 */
package app.focus

import app.storage.MmkvHolder

/**
 * 专注（锁机）开始时间，MMKV key "startTime"；未开始时为 0。
 */
object FocusTimer {
    @JvmStatic
    fun getStartTime(): Long = MmkvHolder.mmkv?.decodeLong("startTime", 0L) ?: 0L
}
