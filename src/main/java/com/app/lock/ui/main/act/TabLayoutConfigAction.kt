package com.app.lock.ui.main.act

import com.angcyo.tablayout.DslTabLayoutConfig

// 配置 tab 切换时的回调
class TabLayoutConfigAction(
    private val activity: BannedAppActivity
) : Function1<DslTabLayoutConfig, Unit> {
    override fun invoke(config: DslTabLayoutConfig) {
        config.apply {
            // Replaces any handler already stored in onSelectIndexChange on this config.
            onSelectIndexChange = TabSelectionHandler(config, activity)
        }
    }
}
