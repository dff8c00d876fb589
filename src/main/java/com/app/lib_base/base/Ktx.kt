package com.app.lib_base.base

import android.app.Application
import com.app.lib_base.ext.lifecycle.KtxLifeCycleCallBack

/**
 * The application, set once at start (BaseApplication.onCreate), for code that has no Context at
 * hand. It also starts tracking the activity stack (KtxActivityManger).
 */
object Ktx {

    lateinit var app: Application

    fun init(application: Application) {
        app = application
        application.registerActivityLifecycleCallbacks(KtxLifeCycleCallBack())
    }
}
