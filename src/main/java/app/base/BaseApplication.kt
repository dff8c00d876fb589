/*
 * Makes the Application itself the ViewModelStoreOwner, so ViewModels from getAppViewModelProvider
 * are scoped to the application rather than to any screen. onCreate must run first: it sets the
 * static instance, creates the store and hands the app to Ktx. Before that, getViewModelStore
 * throws.
 */
package app.base

import app.lock.support.PlatformHelper

import android.app.Application

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.app.lib_base.base.Ktx

abstract class BaseApplication : Application(), ViewModelStoreOwner {

    /**
     * Stays null until the first getAppViewModelProvider call fills it.
     */
    @JvmField
    var viewModelFactory: ViewModelProvider.AndroidViewModelFactory? = null

    /**
     * The factory is the shared AndroidViewModelFactory instance, cached. Each call still returns
     * a new ViewModelProvider.
     */
    fun getAppViewModelProvider(): ViewModelProvider? {
        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return ViewModelProvider(this, viewModelFactory!!)
    }

    @JvmField
    var viewModelStore: ViewModelStore? = null



    /**
     * Reading the store before onCreate never returns normally: either throwUninitialized or the
     * following NullPointerException ends the call.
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
        // Setting instance before Ktx.init means code run from init can already reach
        // BaseApplication.instance and the store.
        instance = this
        viewModelStore = ViewModelStore()
        Ktx.init(this)
    }
}
