package com.app.lock.ui.questionnaire.act

import com.app.lock.model.QuestionnaireOneBean

/**
 * 把问卷数据中的 phone_usage 列表设置到 QuestionnaireFourActivity 的适配器。
 */
class FourPhoneUsageCallback(private val activity: QuestionnaireFourActivity) :
    Function1<Any?, Unit> {
    override fun invoke(questionnaire: Any?) {
        // questionnaire must be a QuestionnaireOneBean, or this cast throws.
        questionnaire as QuestionnaireOneBean

        activity.mAdapter.setList(questionnaire.phone_usage)
    }
}
