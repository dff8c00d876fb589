/*
 * Opens SwitchUsersDialog with the current uid and the received users, or shows a toast when the
 * list is empty.
 */
package com.app.lock.ui.guardianship.frg

import com.app.lib_base.ext.showToast
import com.app.lock.ui.guardianship.dialog.SwitchUsersDialog
import com.app.lock.model.SwitchUserBean

class UseUserListObserver(
    private val fragment: GuardianshipFragment,
    ): Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        (value as ArrayList<*>).let {
            if (it.size>0) {
                // The unchecked cast assumes every element is a SwitchUserBean.
                SwitchUsersDialog(fragment.uid, it as ArrayList<SwitchUserBean>,GuardianshipListenerAdapter(fragment))
                    .show(fragment.childFragmentManager,"")
            }else {
                showToast("暂无关联数据")
            }
        }
    }
}
