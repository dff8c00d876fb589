/*
 * Each invoke returns a new AppAdapter, and FIRST (type 0) and SECOND (type 1) both reach the same
 * no-argument constructor.
 */
package com.app.lock.ui.main.act

import adapter.AppAdapter

class AppAdapterFactory(val type: Int) : Function0<AppAdapter> {
    override fun invoke(): AppAdapter {
        return when (type) {
            0 -> AppAdapter()
            else -> AppAdapter()
        }
    }

    companion object {
        val FIRST = AppAdapterFactory(0)
        val SECOND = AppAdapterFactory(1)
    }
}
