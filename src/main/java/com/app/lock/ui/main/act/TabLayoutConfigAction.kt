package com.app.lock.ui.main.act

import com.angcyo.tablayout.Q_2

// 配置 tab 切换时的回调
class TabLayoutConfigAction(
    private val activity: BannedAppActivity
) : Function1<Q_2, Unit> {
    override fun invoke(config: Q_2) {
        config.apply {
            // Replaces any handler already stored in c on this config.
            c = TabSelectionHandler(config, activity)
        }
    }
}
