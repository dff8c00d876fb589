/*
 * Installs a TabSelectListener as the tab layout's selection-change callback, tying tab changes to
 * this fragment's grids.
 */
package com.app.lock.ui.guardianship.frg

import com.angcyo.tablayout.DslTabLayoutConfig

class TabLayoutConfigurator(private val fragment: GuardianshipFragment):
    Function1<DslTabLayoutConfig, Unit> {
    override fun invoke(tabLayoutConfig: DslTabLayoutConfig) {
        tabLayoutConfig.onSelectIndexChange = TabSelectListener(
            tabLayoutConfig,
            fragment
        )
    }
}
