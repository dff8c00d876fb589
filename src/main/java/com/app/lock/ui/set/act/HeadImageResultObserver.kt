/*
 * Takes the picked image paths and uses only the first one as the activity's avatar, then saves
 * it; an empty list changes nothing.
 */
package com.app.lock.ui.set.act

import kotlin.jvm.internal.Lambda

class HeadImageResultObserver(private val activity: EditUserActivity) : Lambda<Unit>(1), Function1<ArrayList<String>, Unit> {
    override operator fun invoke(it: ArrayList<String>) {
        if(it.isNotEmpty()){
            activity.headImage = it[0]
            activity.saveData(activity.headImage)
        }
    }
}
