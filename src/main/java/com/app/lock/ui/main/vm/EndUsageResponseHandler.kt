/*
 * On code 200 it ends the session locally: it clears the stored sessionId, marks the setting
 * closed and posts 1 to userEndUsageLiveData. Other codes only toast the message.
 */
package com.app.lock.ui.main.vm

import com.app.lib_base.ext.showToast
import com.app.lib_base.model.ApiResponse
import com.app.lock.app.App
import app.storage.MmkvHolder

internal class EndUsageResponseHandler(private val viewModel: MainViewModel) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        val response = it as ApiResponse<*>
        if (response.code == 200) {
            MmkvHolder.mmkv?.encode("sessionId", "")
            App.getDatabaseHelper().updateSettingOpen(false)
            viewModel.userEndUsageLiveData.postValue(1)
        } else {
            response.msg.showToast()
        }
        return Unit
    }
}
