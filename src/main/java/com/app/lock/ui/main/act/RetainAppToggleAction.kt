/*
 * Looks up the mode named by the activity, which must exist or the !! throws, then loads apps
 * through DbHelper.listAppsByMode. When the mode type is 1 it inverts each app's isSelect,
 * otherwise it clears them all, and it submits the result to mRetainAdapter.
 */
package com.app.lock.ui.main.act

import com.app.lock.db.table.AppBean
import app.bootstrap.AppBootstrap
import app.lock.data.DbHelper

// 按当前模式的类型设置保留名单的勾选状态，并提交给 mRetainAdapter
class RetainAppToggleAction(
    private val activity: BannedAppActivity
) : Function1<List<AppBean>, Unit> {
    override fun invoke(it: List<AppBean>) {
        AppBootstrap.ensureInit()
        val modeBean = DbHelper.getModeByName(activity.name)
        AppBootstrap.ensureInit()
        val listAppsByMode = DbHelper.listAppsByMode()
        if (modeBean!!.type == 1) {
            listAppsByMode.forEach { it.isSelect = !it.isSelect }
        } else {
            listAppsByMode.forEach { it.isSelect = false }
        }
        activity.mRetainAdapter.submitList(listAppsByMode)

    }
}
