package app.base

import app.lock.support.PlatformHelper

import android.app.Application

import androidx.appcompat.app.e_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

abstract class BaseApplication : Application(), ViewModelStoreOwner {

    @JvmField
    var viewModelFactory: j0_2? = null

    /**
     * The j0_2 factory is created once, shared through j0_2.c, and cached. Each call still returns
     * a new e_2.
     */
    fun getAppViewModelProvider(): e_2? {
        if (viewModelFactory == null) {
            if (j0_2.c == null) {
                j0_2.c = j0_2(this)
            }
            viewModelFactory = j0_2.c
        }
        return e_2(this, viewModelFactory!!)
    }

    @JvmField
    var viewModelStore: ViewModelStore? = null



    /**
     * Throws when called before onCreate has created the store.
     */
    override fun getViewModelStore(): ViewModelStore {
        val store = viewModelStore
        if (store == null) {
            PlatformHelper.throwUninitialized("mAppViewModelStore")
            throw NullPointerException()
        }
        return store
    }



    companion object {
        @JvmField
        var instance: BaseApplication? = null
    }

    override fun onCreate() {
        super.onCreate()
        // instance is set before the store exists.
        instance = this
        viewModelStore = ViewModelStore()
    }
}
