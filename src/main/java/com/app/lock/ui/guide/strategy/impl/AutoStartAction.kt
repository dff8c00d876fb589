package com.app.lock.ui.guide.strategy.impl

import android.content.Context
import autostart.AutoStartUtils

/**
 * 默认清单“自启动”项的点击动作：打开本机厂商的自启动管理页。
 */
class AutoStartAction(private val provider: PermissionGuideProvider) : (Context) -> Unit {
    override fun invoke(context: Context) {
        AutoStartUtils.startVendorAutoStartSettings(context)
    }
}
