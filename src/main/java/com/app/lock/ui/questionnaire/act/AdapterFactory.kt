/*
 * Creates a new questionnaire list adapter on each call, chosen by an integer kind, and returns it
 * as Any so callers must cast it. Kind 1 gives the image adapter and 2 the occupation adapter. 0,
 * 3 and any other value give the text adapter.
 */
package com.app.lock.ui.questionnaire.act

import questionnaire.adapter.QuestionnaireImageAdapter
import questionnaire.adapter.QuestionnaireOccupationAdapter
import questionnaire.adapter.QuestionnaireTextAdapter

/** 按 kind 创建问卷页面所用的适配器。 */
class AdapterFactory(
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> QuestionnaireTextAdapter()
        1 -> QuestionnaireImageAdapter()
        2 -> QuestionnaireOccupationAdapter()
        else -> QuestionnaireTextAdapter()
    }

    companion object {
        val textAdapterFactory = AdapterFactory(0)
        val typeOneFactory = AdapterFactory(1)
        val typeTwoFactory = AdapterFactory(2)
        val typeThreeFactory = AdapterFactory(3)
    }
}
