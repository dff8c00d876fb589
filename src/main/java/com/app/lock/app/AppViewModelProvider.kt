/*
 * Function object returning the shared AppViewModel, so callers can use it as a () -> AppViewModel
 * lambda.
 */
package com.app.lock.app

import com.app.lock.app.event.AppViewModel

/**
 * 提供应用级共享的 AppViewModel 实例
 */
class AppViewModelProvider : () -> AppViewModel {
    /**
     * This reads the field on every call, and throws unless main-process startup assigned it.
     */
    override fun invoke(): AppViewModel {
        return App.appViewModelInstance
    }

    companion object {
        val instance = AppViewModelProvider()
    }
}
