package app.base

import android.app.Application

/** The application context (Ktx.app, set at start). */
object AppContext {
    @JvmStatic
    fun get(): Application = AppContextGetter.invoke()
}
