/*
 * Serializable data class holding an Int status and a msg string, which default to zero and empty.
 */
package com.app.lock.model

import java.io.Serializable

data class UserIsUrgentBean(
    var status: Int = 0,
    var msg: String = ""
) : Serializable
