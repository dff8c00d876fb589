/*
 * Logs the mode as JSON. With a non-empty ban_id it shows the activity's NfcDialog at the bottom
 * with a refreshed title, creating the dialog and caching it on the activity on first use.
 * Otherwise a toast asks the user to set a mode.
 */
package com.app.lock.ui.main.act

import android.view.Gravity
import com.app.lib_base.ext.showToast
import com.app.lock.db.table.ModeBean
import app.dialog.NfcDialog
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

// 处理模式的禁用和状态
class ModeBanHandler(
    private val activity: MainActivity
) : Function1<ModeBean, Unit> {
    override fun invoke(it: ModeBean) {
        LogUtils.d(GsonUtils.toJson(it))
        if (!it.ban_id.isNullOrEmpty()) { //已设置过
            (activity.dialog ?: NfcDialog(activity).also { activity.dialog = it })
                .apply {
                    window?.setGravity(Gravity.BOTTOM)
                    updateTitle()
                }.show()
        } else {
            showToast("请先设置模式")
        }
    }
}
