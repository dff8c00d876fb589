/*
 * A single place to start the keep-alive service. It simply forwards to
 * KeepAliveService.startKeepAlive.
 */
package com.app.lock.utils

import android.content.Context
import com.app.lock.service.KeepAliveService

/**
 * 保活服务启动入口（App :monitor 进程、系统广播共用）
 */
object ServiceStarter {

    @JvmStatic
    fun startKeepAliveService(context: Context) {
        KeepAliveService.startKeepAlive(context)
    }
}
