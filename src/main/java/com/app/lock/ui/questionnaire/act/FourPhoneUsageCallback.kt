package com.app.lock.ui.questionnaire.act

import com.app.lock.model.QuestionnaireOneBean

/**
 * 把问卷数据中的 phone_usage 列表设置到 QuestionnaireFourActivity 的适配器。
 */
class FourPhoneUsageCallback(private val activity: QuestionnaireFourActivity) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // p1 must be a QuestionnaireOneBean, or this cast throws.
        p1 as QuestionnaireOneBean

        activity.mAdapter.setList(p1.phone_usage)
    }
}
