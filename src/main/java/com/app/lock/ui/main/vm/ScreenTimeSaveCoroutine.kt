/*
 * A suspending call that returns the API repository's addScreenUseTime result to
 * add_screen_use_time.
 */
package com.app.lock.ui.main.vm

import app.cookie.ApiClientHolder

// 上报屏幕时间-总屏幕时间
class ScreenTimeSaveCoroutine(
    private val duration: String
) : suspend () -> Any {
    override suspend operator fun invoke(): Any {
        return ApiClientHolder.getApiRepository().addScreenUseTime(duration)
    }
}
