/*
 * One selectable option: text, id and an isSelect flag starting false.
 */
package com.app.lock.model

import java.io.Serializable

data class QuestionnaireOccupationBean(
    var occupation:String = "",
    var id:String = "",
    var isSelect:Boolean = false
) :
    Serializable {
}
