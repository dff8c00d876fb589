package app.cookie

import app.base.ContextHolder
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import kotlin.jvm.internal.Lambda

// 按 mode 创建对应的依赖实例
class DependencyProvider(@JvmField val mode: Int) : Lambda<Any?>(0), () -> Any? {
   companion object {
      @JvmField
      val client = DependencyProvider(0)
      @JvmField
      val cookieJar = DependencyProvider(1)
      @JvmField
      val service = DependencyProvider(2)
   }

   /**
    * Modes 0 and 1 build new objects on each call; any other mode builds ApiRepository through the
    * shared lazily created AudioFocusListener.
    */
   override fun invoke(): Any? {
      return when (mode) {
         0 -> AudioFocusListener()
         1 -> PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(ContextHolder.getContext()))
         else -> (AudioFocusListener.lazyInstance.value as AudioFocusListener).create(ApiRepository::class.java) as ApiRepository
      }
   }
}
