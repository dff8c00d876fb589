/*
 * Maps an integer mode to a builder for one networking dependency: an ApiClientFactory, a
 * persistent cookie jar, the ApiRepository service or a Gson instance. The companion holds one
 * provider per mode, and each call to invoke returns the object for that provider's mode.
 */
package app.cookie

import app.base.ContextHolder
import app.network.ApiClientFactory
import com.google.gson.GsonBuilder
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import kotlin.jvm.internal.Lambda

// 按 mode 创建对应的依赖实例
class DependencyProvider(@JvmField val mode: Int) : Lambda<Any?>(0), () -> Any? {
   /**
    * Mode 2 reaches the else branch, so only 0, 1 and 3 have branches of their own.
    */
   companion object {
      @JvmField
      val client = DependencyProvider(0)
      @JvmField
      val cookieJar = DependencyProvider(1)
      @JvmField
      val service = DependencyProvider(2)
      @JvmField
      val gson = DependencyProvider(3)
   }

   /**
    * Modes 0, 1 and 3 build new objects on each call; any other mode builds ApiRepository through the
    * shared lazily created ApiClientFactory.
    */
   override fun invoke(): Any? {
      return when (mode) {
         0 -> ApiClientFactory()
         // Cookies persist through SharedPreferences under the context that ContextHolder returns
         // when invoke runs.
         1 -> PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(ContextHolder.getContext()))
         3 -> GsonBuilder().create()
         else -> (ApiClientFactory.lazyInstance.value as ApiClientFactory).createService(ApiRepository::class.java) as ApiRepository
      }
   }
}
