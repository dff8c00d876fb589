/*
 * Shows guardianship applications followed by messages in one list, loaded through
 * GuardianshipViewModel. The list is requested once in initData and again on every restart. The
 * observer replaces the adapter contents with the applications and then appends the messages. The
 * agree and reject companion functions send the clicked row's id to guardian_deal_apply with a
 * status value.
 */
package com.app.lock.ui.guardianship.act

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.MsgAdapter
import app.recycler.click.BaseItemDelegate
import app.recycler.click.OnItemClickListener
import com.app.lib_base.base.activity.BaseActivity
import com.app.lib_base.ext.init
import com.app.lock.R
import com.app.lock.databinding.ActivityMsgBinding
import com.app.lock.model.MsgListBean
import com.app.lock.ui.guardianship.vm.GuardianshipViewModel

class MsgActivity : BaseActivity<GuardianshipViewModel, ActivityMsgBinding>() {

    val mAdapter: MsgAdapter by lazy { MsgAdapter() }
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.rvContainer.init(LinearLayoutManager(this), mAdapter)
    }

    /**
     * Refetches whenever the activity returns after being stopped, so the list reflects changes
     * made while away.
     */
    override fun onRestart() {
        super.onRestart()
        mViewModel.get_user_message_list()
    }

    override fun createObserver() {
        mViewModel.userMsgLiveData.observe(this) { value -> val bean = value as MsgListBean
            mAdapter.setList(bean.apply_list)
            // append the messages after the pending applications
            val massageList = bean.massage_list
            if (massageList.isNotEmpty()) {
                BaseItemDelegate.attachAdapter(mAdapter)
                // Messages are inserted where the applications end, e.g. 3 applications and 2
                // messages notify positions 3 and 4.
                val positionStart = mAdapter.items.size
                if (mAdapter.items.addAll(massageList)) {
                    mAdapter.notifyItemRangeInserted(positionStart, massageList.size)
                }
            }
        }
    }

    override fun initData() {
        mViewModel.get_user_message_list()
    }

    override fun initEvent() {
        mDatabind.ivBack.setOnClickListener {
            finish()
        }
        mAdapter.addOnItemChildClickListener(R.id.tv_yes, ItemClickRouter(1, this))
        mAdapter.addOnItemChildClickListener(R.id.tv_no, ItemClickRouter(0, this))
    }

    companion object {
        /**
         * Agree sends status 2. Position indexes the combined list, so the id can come from an
         * application or an appended message.
         */
        @JvmStatic
        fun onAgreeItemClick(activity: MsgActivity, delegate: BaseItemDelegate<*>, view: View, position: Int) =
            activity.mViewModel.guardian_deal_apply(activity.mAdapter.items[position].id, 2)

        /**
         * Reject sends status 1 with the same id lookup.
         */
        @JvmStatic
        fun onRejectItemClick(activity: MsgActivity, delegate: BaseItemDelegate<*>, view: View, position: Int) =
            activity.mViewModel.guardian_deal_apply(activity.mAdapter.items[position].id, 1)
    }
}
