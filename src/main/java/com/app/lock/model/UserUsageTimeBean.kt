/*
 * Holds total_duration as a String rather than a number, so callers must parse it before doing
 * arithmetic.
 */
package com.app.lock.model

import java.io.Serializable

data class UserUsageTimeBean(
    var total_duration: String = ""
) : Serializable
