/*
 * One selectable option with text, image string and id; isSelect starts false.
 */
package com.app.lock.model

import java.io.Serializable

data class QuestionnaireSourceBean(
    var source:String = "",
    var image:String = "",
    var id:String = "",
    var isSelect:Boolean = false
) :
    Serializable {
}
