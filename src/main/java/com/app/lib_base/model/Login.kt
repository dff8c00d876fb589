/*
 * Holds a login token and user profile fields, and is parcelable for passing between Android
 * components.
 */
package com.app.lib_base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Login(
    var login_token: String = "",
    val head_pic: String = "",
    val nick_name: String = "",
    val uid: Int = 0,
    val user_name: String = ""
) :Parcelable
