/*
 * Navigation helpers on AppBootstrap's companion. Finishing first setup is handed to
 * SetModeFinishAction with argument 1, and the general helper starts a target activity, with an
 * optional refresh step before it and an optional finish step after it.
 */
package com.app.lock.ui.main.act

import android.app.Activity
import android.content.Intent
import app.bootstrap.AppBootstrap
import com.app.lock.app.AppLockCompanion

// 首次设置模式完成：记录已设置模式及设置者，进入主页并结束设置流程
fun AppBootstrap.Companion.switchToMainAfterSetup(activity: BannedAppActivity) {
    SetModeFinishAction(activity).invoke(1)
}

// 跳转到目标页面；initDefaultEvent 时通知主页刷新数据，finishCurrent 时结束当前页面
fun AppBootstrap.Companion.transitionToActivity(
    activity: Activity,
    targetActivity: Class<out Activity>,
    initDefaultEvent: Boolean,
    finishCurrent: Boolean
) {
    if (initDefaultEvent) {
        // This is set before startActivity, so observers of refreshDataLiveData receive the
        // refresh request before the new screen is launched.
        AppLockCompanion.getAppViewModel().refreshDataLiveData.value = true
    }
    activity.startActivity(Intent(activity, targetActivity))
    if (finishCurrent) {
        activity.finish()
    }
}
