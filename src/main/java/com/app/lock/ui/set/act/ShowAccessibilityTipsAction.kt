/*
 * Shows a TipsDialog on the permission-settings activity with the accessibility setup steps; its
 * confirm button goes to a PermissionSetConfirmListener built from the activity and 1.
 */
package com.app.lock.ui.set.act

import com.app.lock.ui.set.dialog.TipsDialog
import kotlin.jvm.internal.Lambda

class ShowAccessibilityTipsAction(private val activity: PermissionSetActivity): Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        TipsDialog(
            "开启无障碍服务权限，点击【已下载应用】 ->找到【小专块】->打开开关，另外【不要】开启快捷方式",
            PermissionSetConfirmListener(activity, 1)
        )
            .show(activity.supportFragmentManager, "查看应用权限")
    }
}
