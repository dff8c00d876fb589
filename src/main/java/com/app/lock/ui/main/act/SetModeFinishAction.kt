/*
 * After a mode is saved, stores the isSetMode flag and the current uid in MMKV, skipping both
 * writes when mmkv is null. It then finishes or navigates according to the first entry check that
 * matches.
 */
package com.app.lock.ui.main.act

import com.app.lib_base.util.CacheUtil
import app.storage.MmkvHolder

// 记录已设置模式及设置者，再按入口类型结束或跳转
class SetModeFinishAction(private val activity: BannedAppActivity) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        MmkvHolder.mmkv?.encode("isSetMode", true)
        val uid = CacheUtil.getUid()
        MmkvHolder.mmkv?.encode("setModeUserId", uid)
        when {
            activity.isEditModeEntry() -> activity.finish()
            activity.isInitialSetupEntry() -> {
                activity.navigateToMain()
                activity.finishAffinity()
            }
            activity.isHomeCreateEntry() -> activity.finishAffinity()
            else -> activity.navigateToMain()
        }
    }
}
