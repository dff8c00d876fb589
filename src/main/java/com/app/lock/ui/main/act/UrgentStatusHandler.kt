/*
 * Acts on the urgent-use count. Status 1 shows an unlocking loader and runs MainRunnable(activity,
 * 5) on a new thread. Any other status shows a toast saying the uses are exhausted, then shows the
 * cached or newly created NfcDialog at the bottom.
 */
package com.app.lock.ui.main.act

import android.view.Gravity
import com.app.lib_base.ext.showToast
import com.app.lock.model.UserIsUrgentBean
import app.dialog.NfcDialog

// 紧急功能次数是否用完
class UrgentStatusHandler(
    private val activity: MainActivity
) : Function1<UserIsUrgentBean, Unit> {
    override fun invoke(it: UserIsUrgentBean) {
        if (it.status == 1) {
            activity.showLoading("解锁中...")
            Thread(MainRunnable(activity, 5)).start()
        } else {
            showToast("紧急开关次数已用完")
            (activity.dialog ?: NfcDialog(activity).also { activity.dialog = it })
                .apply {
                    window?.setGravity(Gravity.BOTTOM)
                    updateTitle()
                }.show()
        }
    }
}
