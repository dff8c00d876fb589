/*
 * Supplies the Application held in Ktx.app as a no-argument function; it never returns null, since
 * a missing app ends in an exception.
 */
package app.base

import app.lock.support.PlatformHelper

import android.app.Application

import com.app.lib_base.base.Ktx

import kotlin.jvm.internal.Lambda

object AppContextGetter : Lambda<Application>(0), () -> Application {
    override fun invoke(): Application {
        val app = Ktx.app
        if (app == null) {
            PlatformHelper.throwUninitialized("app")
            throw NullPointerException()
        }
        return app
    }
}
