/*
 * Fills the first page from loaded questionnaire data. An empty source list only shows a no-data
 * toast and leaves the adapter unchanged; otherwise the list replaces the adapter contents.
 */
package com.app.lock.ui.questionnaire.act

import com.app.lib_base.ext.showToast
import com.app.lock.model.QuestionnaireOneBean

/**
 * source 为空时提示暂无数据，否则把 source 列表设置到 QuestionnaireOneActivity 的适配器。
 */
class OneSourceCallback(private val activity: QuestionnaireOneActivity) : Function1<Any?, Unit> {
    override fun invoke(questionnaire: Any?) {
        questionnaire as QuestionnaireOneBean

        if (questionnaire.source.isEmpty()) {
            showToast("暂无数据，请检查网络连接")
        } else {
            activity.mAdapter.setList(questionnaire.source)
        }
    }
}
