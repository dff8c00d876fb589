/*
 * Final questionnaire step: it loads options into a two-column grid, keeps one of them selected,
 * and submits it with the app_id, age_id and career_id received as extras. Results of loading and
 * of submitting go to FourPhoneUsageCallback and FourSubmitCallback.
 */
package com.app.lock.ui.questionnaire.act

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.app.lib_base.base.activity.BaseActivity
import com.app.lib_base.ext.init
import com.app.lib_base.ext.showToast
import com.app.lib_base.util.extraAct
import com.app.lock.databinding.ActivityQuestionnaireFourBinding
import com.app.lock.ui.questionnaire.vm.QuestionnaireViewModel
import questionnaire.adapter.QuestionnaireTextAdapter

class QuestionnaireFourActivity :
    BaseActivity<QuestionnaireViewModel, ActivityQuestionnaireFourBinding>() {
    val mAdapter by lazy { QuestionnaireTextAdapter() }
    /**
     * Position of the selected item, -1 until the user picks one.
     */
    var index = -1
    val app_id by extraAct("app_id", "")
    val age_id by extraAct("age_id", "")
    val career_id by extraAct("career_id", "")


    override fun createObserver() {
        mViewModel.questionnaireLiveData.observe(this, FourPhoneUsageCallback(this)::invoke)
        mViewModel.submitAQuestionnaireLiveData.observe(this, FourSubmitCallback(this)::invoke)
    }


    override fun initData() {
        mViewModel.get_questionnaire()
    }

    override fun initEvent() {
        mDatabind.ivBack.setOnClickListener(QuestionnaireFourClickListener(this, 0))
        mDatabind.tvNext.setOnClickListener(QuestionnaireFourClickListener(this, 1))

        mAdapter.onItemClickListener = { _, _, it ->
            if (!mAdapter.items[it].isSelect) {
                // Tapping the item that is already selected does nothing, so a choice can be
                // changed but not cleared; the previous item is unselected and redrawn first.
                if (index != -1) {
                    mAdapter.items[index].isSelect = false
                    mAdapter.notifyItemChanged(index)
                }
                index = it
                mAdapter.items[it].isSelect = true
                mAdapter.notifyItemChanged(it)
            }
        }


    }

    fun onNextClick(v: View) {
            // Next is refused with a toast until an item is selected.
            if (index == -1) {
                showToast("请选择")
                return
            }
            // Sends the selected item's id together with the three ids from the earlier steps.
            mViewModel.submitAQuestionnaire(
                app_id,
                age_id,
                career_id,
                mAdapter.items[index].id
            )

    }

    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.rvContainer.init(GridLayoutManager(this, 2), mAdapter)
    }

}
