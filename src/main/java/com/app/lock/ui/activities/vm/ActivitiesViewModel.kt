/*
 * Fetches the current user's usage records and usage time from the API repository and publishes
 * each successful result to its own LiveData. Both fetches go through requestNoCheck and follow
 * the same rule: code 200 stores the response data, and any other code shows the response message
 * as a toast and leaves the LiveData unchanged.
 */
package com.app.lock.ui.activities.vm

import androidx.lifecycle.MutableLiveData

import app.cookie.ApiClientHolder
import com.app.lib_base.base.viewmodel.BaseViewModel
import com.app.lib_base.ext.requestNoCheck
import com.app.lib_base.ext.showToast
import com.app.lock.model.UserUsageRecordBean
import com.app.lock.model.UserUsageTimeBean

class ActivitiesViewModel : BaseViewModel() {
    val userUsageRecordLiveData: MutableLiveData<ArrayList<UserUsageRecordBean>?> =
        MutableLiveData<ArrayList<UserUsageRecordBean>?>()
    val userUsageTimeLiveData: MutableLiveData<UserUsageTimeBean?> = MutableLiveData<UserUsageTimeBean?>()

    fun get_user_usage_record() {
        requestNoCheck(
            {
                ApiClientHolder.getApiRepository().getUserUsageRecord()
            },
            {
                if (it.code == 200) {
                    userUsageRecordLiveData.value = it.data
                } else {
                    showToast(it.msg)
                }
            }
        )
    }

    fun get_user_usage_time() {
        requestNoCheck(
            {
                ApiClientHolder.getApiRepository().getUserUsageTime()
            },
            {
                // Same 200 check as the record fetch, so observers receive nothing when the
                // request fails.
                if (it.code == 200) {
                    userUsageTimeLiveData.value = it.data
                } else {
                    showToast(it.msg)
                }
            }
        )
    }
}
