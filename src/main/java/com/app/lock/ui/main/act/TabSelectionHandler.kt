/*
 * Restyles the tab selector, then shows only the views that belong to the selected tab.
 */
package com.app.lock.ui.main.act

import com.angcyo.tablayout.DslTabLayoutConfig
import com.app.lib_base.ext.view.visibleOrGone

// tab 切换：第 0 个显示 rvContainer，第 1 个显示 rvRetain
class TabSelectionHandler(
    private val config: DslTabLayoutConfig,
    private val activity: BannedAppActivity
) : Function4<Int, List<Int>, Boolean, Boolean, Unit> {
    override fun invoke(
        index: Int,
        selectIndexList: List<Int>,
        fromClick: Boolean,
        fromInit: Boolean
    ) {
        config.tabLayout.dslSelector.updateStyle()
        com.blankj.utilcode.util.LogUtils.d("selectIndexList: ${selectIndexList.first()}")
        // Only the first selected index counts, and first() throws on an empty list. Index 0 shows
        // just rvContainer, index 1 shows rvRetain, flRetainContainer and llTip, and any other
        // index hides all four.
        activity.mDatabind.rvContainer.visibleOrGone(selectIndexList.first() == 0)
        activity.mDatabind.rvRetain.visibleOrGone(selectIndexList.first() == 1)
        activity.mDatabind.flRetainContainer.visibleOrGone(selectIndexList.first() == 1)
        activity.mDatabind.llTip.visibleOrGone(selectIndexList.first() == 1)

    }
}
