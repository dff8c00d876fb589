/*
 * Switches between the fragment's two app grids when the selected tab changes.
 */
package com.app.lock.ui.guardianship.frg

import com.angcyo.tablayout.DslTabLayoutConfig
import com.app.lib_base.ext.view.visibleOrGone
import com.blankj.utilcode.util.LogUtils

class TabSelectListener(
    private val tabLayoutConfig: DslTabLayoutConfig,
    private val fragment: GuardianshipFragment
) : Function4<Int, List<Int>, Boolean, Boolean, Unit> {
    override fun invoke(index: Int, selectIndexList: List<Int>, fromClick: Boolean, fromUser: Boolean) {
        // Refreshes tab styling before the grid visibility changes.
        tabLayoutConfig.tabLayout.dslSelector.updateStyle()
        LogUtils.d("selectIndexList: ${selectIndexList.first()}")
        // Only the first selected index counts: index 0 shows rvContainer and index 1 shows
        // rvContainers. The selection list must be nonempty, because first() throws on an empty
        // list.
        fragment.mDatabind.rvContainer.visibleOrGone(selectIndexList.first() == 0)
        fragment.mDatabind.rvContainers.visibleOrGone(selectIndexList.first() == 1)
    }
}
