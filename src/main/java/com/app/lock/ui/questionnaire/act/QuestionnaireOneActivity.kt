/*
 * First questionnaire step: it loads options into a list, tracks a single selection, and passes
 * the selected item's id to QuestionnaireTwoActivity as app_id. Load errors are routed to
 * LoadErrorToast.
 */
package com.app.lock.ui.questionnaire.act

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.lib_base.base.activity.BaseActivity
import com.app.lib_base.ext.init
import com.app.lib_base.ext.showToast
import com.app.lib_base.util.putExtras
import com.app.lock.databinding.ActivityQuestionnaireOneBinding
import com.app.lock.ui.questionnaire.vm.QuestionnaireViewModel
import questionnaire.adapter.QuestionnaireImageAdapter

class QuestionnaireOneActivity :
    BaseActivity<QuestionnaireViewModel, ActivityQuestionnaireOneBinding>() {
    val mAdapter by lazy { QuestionnaireImageAdapter() }
    /**
     * Selected position, -1 until the user chooses; only the clicked item and the previously
     * selected one are redrawn.
     */
    private var index = -1


    override fun createObserver() {
        mViewModel.questionnaireLiveData.observe(this, OneSourceCallback(this)::invoke)
        mViewModel.errorLiveData.observe(this, LoadErrorToast::invoke)
    }

    override fun initData() {
        mViewModel.get_questionnaire()
    }

    override fun initEvent() {
        mDatabind.ivBack.setOnClickListener(QuestionnaireOneClickListener(this, 0))
        mDatabind.tvNext.setOnClickListener(QuestionnaireOneClickListener(this, 1))

        mAdapter.onItemClickListener = { _, _, it ->
            if (!mAdapter.items[it].isSelect) {
                // A click on the selected item is ignored, so once chosen one item stays selected;
                // clicking another moves the selection, so going from position 0 to 2 redraws
                // positions 0 and 2.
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
            // Without a selection the toast is shown and no screen opens.
            if (index == -1) {
                showToast("请选择")
                return
            }
            // This activity is not finished, so going back from step two returns here with the
            // selection unchanged.
            startActivity(
                Intent(
                    this, QuestionnaireTwoActivity::class.java
                ).putExtras(
                    "app_id" to mAdapter.items[index].id
                )
            )

    }

    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.rvContainer.init(LinearLayoutManager(this), mAdapter)
    }

}
