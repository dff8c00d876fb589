package com.app.lock.ui.main.act

import adapter.AppAdapter

class ModelFactory(val type: Int) : Function0<AppAdapter> {
    override fun invoke(): AppAdapter {
        return when (type) {
            0 -> AppAdapter()
            else -> AppAdapter()
        }
    }

    /**
     * Shared instances that differ only in their type value.
     */
    companion object {
        val FIRST = ModelFactory(0)
        val SECOND = ModelFactory(1)
    }
}
