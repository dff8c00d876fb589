/*
 * Replaces the VIP activity adapter's whole item list with each product list it receives, so only
 * the newest list is shown.
 */
package com.app.lock.ui.set.act

import com.app.lib_base.model.MemberProductListBean
import kotlin.jvm.internal.Lambda

class VipListObserver(private val activity: VipActivity) : Lambda<Unit>(1), Function1<ArrayList<MemberProductListBean>, Unit> {
    override operator fun invoke(it: ArrayList<MemberProductListBean>) {
        activity.mAdapter.setList(it)
    }
}
