/*
 * Zero-argument action whose kind decides the result: kind 0 shows the accessibility warning toast
 * and returns that call's result, and any other kind returns a new LazyInstance.
 */
package com.app.lock.ui.set.act

import com.app.lib_base.ext.showToast
import kotlin.jvm.internal.Lambda
import lazyinit.LazyInstance

class ToastAction(val kind: Int) : Lambda<Any>(0), Function0<Any> {
    override operator fun invoke() : Any = when(kind) {
        0 -> showToast("无障碍权限是锁机功能的核心，不开启将无法正常使用")
        else -> LazyInstance()
    }

    companion object {
        @JvmField
        val toastAction : Function0<Any> = ToastAction(0)
        @JvmField
        val factoryAction : Function0<Any> = ToastAction(1)
    }
}
