/*
 * Runs the third questionnaire page, which shows occupations in a two-column grid and lets the
 * user pick exactly one. It forwards app_id, age_id and the chosen occupation id to
 * QuestionnaireFourActivity. get_questionnaire triggers the load, and each questionnaireLiveData
 * emission replaces the adapter contents with its occupation list. index is the only selection
 * state and is shared by item clicks and the next button.
 */
package com.app.lock.ui.questionnaire.act

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.app.lib_base.base.activity.BaseActivity
import com.app.lib_base.ext.init
import com.app.lib_base.ext.showToast
import com.app.lib_base.util.extraAct
import com.app.lib_base.util.putExtras
import com.app.lock.databinding.ActivityQuestionnaireThreeBinding
import com.app.lock.model.QuestionnaireOccupationBean
import com.app.lock.ui.questionnaire.vm.QuestionnaireViewModel
import questionnaire.adapter.QuestionnaireOccupationAdapter

class QuestionnaireThreeActivity :
    BaseActivity<QuestionnaireViewModel, ActivityQuestionnaireThreeBinding>() {
    /**
     * Missing extras default to an empty string and are passed on unchanged.
     */
    val app_id: String by extraAct("app_id", "")
    val age_id: String by extraAct("age_id", "")
    private val mAdapter: QuestionnaireOccupationAdapter by lazy {
        // Kind 2 yields a QuestionnaireOccupationAdapter, so this cast holds; any other factory
        // would make it throw on first access.
        AdapterFactory.typeTwoFactory() as QuestionnaireOccupationAdapter
    }
    // 当前选中项的位置，-1 表示尚未选择
    private var index = -1

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.rvContainer.init(GridLayoutManager(this, 2), mAdapter)
    }

    override fun createObserver() {
        mViewModel.questionnaireLiveData.observe(this) {
            mAdapter.setList(it.occupation)
        }
    }

    override fun initData() {
        mViewModel.get_questionnaire()
    }

    override fun initEvent() {
        mDatabind.ivBack.setOnClickListener(QuestionnaireThreeClickListener(this, 0))
        mDatabind.tvNext.setOnClickListener(QuestionnaireThreeClickListener(this, 1))
        mAdapter.onItemClickListener = { _, _, position ->
            handleItemClick(position)
        }
    }

    fun handleBackClick(v: View) {
        finish()
    }

    fun handleNextClick(v: View) {
        // With no selection, a prompt is shown and nothing is started.
        if (index == -1) {
            showToast("请选择")
            return
        }
        startActivity(
            Intent(this, QuestionnaireFourActivity::class.java).putExtras(
                "app_id" to app_id,
                "age_id" to age_id,
                "career_id" to (mAdapter.items[index] as QuestionnaireOccupationBean).id
            )
        )
    }

    private fun handleItemClick(position: Int) {
        // Tapping the item that is already selected changes nothing.
        if ((mAdapter.items[position] as QuestionnaireOccupationBean).isSelect) return
        // Clears the previous selection first. For example, with index 2, tapping position 5
        // unsets item 2, sets item 5 and leaves index at 5.
        if (index != -1) {
            (mAdapter.items[index] as QuestionnaireOccupationBean).isSelect = false
            mAdapter.notifyItemChanged(index)
        }
        index = position
        (mAdapter.items[position] as QuestionnaireOccupationBean).isSelect = true
        mAdapter.notifyItemChanged(position)
    }
}
