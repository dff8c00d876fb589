/*
 * Serializable data class holding an app_key, an app_name and an Int checked value that defaults
 * to zero.
 */
package com.app.lock.model

import java.io.Serializable

data class UserAppBanLastBean(
    var app_key: String = "",
    var app_name: String = "",
    var checked: Int = 0
) : Serializable
