/*
 * Shows the total_duration of the usage reply in the fragment's time text, divided by 60 into
 * whole minutes, and logs each reply.
 */
package com.app.lock.ui.activities.fragments

import com.app.lock.model.UserUsageTimeBean
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils

/**
 * 自律时间总览 LiveData 观察器
 */
class TotalDurationObserver(private val fragment: ActivitiesFragment) : (UserUsageTimeBean?) -> Unit {
    /**
     * Null data (a reply without data) shows 0, as an empty total does.
     */
    override fun invoke(data: UserUsageTimeBean?) {
        LogUtils.d("ActivitiesFragment", "userUsageTimeLiveData 收到数据: total_duration=${data?.total_duration}")

        if (data != null && ObjectUtils.isNotEmpty(data.total_duration)) {
            // Integer division drops the remainder, so "125" gives 2 and "59" gives 0. A value
            // that is not a plain integer string makes parseInt throw NumberFormatException.
            val totalMinutes = Integer.parseInt(data.total_duration) / 60
            fragment.mDatabind.tvTime.text = totalMinutes.toString()
            LogUtils.d("ActivitiesFragment", "累计自律时间: ${totalMinutes}分钟")
        } else {
            fragment.mDatabind.tvTime.text = "0"
            LogUtils.d("ActivitiesFragment", "累计自律时间: 0（无数据）")
        }
    }
}
