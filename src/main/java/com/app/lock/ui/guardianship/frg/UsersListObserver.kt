/*
 * Picks the first received user as the active one, shows their name, saves uid and name to MMKV
 * and requests that user's three data sets. An empty list changes nothing.
 */
package com.app.lock.ui.guardianship.frg

import com.app.lock.model.SwitchUserBean
import app.storage.MmkvHolder

class UsersListObserver(
    private val fragment: GuardianshipFragment,
): Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        (value as ArrayList<*>).let {
            if(it.size > 0) {
                fragment.mDatabind.tvSwitchUser.text = (it[0] as SwitchUserBean).user_name
                fragment.uid = (it[0]as SwitchUserBean).uid
                // Saves under the keys the fragment reads when it is created and in lazyLoadData,
                // so the choice survives restarts.
                MmkvHolder.mmkv?.encode("guardianshipUid", fragment.uid)
                MmkvHolder.mmkv?.encode("guardianshipUserName", (it[0]as SwitchUserBean).user_name)
                fragment.mViewModel.get_app_ban_last_info(fragment.uid)
                fragment.mViewModel.get_usage_record(fragment.uid)//使用记录
                fragment.mViewModel.get_user_use_info(fragment.uid)//当日使用信息
            }
        }
    }
}
