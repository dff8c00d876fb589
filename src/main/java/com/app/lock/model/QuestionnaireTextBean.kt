/*
 * Serializable data class pairing a text with an id and a mutable isSelect flag that defaults to
 * false.
 */
package com.app.lock.model

import java.io.Serializable

data class QuestionnaireTextBean(
    var text: String = "",
    var id: String = "",
    var isSelect: Boolean = false
) : Serializable
