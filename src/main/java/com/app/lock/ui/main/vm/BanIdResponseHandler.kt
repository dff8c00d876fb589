/*
 * Handles the reply to a ban request. On code 200 it copies the returned ban_id onto the stored
 * mode whose id is the current lock mode id, then posts "1" to saveBannedListLiveData. Any other
 * code only toasts the message.
 */
package com.app.lock.ui.main.vm

import com.app.lib_base.ext.showToast
import com.app.lib_base.model.ApiResponse
import com.app.lock.app.App
import com.app.lock.model.AddUserAppBean

internal class BanIdResponseHandler(private val viewModel: MainViewModel) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        val response = it as ApiResponse<*>
        if (response.code == 200) {
            val addUserAppBean = response.data as AddUserAppBean
            val modeId = App.getDatabaseHelper().getLockModeId()
            val addUserAppBeanDb = App.getDatabaseHelper().getModeById(modeId)
            // If no stored mode matches the lock mode id, nothing is written, but "1" is still
            // posted.
            addUserAppBeanDb?.let {
                val banId = addUserAppBean.ban_id
                it.ban_id=banId
                App.getDatabaseHelper().getModeBeanDao().updateInTx(it)
            }
            viewModel.saveBannedListLiveData.postValue("1")
        } else {
            response.msg.showToast()
        }
        return Unit
    }
}
