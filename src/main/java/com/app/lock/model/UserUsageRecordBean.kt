/*
 * Serializable data class holding a date string and an Int duration, which default to empty and
 * zero.
 */
package com.app.lock.model

import java.io.Serializable

data class UserUsageRecordBean(
    var date: String = "",
    var duration: Int = 0
) : Serializable
