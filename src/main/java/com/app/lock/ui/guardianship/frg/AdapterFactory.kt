/*
 * Each invoke builds a fresh AppBanAdapter, so the fragment's two lazy adapter properties each get
 * their own instance.
 */
package com.app.lock.ui.guardianship.frg

import app.adapter.AppBanAdapter

class AdapterFactory(val mode:Int):Function0<AppBanAdapter> {
    companion object {
        val mainAdapterFactory = AdapterFactory(0)
        val secondAdapterFactory = AdapterFactory(1)
    }

    override fun invoke(): AppBanAdapter {
        return when(mode) {
            0 -> AppBanAdapter()
            else -> AppBanAdapter()
        }
    }

}
