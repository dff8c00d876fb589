/*
 * Turns usage-record entries into chart labels and minute values, then draws the chart on the
 * aacvUse view's queue.
 */
package com.app.lock.ui.guardianship.frg

import com.app.lock.model.UserAppBanBean
import chart.UseChartRunnable

class UserAppBanObserver(
    private val fragment: GuardianshipFragment,
): Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        (value as ArrayList<UserAppBanBean>).let {apps ->
            val durationList = ArrayList<Long>()
            val labeList = ArrayList<String>()
            for (app in apps) {
                // Integer division drops the remainder, so a duration of 125 becomes 2.
                durationList.add(app.duration / 60)
                labeList.add(app.app_name)
            }
            // Posting defers the drawing until the chart view runs its queued work.
            fragment.mDatabind.aacvUse.post(UseChartRunnable(fragment, labeList, 6,durationList))
        }
    }
}
