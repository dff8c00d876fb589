/*
 * Bundles four option lists, each empty by default; age and phone_usage share
 * QuestionnaireTextBean, the others have their own types.
 */
package com.app.lock.model

import java.io.Serializable

data class QuestionnaireOneBean(
    var source:List<QuestionnaireSourceBean> = arrayListOf(),
    var age:List<QuestionnaireTextBean> = arrayListOf(),
    var phone_usage:List<QuestionnaireTextBean> = arrayListOf(),
    var occupation:List<QuestionnaireOccupationBean> = arrayListOf()
) :
    Serializable {
}
