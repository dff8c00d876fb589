/*
 * Parcelable user record with a default for every field, so UserInfo() builds an empty one that
 * can travel in Intent extras.
 */
package com.app.lib_base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfo(
    var uid: String = "",
    var user_name: String = "",
    var head_pic: String = "",
    val is_member: Int = 0,//是否是vip用户1是，0，不是，
    var end_time: String = "",//当前余粮信
    var urgent_sum: String = "",//加急价
    var least_price: String = "",//最低派单
    /**
     * 昵称
     */
    var nick_name: String = ""
) : Parcelable
