/*
 * Network state for the questionnaire screen. Each call runs a repository request through the base
 * request helper, then writes either the result or the error's message into LiveData.
 */
package com.app.lock.ui.questionnaire.vm

import androidx.lifecycle.MutableLiveData
import app.cookie.ApiClientHolder
import com.app.lib_base.base.viewmodel.BaseViewModel
import com.app.lib_base.ext.request
import com.app.lock.model.QuestionnaireOneBean

class QuestionnaireViewModel : BaseViewModel() {
    val questionnaireLiveData = MutableLiveData<QuestionnaireOneBean>()
    /**
     * Both requests share this error channel, so an observer cannot tell whether fetching or
     * submitting failed.
     */
    val errorLiveData = MutableLiveData<String>()
    val submitAQuestionnaireLiveData = MutableLiveData<String>()

    /**
     * 获取问卷（四个步骤的选项）
     */
    fun get_questionnaire() {
        request(
            { ApiClientHolder.getApiRepository().getQuestionnaire() },
            { questionnaireLiveData.value = it }, { errorLiveData.value = it.errorMsg }
        )
    }

    /**
     * 提交问卷，成功后发布服务器返回的 comment
     */
    fun submitAQuestionnaire(app_id: String, age_id: String, career_id: String, phone_usage_id: String) {
        // Only the str field of the reply is published. The four ids are passed through unchanged,
        // with no check for empty values.
        request(
            { ApiClientHolder.getApiRepository().submitAQuestionnaire(app_id, age_id, career_id, phone_usage_id) },
            { submitAQuestionnaireLiveData.value = it.str }, { errorLiveData.value = it.errorMsg }
        )
    }
}
