/*
 * Serializable data class holding an app_key, an app_name and a Long duration that defaults to
 * zero.
 */
package com.app.lock.model

import java.io.Serializable

data class UserAppBanBean(
    var app_key: String = "",
    var app_name: String = "",
    var duration: Long = 0
) : Serializable
