/*
 * Wraps the login API calls and publishes their results through LiveData for the login screens.
 * Every call goes through request, and its failure handler shows the error message as a toast.
 * systemResultLiveData starts as false and changes only when the config call succeeds. loginCode
 * saves the token, name, uid and login flag before deciding whether a second request is needed.
 */
package com.app.lock.ui.login.vm

import androidx.lifecycle.MutableLiveData
import app.cookie.ApiClientHolder
import com.app.lib_base.base.viewmodel.BaseViewModel
import com.app.lib_base.ext.request
import com.app.lib_base.ext.requestNoCheck
import com.app.lib_base.ext.showToast
import com.app.lib_base.model.Login
import com.app.lib_base.util.CacheUtil
import com.blankj.utilcode.util.DeviceUtils
import app.storage.MmkvHolder

class LoginViewModel : BaseViewModel() {
    val loginResultLiveData = MutableLiveData<Login>()
    val systemResultLiveData = MutableLiveData(false)
    val sendMsgLiveData = MutableLiveData<Any?>()

    /**
     * 发送验证码
     */
    fun send_sms(mobile: String, type: Int) {
        request(
            { ApiClientHolder.getApiRepository().sendSms(mobile, type) },
            { sendMsgLiveData.value = it }, { showToast(it.errorMsg) }
        )
    }


    //判断是否是系统模式
    fun get_system_base_config() {
        request(
            { ApiClientHolder.getApiRepository().getSystemConfig() },
            { versionBean ->
                systemResultLiveData.value = versionBean.and_version == "9.5.58"
            }, { showToast(it.errorMsg) }
        )
    }

    /**
     * 验证码登录
     */
    fun loginCode(user_name: String, sms_code: String, types: String, comment: String) {
        request(
            { ApiClientHolder.getApiRepository().loginCode(user_name, sms_code, 1, DeviceUtils.getUniqueDeviceId()) },
            {
                CacheUtil.setToken(it.login_token)
                CacheUtil.setUserName(it.user_name)
                CacheUtil.setUid(it.uid.toString())
                CacheUtil.setIsLogin(true)
                // 写入跨进程共享的当前 uid
                val currentUid = it.uid.toString()
                // If MMKV is null, the shared uid is not written and no error is raised.
                MmkvHolder.mmkv?.encode("cross_process_current_uid", currentUid)
                // When types is present, the result is published only if submitTypesComment
                // returns code 200. The value published is that response's data, not the login
                // response.
                if (types == "") {
                    loginResultLiveData.value = it
                } else {
                    requestNoCheck({ ApiClientHolder.getApiRepository().submitTypesComment(types, comment) }, { response ->
                        if (response.code==200){
                            loginResultLiveData.value = response.data
                        }else{
                            // The token, name and uid saved above stay in place; only the login
                            // flag is reset.
                            CacheUtil.setIsLogin(false)
                            showToast(response.msg)
                        }
                    })
                }
            }, { showToast(it.errorMsg) }
        )
    }

}
