package com.app.lock.ui.main.vm

import com.app.lib_base.ext.showToast
import com.app.lib_base.model.ApiResponse
import com.app.lock.model.UserIsUrgentBean

internal class UserIsUsageResponseHandler(private val viewModel: MainViewModel) :
    (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        val response = it as ApiResponse<*>
        // Only code 200 posts data, which must be a UserIsUrgentBean. Any other code only shows the
        // message.
        if (response.code == 200) {
            viewModel.userIsUsageLiveData.postValue(response.data as UserIsUrgentBean)
        } else {
            response.msg.showToast()
        }
        return Unit
    }
}
