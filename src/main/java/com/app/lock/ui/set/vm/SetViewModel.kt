/*
 * Wraps the settings screen's server calls: each method passes a repository request to
 * requestNoCheck and, in the response block, acts only on code 200. Results reach observers
 * through the LiveData fields. Upload and payment failures show the server message as a toast,
 * while account cancellation and profile edits toast it on every response. A successful profile
 * edit closes EditUserActivity instead of posting data.
 */
package com.app.lock.ui.set.vm

import androidx.lifecycle.MutableLiveData
import app.cookie.ApiClientHolder
import com.app.lib_base.base.viewmodel.BaseViewModel
import com.app.lib_base.ext.requestNoCheck
import com.app.lib_base.ext.showToast
import com.app.lib_base.model.UserInfo
import com.app.lock.ui.set.act.EditUserActivity
import com.blankj.utilcode.util.ActivityUtils
import okhttp3.MultipartBody

class SetViewModel : BaseViewModel() {
    /**
     * Typed as Any, so observers must cast whatever the payment call returns.
     */
    val payMemberLiveData: MutableLiveData<Any> = MutableLiveData()
    val vipListLiveData: MutableLiveData<Any> = MutableLiveData()
    val cancel_accountLiveData: MutableLiveData<Any> = MutableLiveData()
    val userInfoLiveData: MutableLiveData<UserInfo> = MutableLiveData()
    val uploadImages: MutableLiveData<ArrayList<String>> = MutableLiveData()

    /**
     * Non-200 responses are dropped without a toast, so userInfoLiveData keeps its previous value.
     */
    fun getUserInfo() {
        requestNoCheck({ ApiClientHolder.getApiRepository().getUserInfo() }, {
            if (it.code == 200) {
                userInfoLiveData.value = it.data
            }
        })
    }

    /**
     * On success uploadImages receives the list of strings the server returns for these parts.
     */
    fun imgUpload(list: List<MultipartBody.Part>) {
        requestNoCheck({ ApiClientHolder.getApiRepository().uploadImages(list) }, {
            if (it.code == 200) {
                uploadImages.value = it.data
            } else {
                showToast(it.msg)
            }
        })
    }

    /**
     * Defaults are sent as given: an omitted mid goes as an empty string and pay_type as 0.
     */
    fun pay_member(mid: String = "", pay_type: Int = 0) {
        requestNoCheck({ ApiClientHolder.getApiRepository().payMember(mid, pay_type) }, {
            if (it.code == 200) {
                payMemberLiveData.value = it.data
            } else {
                showToast(it.msg)
            }
        })

    }

    fun getVipList() {
        requestNoCheck({ ApiClientHolder.getApiRepository().vipList() }, {
            if (it.code == 200) {
                vipListLiveData.value = it.data
            }
        })
    }

    fun cancel_account() {
        requestNoCheck({ ApiClientHolder.getApiRepository().cancelAccount() }, {
            // Shown before the code check, so success and failure both toast.
            showToast(it.msg)
            if (it.code == 200) {
                cancel_accountLiveData.value = it.data
            }
        })
    }

    /**
     * Omitted fields are sent as empty strings rather than left out.
     */
    fun modifyUserInfo(head_pic: String = "", nick_name: String = "", user_name: String = "") {
        requestNoCheck({
            ApiClientHolder.getApiRepository().modifyUserInfo(
                head_pic,
                nick_name,
                user_name
            )
        }, {
            showToast(it.msg)
            if (it.code == 200) {
                // Only on code 200; on failure the editing screen stays open behind the toast.
                ActivityUtils.finishActivity(EditUserActivity::class.java)
            }
        })
    }
}
