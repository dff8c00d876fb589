/*
 * Fills the day-time and home-time labels from a usage bean, formatting second counts as hours and
 * minutes.
 */
package com.app.lock.ui.guardianship.frg

import com.app.lock.model.UserUseInfoBean
import com.blankj.utilcode.util.ObjectUtils

class UserUseInfoObserver(
    private val fragment: GuardianshipFragment,
): Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        (value as UserUseInfoBean).let {
            if (ObjectUtils.isNotEmpty(it)) {
                if (ObjectUtils.isNotEmpty(it.duration)) {
                    // The hours are duration / 3600 and the minutes are the remainder / 60, so
                    // 3725 gives 1 and 125 / 60 = 2, shown as "1h2min".
                    fragment.mDatabind.tvDayTime.text = run {
                        (it.duration / 3600).toString() + "h" + (it.duration % 3600 / 60) + "min"
                    }
                }else {
                    // A value that isNotEmpty rejects leaves the label blank.
                    fragment.mDatabind.tvDayTime.text = ""
                }
                if (ObjectUtils.isNotEmpty(it.screen_use_time)) {
                    // Uses the same hour and minute split as the day total, applied to
                    // screen_use_time.
                    fragment.mDatabind.tvHomeTime.text = run {
                        (it.screen_use_time / 3600).toString() + "h" + (it.screen_use_time % 3600 / 60) + "min"
                    }
                }else {
                    fragment.mDatabind.tvHomeTime.text = ""
                }
            }else {
                // An empty bean clears both labels.
                fragment.mDatabind.tvDayTime.text = ""
                fragment.mDatabind.tvHomeTime.text = ""

            }
        }
    }
}
