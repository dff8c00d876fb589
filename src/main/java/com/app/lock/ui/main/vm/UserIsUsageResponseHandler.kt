package com.app.lock.ui.main.vm

import com.app.lib_base.ext.showToast
import com.app.lib_base.model.ApiResponse
import com.app.lock.model.UserUsageBean

internal class UserIsUsageResponseHandler(private val viewModel: MainViewModel) :
    (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        val response = it as ApiResponse<*>
        // Only code 200 posts data, which must be a UserUsageBean. Any other code only shows the
        // message.
        if (response.code == 200) {
            viewModel.userIsUsageLiveData.i(response.data as UserUsageBean)
        } else {
            response.msg.showToast()
        }
        return Unit
    }
}
