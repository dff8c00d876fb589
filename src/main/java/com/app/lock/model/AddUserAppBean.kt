/*
 * Holds one string identifier, empty by default, as a Serializable value.
 */
package com.app.lock.model

import java.io.Serializable

data class AddUserAppBean(
    var ban_id:String = ""
) :
    Serializable {
}
