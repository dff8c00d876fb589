/*
 * Serializable data class holding a uid and a user_name, both empty strings by default.
 */
package com.app.lock.model

import java.io.Serializable

data class SwitchUserBean(
    var uid: String = "",
    var user_name: String = ""
) : Serializable
