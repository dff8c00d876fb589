/*
 * Wraps a single string, empty by default, in a Serializable data class.
 */
package com.app.lock.model

import java.io.Serializable

data class QuestionnaireResultBean(
    var str:String = ""
) :
    Serializable {
}
