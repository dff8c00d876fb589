/*
 * Fetches the system base config for an app version and publishes the result through appConfig.
 */
package com.app.lock.ui.launch.vm

import androidx.lifecycle.MutableLiveData

import app.cookie.ApiClientHolder

import com.app.lib_base.base.viewmodel.BaseViewModel
import com.app.lib_base.ext.request
import com.app.lib_base.model.ConfigBean

class LaunchViewModel : BaseViewModel() {

    /**
     * Observers receive the ConfigBean passed to the request's second lambda.
     */
    val appConfig = MutableLiveData<ConfigBean>()

    fun get_system_base_config(
        app_version: String
    ) {
        request(
            {
                // The second argument is always the fixed string "1".
                ApiClientHolder.getApiRepository().getSystemConfig(
                    app_version,
                    "1"
                )
            },
            {
                // Assigned through value, so this lambda must run on the main thread.
                appConfig.value = it
            }
        )
    }

}
