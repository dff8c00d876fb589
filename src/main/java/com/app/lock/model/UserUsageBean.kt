/*
 * Serializable data class wrapping a single session_id string that is empty by default.
 */
package com.app.lock.model

import java.io.Serializable

data class UserUsageBean(
    var session_id: String = ""
) : Serializable
