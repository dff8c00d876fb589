/*
 * Presents a dialog for choosing one user from a list, with the given uid preselected, and applies
 * the choice to the guardianship screen on confirm. Tapping a row only moves the adapter's
 * selectedUid and redraws the list. Nothing leaves the dialog until the confirm button is pressed.
 * On confirm, each item whose uid equals the selection updates the fragment's shown name and uid,
 * saves both to MMKV, and reloads three sets of data for that uid.
 */
package com.app.lock.ui.guardianship.dialog

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.SwitchUserAdapter
import guardian.GuardianshipListener
import app.recycler.click.OnItemClickListener
import app.storage.MmkvHolder
import com.app.lib_base.base.dialog.BaseFragmentDialog
import com.app.lib_base.ext.init
import com.app.lock.R
import com.app.lock.databinding.DialogSwitchUsersBinding
import com.app.lock.model.SwitchUserBean
import com.app.lock.ui.guardianship.frg.GuardianshipListenerAdapter

class SwitchUsersDialog(

    var uid: String = "",
    var list: ArrayList<SwitchUserBean>,
    var onSelectClickListener: GuardianshipListener,

    ) : BaseFragmentDialog<DialogSwitchUsersBinding>(R.layout.dialog_switch_users) {

    private val mAdapter: SwitchUserAdapter by lazy { SwitchUserAdapter() }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.rvContainer.init(LinearLayoutManager(requireContext()), mAdapter)
        mAdapter.selectedUid = uid
        mAdapter.setList(list)

        mAdapter.onItemClickListener =
            { _, _, position ->
                mAdapter.selectedUid = mAdapter.items[position].uid
                mAdapter.notifyDataSetChanged()
            }

        mBinding.btnConfirm.setOnClickListener {
            onSelectClickListener?.let { onSelectClickListener ->
                mAdapter.items.forEach { bean ->
                    if (bean.uid == mAdapter.selectedUid) {
                        (onSelectClickListener as GuardianshipListenerAdapter).fragment.let { fragment ->
                            fragment.mDatabind.tvSwitchUser.text = bean.user_name
                            fragment.uid = bean.uid
                            // The keys guardianshipUid and guardianshipUserName keep the choice
                            // across launches. When mmkv is null, nothing is saved, but the
                            // fragment still updates.
                            MmkvHolder.mmkv?.encode("guardianshipUid", fragment.uid)
                            MmkvHolder.mmkv?.encode("guardianshipUserName", bean.user_name)
                            fragment.mViewModel.get_app_ban_last_info(fragment.uid)
                            fragment.mViewModel.get_usage_record(fragment.uid)
                            fragment.mViewModel.get_user_use_info(fragment.uid)
                        }
                    }
                }
            }
            // The dialog closes whether or not any item matched the selected uid.
            dismiss()
        }
    }

}
