package com.app.lock.ui.guardianship.frg

import com.angcyo.tablayout.Q_2

class TabLayoutConfigurator(private val fragment: GuardianshipFragment):
    Function1<Q_2, Unit> {
    override fun invoke(tabLayoutConfig: Q_2) {
        // Installs the select callback on the tab config; initEvent applies it once.
        tabLayoutConfig.c = TabSelectListener(
            tabLayoutConfig,
            fragment
        )
    }
}
