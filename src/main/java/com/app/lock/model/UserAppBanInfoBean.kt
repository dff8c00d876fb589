/*
 * Serializable data class holding a content string and an Int type, which default to empty and
 * zero.
 */
package com.app.lock.model

import java.io.Serializable

data class UserAppBanInfoBean(
    var content: String = "",
    var type: Int = 0
) : Serializable
