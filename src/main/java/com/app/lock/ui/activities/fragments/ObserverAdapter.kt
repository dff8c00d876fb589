/*
 * Adapts a plain (T) -> Unit function into a LiveData Observer. Equality and hash follow only the
 * wrapped function and ignore the tag, so a fresh wrapper of the same function matches one already
 * stored.
 */
package com.app.lock.ui.activities.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数包装为 LiveData 的 Observer，按包装的函数判断相等
 */
class ObserverAdapter<T>(val tag: Int,val callback: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        callback(value)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?) = other is Observer<*>
            && other is FunctionAdapter
            && callback == other.functionDelegate

    override fun hashCode() = callback.hashCode()
}
