/*
 * Shows the saved working modes from DbHelper in a bottom dialog and lets the user add, edit, set
 * or delete them. Rows live in a WorkingModeItem adapter. Edit opens BannedAppActivity with the
 * mode name. Add opens ModeActivity. Set marks one mode as current in the database and raises the
 * app-wide refresh flag. Delete is wired through ItemClickRouter, and onDeleteItemClick enforces
 * the delete rules.
 */
package com.app.lock.ui.home.dialog

import adapter.WorkingModeItem
import app.bootstrap.AppBootstrap
import app.lock.data.DbHelper
import app.recycler.click.BaseItemDelegate

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.app.lock.ui.guardianship.act.ItemClickRouter

import androidx.recyclerview.widget.LinearLayoutManager

import com.app.lib_base.base.dialog.BaseBottomFragmentDialog
import com.app.lib_base.ext.init
import com.app.lib_base.ext.showToast
import com.app.lib_base.util.putExtras
import com.app.lock.R
import com.app.lock.app.AppLockCompanion as AppViewModelHolder
import com.app.lock.databinding.DialogWorkingModeBinding
import com.app.lock.ui.main.act.BannedAppActivity
import com.app.lock.ui.mode.act.ModeActivity

class WorkingModeDialog :
    BaseBottomFragmentDialog<DialogWorkingModeBinding>(R.layout.dialog_working_mode) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val modes = WorkingModeItem()
        // AppBootstrap.ensureInitialized() runs before each DbHelper call in this dialog.
        AppBootstrap.ensureInitialized()
        // mutableList is kept so the set handler can rewrite every mode's isSet flag and save them
        // all in one transaction.
        val mutableList = DbHelper.listModes()
        mBinding.tvAdd.setOnClickListener { handleAddClick(modes, this@WorkingModeDialog, it) }
        mBinding.rvContainer.init(LinearLayoutManager(requireContext()), modes)
        // The rows are filled only after init has attached the layout manager and adapter to
        // rvContainer.
        modes.setList(mutableList)
        // 编辑
        modes.addOnItemChildClickListener(R.id.flTitle) { _, _, position ->
            val name = modes.items[position].name
            // If the dialog is detached and activity is null, no screen opens, but the dialog is
            // still dismissed.
            activity?.let {
                it.startActivity(
                    Intent(it, BannedAppActivity::class.java).putExtras(
                        "NAME" to name,
                        "IS_ONE" to "",
                        "ENTRY_SOURCE" to "edit_mode"
                    )
                )
            }
            dismiss()
        }
        //删除
        modes.addOnItemChildClickListener(R.id.tvDelete, ItemClickRouter(2, modes))
        // 设置
        modes.addOnItemChildClickListener(R.id.tvSet) { _, _, position ->
            AppBootstrap.ensureInitialized()
            val id = modes.items[position].id
            // The chosen id is stored as the lock mode setting before the per-mode flags are
            // rewritten.
            DbHelper.updateSettingLockModeId(id)
            mutableList?.let {
                // For modes with ids 1, 2 and 3, tapping id 2 sets isSet true on 2 and false on 1
                // and 3, so only the tapped mode stays marked.
                for (mode in it) {
                    mode.isSet = mode.id == modes.items[position].id
                }
            }
            AppBootstrap.ensureInitialized()
            DbHelper.getModeBeanDao().updateInTx(
                mutableList
            )
            // Setting the value to true tells observers of refreshDataLiveData to reload. A
            // LiveData value set this way must be set on the main thread.
            AppViewModelHolder.getAppViewModel().refreshDataLiveData.value = true
            dismiss()
        }
    }

    companion object {
        private fun handleAddClick(
            modes: WorkingModeItem,
            dialog: WorkingModeDialog,
            view: View
        ) {
            // The limit is five modes: with 5 rows a toast is shown and nothing opens, and with 4
            // or fewer ModeActivity starts.
            if (modes.items.size == 5) {
                showToast("最多创建5个模式")
                return
            }
            dialog.activity?.let {
                it.startActivity(
                    Intent(it, ModeActivity::class.java).putExtras(
                        "ISONE" to ""
                    )
                )
            }
        }

        @JvmStatic
        fun onDeleteItemClick(
            modes: WorkingModeItem,
            delegate: BaseItemDelegate<*>,
            view: View,
            position: Int
        ) {
            // At least one mode must remain, and the mode currently marked isSet can never be
            // deleted.
            if (modes.items.size == 1) {
                showToast("最少保留一个模式")
                return
            }
            val modeBean = modes.items[position]
            if (modeBean.isSet) {
                showToast("当前设置的模式无法删除")
                return
            }
            AppBootstrap.ensureInitialized()
            // The database row is removed first, then the adapter row at the same position.
            // notifyItemRemoved animates only that row before onItemsChanged runs.
            DbHelper.getModeBeanDao().delete(modes.items[position])
            if (position >= modes.items.size) {
                throw IndexOutOfBoundsException("position: $position. size:${modes.items.size}")
            }
            modes.items.removeAt(position)
            modes.notifyItemRemoved(position)
            BaseItemDelegate.onItemsChanged(modes)
        }
    }
}
