package com.app.lib_base.base

import android.app.Application
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import com.app.lib_base.ext.lifecycle.KtxAppLifeObserver
import com.app.lib_base.ext.lifecycle.KtxLifeCycleCallBack

/**
 * The application, set once at start (BaseApplication.onCreate), for code that has no Context at
 * hand. It also starts tracking the activity stack (KtxActivityManger) and whether the app is in
 * the foreground (KtxAppLifeObserver).
 */
object Ktx {

    lateinit var app: Application

    fun init(application: Application) {
        app = application
        application.registerActivityLifecycleCallbacks(KtxLifeCycleCallBack())
        AppInitializer.getInstance(application).initializeComponent(ProcessLifecycleInitializer::class.java)
        ProcessLifecycleOwner.get().lifecycle.addObserver(KtxAppLifeObserver.INSTANCE)
    }
}
