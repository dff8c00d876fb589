/*
 * Serializable plan entry with three String fields and a selection flag.
 */
package com.app.lock.model

import java.io.Serializable

data class VipBean(
    var price: String = "",
    var title: String = "",
    var mid: String = "",
    var isSelect: Boolean = false
):Serializable
