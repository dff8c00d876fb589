package com.app.lib_base.ext.lifecycle

import android.app.Activity

/**
 * The stack of live activities, oldest first (kept by KtxLifeCycleCallBack).
 */
object KtxActivityManger {

    private val activities = mutableListOf<Activity>()

    fun pushActivity(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    fun popActivity(activity: Activity) {
        activities.remove(activity)
    }
}
