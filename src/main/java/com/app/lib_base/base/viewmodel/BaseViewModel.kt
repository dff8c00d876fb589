package com.app.lib_base.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Base of every view model. loadingChange carries the loading dialog events to the screen:
 * first = show (with its message), second = dismiss.
 */
open class BaseViewModel : ViewModel() {

    val loadingChange: ViewModelPair by lazy { ViewModelPair() }
}
