/*
 * Holds checked, app_key and app_name in that order, so positional construction and destructuring
 * take checked first.
 */
package com.app.lock.model

import java.io.Serializable

data class UserAppBanParam(
    var checked: Int = 0,
    var app_key: String = "",
    var app_name: String = ""
) : Serializable
