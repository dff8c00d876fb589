/*
 * Runs the second questionnaire page, which shows age options in a two-column grid and allows one
 * selection. It passes app_id plus the chosen age id to QuestionnaireThreeActivity.
 * get_questionnaire loads the data, and each questionnaireLiveData emission replaces the adapter
 * contents with its age list. index holds the selected position for both item clicks and the next
 * button.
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
import com.app.lock.databinding.ActivityQuestionnaireTwoBinding
import com.app.lock.model.QuestionnaireTextBean
import com.app.lock.ui.questionnaire.vm.QuestionnaireViewModel
import questionnaire.adapter.QuestionnaireTextAdapter

class QuestionnaireTwoActivity :
    BaseActivity<QuestionnaireViewModel, ActivityQuestionnaireTwoBinding>() {
    val app_id: String by extraAct("app_id", "")
    private val mAdapter: QuestionnaireTextAdapter by lazy {
        // typeThreeFactory has kind 3, which falls to the default branch and builds a
        // QuestionnaireTextAdapter, so the cast succeeds.
        AdapterFactory.typeThreeFactory() as QuestionnaireTextAdapter
    }
    // 当前选中项的位置，-1 表示尚未选择
    private var index = -1

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.rvContainer.init(GridLayoutManager(this, 2), mAdapter)
    }

    override fun createObserver() {
        mViewModel.questionnaireLiveData.observe(this) {
            mAdapter.setList(it.age)
        }
    }

    override fun initData() {
        mViewModel.get_questionnaire()
    }

    override fun initEvent() {
        mDatabind.ivBack.setOnClickListener(QuestionnaireTwoClickListener(this, 0))
        mDatabind.tvNext.setOnClickListener(QuestionnaireTwoClickListener(this, 1))
        mAdapter.onItemClickListener = { _, _, position ->
            handleItemClick(position)
        }
    }

    fun handleBackClick(v: View) {
        finish()
    }

    fun handleNextClick(v: View) {
        // With no selection, a prompt is shown and the page stays open.
        if (index == -1) {
            showToast("请选择")
            return
        }
        startActivity(
            Intent(this, QuestionnaireThreeActivity::class.java).putExtras(
                "app_id" to app_id,
                "age_id" to (mAdapter.items[index] as QuestionnaireTextBean).id
            )
        )
    }

    private fun handleItemClick(position: Int) {
        // Tapping the selected item again returns early with no change.
        if ((mAdapter.items[position] as QuestionnaireTextBean).isSelect) return
        // Only one item is selected at a time: the previous one is unset and redrawn before the
        // new position is marked. For example, with index 0, tapping position 3 leaves only item 3
        // selected and sets index to 3.
        if (index != -1) {
            (mAdapter.items[index] as QuestionnaireTextBean).isSelect = false
            mAdapter.notifyItemChanged(index)
        }
        index = position
        (mAdapter.items[position] as QuestionnaireTextBean).isSelect = true
        mAdapter.notifyItemChanged(position)
    }
}
