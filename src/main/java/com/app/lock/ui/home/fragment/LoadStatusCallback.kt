/*
 * Ignores the Boolean it receives and makes HomeFragment reload its status.
 */
package com.app.lock.ui.home.fragment

/** 状态变化监听 */
class LoadStatusCallback(
    private val homeFragment: HomeFragment
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        homeFragment.loadStatus()
    }
}
