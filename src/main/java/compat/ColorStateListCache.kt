/*
 * Shared state for one process: a lock object, a map from ResourcesKey to SparseArrays of cached
 * entries whose keys are held weakly, and a per-thread TypedValue slot that starts empty on each
 * thread.
 */
package compat

import android.util.SparseArray
import android.util.TypedValue
import java.util.WeakHashMap

object ColorStateListCache {
    val lock = Any()
    val caches = WeakHashMap<ResourcesKey, SparseArray<CachedColorStateList>>(0)
    val typedValueHolder = ThreadLocal<TypedValue>()
}
