package com.app.lock.ui.main.act

import android.view.Gravity
import com.app.lib_base.ext.showToast
import com.app.lock.db.table.ModeBean
import app.dialog3.NfcDialog
import kotlinx.coroutines.x_2

// 处理模式的禁用和状态
class ModeBanHandler(
    private val activity: MainActivity
) : Function1<ModeBean, Unit> {
    override fun invoke(it: ModeBean) {
        com.blankj.utilcode.util.g_2.a(com.blankj.utilcode.util.d_2.b(it))
        // The NfcDialog is created on first need and cached on the activity, so later calls reuse
        // that same instance.
        if (x_2.B(it.ban_id)) { //已设置过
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
