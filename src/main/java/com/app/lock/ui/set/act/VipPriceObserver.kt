/*
 * Writes the member's lowest renewal price into the VIP screen's tips text; the binding is cast to
 * ActivityVipBinding, and a null user throws.
 */
package com.app.lock.ui.set.act

import com.app.lib_base.model.UserInfo
import com.app.lock.databinding.ActivityVipBinding
import kotlin.jvm.internal.Lambda

class VipPriceObserver(private val activity: VipActivity) : Lambda<Unit>(1), Function1<UserInfo?, Unit> {
    override operator fun invoke(it: UserInfo?) {
        (activity.mDatabind as ActivityVipBinding).tvTips.text = "到期后续费最低仅需${it!!.least_price}"
    }
}
