/*
 * Runs server requests through the repository from ApiClientHolder and publishes each successful
 * payload on its own LiveData for a screen to observe. Every request method follows one pattern: a
 * response code of 200 stores its data in the matching LiveData, and any other code shows msg as a
 * toast and leaves that LiveData holding its previous value. guardian_deal_apply publishes nothing
 * itself. On success it re-runs get_user_message_list, so its outcome reaches observers through
 * userMsgLiveData.
 */
package com.app.lock.ui.guardianship.vm

import androidx.lifecycle.MutableLiveData
import com.app.lib_base.base.viewmodel.BaseViewModel
import com.app.lib_base.ext.requestNoCheck
import com.app.lib_base.ext.showToast
import app.cookie.ApiClientHolder

class GuardianshipViewModel : BaseViewModel() {

    /**
     * Each LiveData field is exposed both directly and through a getter that returns the same
     * instance, so Kotlin and Java callers observe identical updates. The values are typed Any, so
     * observers must cast data to the type they expect.
     */
    @JvmField val userMsgLiveData = MutableLiveData<Any>()
    @JvmField val userRecordLiveData = MutableLiveData<Any>()
    @JvmField val appBanLastInfoLiveData = MutableLiveData<Any>()
    @JvmField val guardianApplyLiveData = MutableLiveData<Any>()

    fun getUserMsgLiveData(): MutableLiveData<Any> {
        return userMsgLiveData
    }

    fun getUserRecordLiveData(): MutableLiveData<Any> {
        return userRecordLiveData
    }

    fun getAppBanLastInfoLiveData(): MutableLiveData<Any> {
        return appBanLastInfoLiveData
    }

    fun getGuardianApplyLiveData(): MutableLiveData<Any> {
        return guardianApplyLiveData
    }

    /**
     * Sends to_uid and type unchanged to guardianApply. Observers of guardianApplyLiveData learn
     * only of successes, because failures surface only as toasts.
     */
    fun guardianApply(to_uid:String, type:Int) {
        requestNoCheck(
            { ApiClientHolder.getApiRepository().guardianApply( to_uid,type)},
            {
                // Only the exact code 200 counts as success. For example, a code of 201 or 500
                // shows msg and publishes nothing.
                if (it.code == 200) {
                    guardianApplyLiveData.value = it.data
                } else {
                    showToast(it.msg)
                }
            }
        )
    }

    fun get_app_ban_last_info(uid:String = "") {
        requestNoCheck(
            { ApiClientHolder.getApiRepository().getAppBanLastInfo(uid) }, {
                if (it.code == 200) {
                    appBanLastInfoLiveData.value = it.data
                } else {
                    showToast(it.msg)
                }
            }
        )
    }

    fun get_usage_record(uid:String = "") {
        requestNoCheck(
            { ApiClientHolder.getApiRepository().getUsageRecord(uid) }, {
                if (it.code == 200) {
                    userRecordLiveData.value = it.data
                } else {
                    showToast(it.msg)
                }
            }
        )
    }

    fun get_user_message_list() {
        requestNoCheck(
            { ApiClientHolder.getApiRepository().getUserMessageList() },
            {
                if (it.code == 200) {
                    userMsgLiveData.value = it.data
                } else {
                    showToast(it.msg)
                }
            }
        )
    }

    @JvmField val useUserLiveData = MutableLiveData<Any>()
    fun getUseUserLiveData(): MutableLiveData<Any> {
        return useUserLiveData
    }

    fun get_use_user_list() {
        requestNoCheck(
            { ApiClientHolder.getApiRepository().getUseUserList() },
            {
                if (it.code == 200) {
                    useUserLiveData.value = it.data
                } else {
                    showToast(it.msg)
                }
            }
        )
    }

    /**
     * This field is filled by get_use_user_lists from the same getUseUserList call that fills
     * useUserLiveData. That lets two observers be fed by separate calls without receiving each
     * other's results.
     */
    @JvmField val useUsersLiveData = MutableLiveData<Any>()
    fun getUseUsersLiveData(): MutableLiveData<Any> {
        return useUsersLiveData
    }

    fun get_use_user_lists() {
        requestNoCheck(
            { ApiClientHolder.getApiRepository().getUseUserList() },
            {
                if (it.code == 200) {
                    useUsersLiveData.value = it.data
                } else {
                    showToast(it.msg)
                }
            }
        )
    }

    fun guardian_deal_apply(id:String, status:Int) {
        requestNoCheck(
            { ApiClientHolder.getApiRepository().guardianDealApply( id,status)},
            {
                // Reload the message list once the apply request has been handled
                if (it.code == 200) {
                    // If the reload itself fails, get_user_message_list shows its own toast, even
                    // though the deal request succeeded.
                    get_user_message_list()
                } else {
                    showToast(it.msg)
                }
            }
        )
    }
    @JvmField val userUseInfoLiveData = MutableLiveData<Any>()
    fun getUserUseInfoLiveData(): MutableLiveData<Any> {
        return userUseInfoLiveData
    }

    fun get_user_use_info(uid:String = "") {
        requestNoCheck(
            { ApiClientHolder.getApiRepository().getUserUseInfo(uid) },
            {
                if (it.code == 200) {
                    userUseInfoLiveData.value = it.data
                } else {
                    showToast(it.msg)
                }
            }
        )
    }
}
