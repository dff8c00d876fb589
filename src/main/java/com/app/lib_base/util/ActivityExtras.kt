/*
 * Activity property delegate that reads a named Intent extra, falls back to a default, and caches
 * the result.
 */
package com.app.lib_base.util

import android.app.Activity
import kotlin.reflect.KProperty

class ActivityExtras<T>(private val extraName: String, private val defaultValue: T) {
    private var extra: Any? = null

    /**
     * When both the extra and the default are null, nothing non-null is cached, so the Intent is
     * read again on the next access.
     */
    operator fun getValue(thisRef: Activity, property: KProperty<*>): T =
        (extra ?: thisRef.intent?.get<T>(extraName)
        .also { extra = it }
        ?: defaultValue
            .also { extra = it }) as T


    operator fun setValue(thisRef: Activity, property: KProperty<*>, extra: T) {
        this.extra = extra
    }

}
