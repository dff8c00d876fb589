/*
 * Fills the settings fragment from a UserInfo. First the emergency switch is reselected from MMKV,
 * in the same way as in EmergencySwitchObserver. Then the avatar, name, account, emergency count,
 * price and membership views are bound. The switch step is skipped when there is no binding, but
 * the user fields after it need both a binding and a non-null user.
 */
package com.app.lock.ui.set.frg

import android.annotation.SuppressLint
import com.app.lib_base.ext.glide.ImageLoadUtils
import com.app.lib_base.ext.view.gone
import com.app.lib_base.ext.view.visible
import com.app.lib_base.model.UserInfo
import kotlin.jvm.internal.Lambda
import app.storage.MmkvHolder

class SetUserInfoObserver(
    private val fragment: SetFragment,
) : Lambda<Unit>(1), Function1<UserInfo?, Unit> {
    @SuppressLint("SetTextI18n")
    override operator fun invoke(userinfo: UserInfo?) {
        val tvSetSwitch = fragment.mDatabind?.tvSetSwitch
        if (tvSetSwitch != null) {
            var selected = false
            val oldKeys = arrayOf<String>()
            val mmkv = MmkvHolder.mmkv
            if (mmkv != null) {
                // When the key is missing, take the value of the first alternative key found and store it under the key
                if (!mmkv.containsKey("emergencySwitch")) {
                    for (key in oldKeys) {
                        if (mmkv.containsKey(key)) {
                            selected = mmkv.decodeBool(key, false)
                            mmkv.encode("emergencySwitch", selected)
                            break
                        }
                    }
                } else {
                    selected = mmkv.decodeBool("emergencySwitch", false)
                }
            }
            tvSetSwitch.isSelected = selected
        }
        ImageLoadUtils.load(fragment.requireContext(), userinfo!!.head_pic, fragment.mDatabind.ivHead)
        fragment.mDatabind.tvUserName.text = userinfo.nick_name
        fragment.mDatabind.tvAccount.text = "账号：${userinfo.user_name}"
        // urgent_sum is shown with a count suffix, so 3 becomes 3次.
        fragment.mDatabind.tvSetNum.text = "${userinfo.urgent_sum}次"
        fragment.mDatabind.tvVipAmount.text = "￥${userinfo.least_price}"
        // Only is_member 1 shows the renew label and the end time; 0 and any other value, such as
        // 2, get the subscribe label and hide the time view.
        when(userinfo.is_member){
            0 ->{
                fragment.mDatabind.tvVipBtn.text = "去订阅"
                fragment.mDatabind.tvVipTime.gone()
            }
            1 ->{
                fragment.mDatabind.tvVipBtn.text = "去续费"
                fragment.mDatabind.tvVipTime.visible()
                //未过期
                fragment.mDatabind.tvVipTime.text = "我的会员到期时间：${userinfo.end_time}"
            }
            else -> {
                fragment.mDatabind.tvVipBtn.text = "去订阅"
                fragment.mDatabind.tvVipTime.gone()
            }
        }
    }
}
