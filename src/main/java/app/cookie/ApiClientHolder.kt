/*
 * Casts the shared lazy value to ApiRepository on every call.
 */
package app.cookie

import app.network.LazyHolders

/**
 * 全局共享的接口实例（首次使用时创建）。
 */
object ApiClientHolder {
    @JvmStatic
    fun getApiRepository(): ApiRepository = LazyHolders.lazyValue.value as ApiRepository
}
