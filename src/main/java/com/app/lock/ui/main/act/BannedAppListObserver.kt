/*
 * On each new app list, selects the first tab and then replaces mAdapter's contents with that
 * list.
 */
package com.app.lock.ui.main.act

import com.angcyo.tablayout.DslTabLayout
import com.app.lock.db.table.AppBean

// 应用列表观察：选中第一个 tab 并把列表提交给 mAdapter
class BannedAppListObserver(private val activity: BannedAppActivity) :
    Function1<List<AppBean>, Unit> {
    override fun invoke(list: List<AppBean>) {
        activity.mDatabind.tabMode.setCurrentItem(0)
        activity.mAdapter.setList(list)
    }
}
