/*
 * Reacts to each lock-state change on the home screen. The emergency switch is shown only when the
 * stored emergencySwitch flag and MmkvHolder's emergency mode are both true. The tips text
 * changes, the state is saved through DbHelper, and HomeFragment redraws its background.
 */
package com.app.lock.ui.home.fragment

import app.bootstrap.AppBootstrap
import app.lock.data.DbHelper
import app.storage.MmkvHolder
import com.app.lib_base.ext.view.visibleOrGone
import com.blankj.utilcode.util.LogUtils

/** 状态集合观察 */
class LockStateObserver(
    private val homeFragment: HomeFragment,
) : (Boolean) -> Unit {
    override fun invoke(lockState: Boolean) {
        LogUtils.d("HomeFragment", "[lockStateLiveData] value=$lockState, mmkv=${MmkvHolder.isEmergencyMode()}")
        // 刷新“紧急封禁（小专块）”开关显示状态
        homeFragment.mDatabind?.tvSwitch?.let { tvSwitch ->
            var visible = false
            val legacyKeys = emptyArray<String>()
            val mmkv = MmkvHolder.mmkv
            if (mmkv != null) {
                var emergencySwitch: Boolean? = null
                // If emergencySwitch is missing, the first legacy key found is copied into it. If
                // none is found, the flag stays null.
                if (mmkv.containsKey("emergencySwitch")) {
                    emergencySwitch = mmkv.decodeBool("emergencySwitch", false)
                } else {
                    // 旧键迁移到 emergencySwitch
                    for (key in legacyKeys) {
                        if (mmkv.containsKey(key)) {
                            emergencySwitch = mmkv.decodeBool(key, false)
                            mmkv.encode("emergencySwitch", emergencySwitch)
                            break
                        }
                    }
                }
                // A null or false flag hides the switch. So does a true flag while emergency mode
                // is off.
                visible = emergencySwitch == true && MmkvHolder.isEmergencyMode()
            }
            tvSwitch.visibleOrGone(visible)
        }
        //显示文本
        val tvTips = homeFragment.mDatabind.tvTips
        // True shows the hint for releasing the lock, false the hint for starting it.
        tvTips.text = if (lockState) {
            "点击并触碰小专块解除封禁"
        } else {
            "长按或点击并触碰小专块开启封禁"
        }
        AppBootstrap.ensureInitialized()
        // The new state is saved before switchBg runs.
        DbHelper.updateSettingOpen(lockState)
        homeFragment.switchBg()
    }
}
