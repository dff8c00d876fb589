/*
 * Each getter reads its boolean key from the shared MMKV instance on every call, so no value is
 * cached here.
 */
package settings

import app.storage.MmkvHolder

/**
 * 引导流程与设置页开关在 MMKV 中的布尔状态；MMKV 未就绪时均为 false。
 */
object SetModeStore {
    @JvmStatic
    fun isQuestionnaireDone(): Boolean = MmkvHolder.mmkv?.decodeBool("IS_QUESTIONNAIRE", false) ?: false

    @JvmStatic
    fun isSetMode(): Boolean = MmkvHolder.mmkv?.decodeBool("isSetMode", false) ?: false

    /**
     * An alias for isSetMode: same key, same result.
     */
    @JvmStatic
    fun isModeSet(): Boolean = isSetMode()

    @JvmStatic
    fun isEmergencySwitchOn(): Boolean = MmkvHolder.mmkv?.decodeBool("emergencySwitch", false) ?: false

    @JvmStatic
    fun isParentalModeOn(): Boolean = MmkvHolder.mmkv?.decodeBool("parentalSwitch", false) ?: false
}
