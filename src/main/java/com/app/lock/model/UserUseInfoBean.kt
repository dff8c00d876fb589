/*
 * Serializable holder for two Long usage figures, both defaulting to zero.
 */
package com.app.lock.model

import java.io.Serializable

data class UserUseInfoBean(
    var duration: Long = 0,
    var screen_use_time: Long = 0
) : Serializable
