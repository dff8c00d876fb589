package app.base

import android.app.Application

/** The application context (Ktx.app, set at start). */
object ContextHolder {
    @JvmStatic
    fun getContext(): Application = AppContextGetter.invoke()
}
