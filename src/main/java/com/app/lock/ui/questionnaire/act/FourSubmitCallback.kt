/*
 * Completes the questionnaire. It records completion in MMKV and sends the collected answer ids
 * plus the typed comment to LoginActivity. It then finishes the first three questionnaire pages
 * and the fourth one.
 */
package com.app.lock.ui.questionnaire.act

import android.content.Intent
import com.app.lib_base.util.putExtras
import com.app.lock.model.QuestionnaireTextBean
import com.app.lock.ui.login.act.LoginActivity
import app.storage.MmkvHolder

/**
 * 标记问卷已完成，带着各页选择结果和填写内容跳转 LoginActivity，然后结束问卷页面。
 */
class FourSubmitCallback(private val activity: QuestionnaireFourActivity) :
    Function1<Any?, Unit> {
    override fun invoke(comment: Any?) {
        // comment is the text that is sent as "comment".
        comment as String

        MmkvHolder.mmkv?.encode("IS_QUESTIONNAIRE", true)
        // Joins the ids chosen on each page with commas. For example, app_id 3, age_id 5,
        // career_id 7 and text item id 2 give "3,5,7,2". activity.index must be a valid position
        // in mAdapter, because -1 or an out-of-range value throws here.
        val types =  activity.app_id + "," + activity.age_id + "," + activity.career_id + "," + (activity.mAdapter.items[activity.index] as QuestionnaireTextBean).id
        activity.startActivity(
            Intent(activity, LoginActivity::class.java).putExtras(
                "types" to types,
                "comment" to comment
            )
        )
        com.blankj.utilcode.util.ActivityUtils.finishActivity(QuestionnaireOneActivity::class.java)
        com.blankj.utilcode.util.ActivityUtils.finishActivity(QuestionnaireTwoActivity::class.java)
        com.blankj.utilcode.util.ActivityUtils.finishActivity(QuestionnaireThreeActivity::class.java)
        activity.finish()
    }
}
