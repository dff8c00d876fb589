/*
 * Lets the user pick apps for a lock mode, either apps to ban on tab 0 (mAdapter in rvContainer)
 * or apps to retain on tab 1 (mRetainAdapter in rvRetain). The list is loaded through
 * MainViewModel.getAppList in initData and again on every onRestart, and appListLiveData either
 * fills the lists or shows empty placeholders in both. saveSelection checks the count for the
 * current tab, writes the tab index as the mode type, then asks the view model to save;
 * saveBannedListLiveData then routes by entry source. onResume closes an initial-setup page once
 * the mode is already set.
 */
package com.app.lock.ui.main.act

import adapter.AppAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.bootstrap.AppBootstrap
import com.app.lib_base.base.activity.BaseActivity
import com.app.lib_base.ext.init
import com.app.lib_base.ext.setContent
import com.app.lib_base.ext.showContent
import com.app.lib_base.ext.showToast
import com.app.lib_base.util.extraAct
import com.app.lock.R
import com.app.lock.databinding.ActivityBannedAppBinding
import com.app.lock.db.table.AppBean
import com.app.lock.model.UserAppBanParam
import com.app.lock.ui.main.vm.MainViewModel
import app.recycler.click.BaseItemDelegate
import com.blankj.utilcode.util.LogUtils
import settings.SetModeStore
import app.storage.MmkvHolder

class BannedAppActivity : BaseActivity<MainViewModel, ActivityBannedAppBinding>() {

    /**
     * Both adapters hold AppBean items whose isSelect flag is the selection state;
     * LazyThreadSafetyMode.NONE does no locking, so first access must stay on one thread, here the
     * UI thread.
     */
    val mAdapter: AppAdapter by lazy(mode = LazyThreadSafetyMode.NONE) { AppAdapter() }
    val mRetainAdapter: AppAdapter by lazy(mode = LazyThreadSafetyMode.NONE) { AppAdapter() }
    /**
     * name is passed to every getAppList call; isOne is read only by isEditModeEntry when
     * entrySource is not one of the known values.
     */
    val name by extraAct("NAME", "")
    val isOne by extraAct("IS_ONE", "")
    private val entrySource by extraAct<String>(
        EXTRA_ENTRY_SOURCE,
        ""
    )
    /**
     * Lock-state snapshot refreshed in initView and onStop; in this class it is read only by
     * onResume's log lines.
     */
    private var wasLockEnabledOnStop: Boolean = false

    /**
     * An explicit entry source decides; otherwise an empty isOne means edit mode, e.g. unknown
     * source with isOne "" gives true, with isOne "1" gives false.
     */
    fun isEditModeEntry(): Boolean =
        when (entrySource) {
            ENTRY_SOURCE_EDIT_MODE -> true
            ENTRY_SOURCE_HOME_CREATE,
            ENTRY_SOURCE_INITIAL_SETUP -> false
            else -> isOne.isEmpty()
        }

    fun isHomeCreateEntry(): Boolean = entrySource == ENTRY_SOURCE_HOME_CREATE

    fun isInitialSetupEntry(): Boolean = entrySource == ENTRY_SOURCE_INITIAL_SETUP

    fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
    }

    // An initial-setup page restored after the mode has already been set is stale.
    private fun shouldCloseAsStaleInitialSetupPage(): Boolean {
        // Only pages opened for initial setup can be stale, and a missing MMKV instance keeps the
        // page open.
        if (!isInitialSetupEntry()) return false
        val mmkv = MmkvHolder.mmkv ?: return false
        val legacyKeys = emptyArray<String>()
        // The stored isSetMode value decides; when the key is absent the result is false and the
        // page stays.
        if (mmkv.containsKey("isSetMode")) {
            return mmkv.decodeBool("isSetMode", false)
        }
        // Migrate the value from a legacy key when present
        for (key in legacyKeys) {
            if (mmkv.containsKey(key)) {
                val value = mmkv.decodeBool(key, false)
                mmkv.encode("isSetMode", value)
                return value
            }
        }
        return false
    }

    override fun createObserver() {
        mViewModel.apply {
            appListLiveData.observe(this@BannedAppActivity) { list ->
                mDatabind.flEditView.isVisible = isEditModeEntry()
                // When loading finishes, an empty or null list shows the empty placeholder in both.
                run {
                    showContent()
                    if (list.isNullOrEmpty()) {
                        mDatabind.rvRetain.setContent(R.id.view_empty)
                        mDatabind.rvContainer.setContent(R.id.view_empty)
                    } else {
                        BannedAppListObserver(this@BannedAppActivity).invoke(list)
                    }
                }
            }
            retainAppListLiveData.observe(this@BannedAppActivity) {
                RetainAppToggleAction(this@BannedAppActivity).invoke(it)
            }

            saveBannedListLiveData.observe(this@BannedAppActivity) {
                // After a save, edit mode just closes; initial setup goes to main through
                // AppBootstrap; any other source opens LockActivity, passing initDefaultEvent true
                // only for home_create, and finishes this page.
                when (isEditModeEntry()) {
                    true -> finish()
                    false -> {
                        if (isInitialSetupEntry()) {
                            AppBootstrap.switchToMainAfterSetup(this@BannedAppActivity)
                        } else {
                            AppBootstrap.transitionToActivity(
                                activity = this@BannedAppActivity,
                                targetActivity = LockActivity::class.java,
                                initDefaultEvent = isHomeCreateEntry(),
                                finishCurrent = true
                            )
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        // First load; onRestart repeats the same call so the lists are reloaded each time the page
        // comes back from stopped.
        mViewModel.getAppList(this@BannedAppActivity, name)
    }

    override fun initEvent() {
        mDatabind.ivBack.setOnClickListener(BannedAppClickListener(this, 0))

        mDatabind.tvAll.setOnClickListener(BannedAppClickListener(this, 1))
        mDatabind.tvNext.setOnClickListener(BannedAppClickListener(this, 2))
        mDatabind.tabMode.configTabLayoutConfig(TabLayoutConfigAction(this@BannedAppActivity))
        mAdapter.onItemClickListener = BannedAppItemClickListener(this, 0)::onItemClick
        mRetainAdapter.onItemClickListener = BannedAppItemClickListener(this, 1)::onItemClick
    }

    // 全选 / 取消全选当前 tab 的列表
    fun selectAll() {
            // tvAll's selected state is the toggle: when set, every item of the visible tab is
            // cleared, otherwise every item is selected; the other tab's list is left as it is.
            // Every item must be an AppBean or the cast throws.
            if (mDatabind.tvAll.isSelected) {
                if (mDatabind.tabMode.getCurrentItemIndex() == 1) {
                    mRetainAdapter.items.forEach {
                        (it as AppBean).isSelect = false
                    }
                    mRetainAdapter.notifyDataSetChanged()
                } else {
                    mAdapter.items.forEach {
                        (it as AppBean).isSelect = false
                    }
                    mAdapter.notifyDataSetChanged()
                }
                mDatabind.tvAll.isSelected = false
            } else {
                if (mDatabind.tabMode.getCurrentItemIndex() == 1) {
                    mRetainAdapter.items.forEach {
                        (it as AppBean).isSelect = true
                    }
                    mRetainAdapter.notifyDataSetChanged()
                } else {
                    mAdapter.items.forEach {
                        (it as AppBean).isSelect = true
                    }
                    mAdapter.notifyDataSetChanged()
                }
                mDatabind.tvAll.isSelected = true
            }
        }
    // 下一步：至少锁定 3 个应用，保存模式类型与应用并提交服务端
    fun saveSelection() {
            // arr holds the apps that must number at least three: selected apps on the ban tab,
            // unselected apps on the retain tab. userParams gets one entry per item, flag 1 for
            // selected and 0 otherwise.
            val arr: MutableList<AppBean> = ArrayList()
            val userParams = ArrayList<UserAppBanParam>()
            if (mDatabind.tabMode.getCurrentItemIndex() == 1) {
                mRetainAdapter.items.forEach { it1 ->
                    it1 as AppBean
                    if (!it1.isSelect) {
                        arr.add(it1)
                    }
                    userParams.add(
                        UserAppBanParam(
                            if (it1.isSelect) 1 else 0,
                            it1.packageName,
                            it1.name
                        )
                    )
                }
            } else {
                mAdapter.items.forEach {
                    it as AppBean
                    if (it.isSelect) {
                        arr.add(it)
                    }
                    userParams.add(UserAppBanParam(if (it.isSelect) 1 else 0, it.packageName, it.name))
                }
            }
            // Worked cases on the retain tab with 10 apps: 2 selected leaves 8 unselected and
            // saves; none selected leaves 10, equal to the list size, so it toasts and returns; 8
            // or 9 selected leaves 2 or 1 and falls to the count toasts below; all 10 selected
            // leaves 0.
            if (arr.size > 2) {
                if (mDatabind.tabMode.getCurrentItemIndex() == 1) {
                    if (arr.size == mRetainAdapter.items.size) {
                        showToast("请选择应用")
                        arr.clear()
                        return
                    }
                }
                arr.clear()
                // The current lock mode's type is set to the tab index before the view model save;
                // if no mode matches the id the type update is skipped but the save still runs.
                val databaseHelper = AppBootstrap.getDatabaseHelper()
                val modeId = AppBootstrap.getDatabaseHelper().getLockModeId()
                val type = mDatabind.tabMode.getCurrentItemIndex()
                databaseHelper.getModeById(modeId)?.let {
                    it.setType(type)
                    databaseHelper.getModeBeanDao().updateInTx(it)
                }
                // The view model gets 1 for the ban tab or 2 for the retain tab, the whole item
                // list of that tab and the per-app flags.
                mViewModel.saveBannedAppList(
                    mDatabind.tabMode.getCurrentItemIndex() + 1,
                    if (mDatabind.tabMode.getCurrentItemIndex() == 1)
                        mRetainAdapter.items
                    else
                        mAdapter.items
                    ,
                    userParams
                )
            } else {
                if (mDatabind.tabMode.getCurrentItemIndex() == 1) {
                    if (arr.size == 0) {
                        showToast("保留应用不能全部选择")
                    } else {
                        showToast("保留应用最少不选中3个应用")
                    }
                } else {
                    showToast("请选择至少3个应用")
                }
            }
        }

    fun onBanItemClick(position: Int) {
            // A single tap clears tvAll's selected state so the next select-all click selects
            // everything again; only the tapped row is redrawn.
            mDatabind.tvAll.isSelected = false
            (mAdapter.items[position] as AppBean).isSelect =
                !(mAdapter.items[position] as AppBean).isSelect
            mAdapter.notifyItemChanged(position)
        }
    fun onRetainItemClick(position: Int) {
            // Same toggle as onBanItemClick, applied to the retain list.
            mDatabind.tvAll.isSelected = false
            (mRetainAdapter.items[position] as AppBean).isSelect =
                !(mRetainAdapter.items[position] as AppBean).isSelect
            mRetainAdapter.notifyItemChanged(position)
        }

    override fun initView(savedInstanceState: Bundle?) {
        Log.i("XZK", "[BAN] initView: entrySource=$entrySource, isLocked=${MmkvHolder.isAppLockEnabled()}")
        // Seeds the snapshot so onResume's logs have a value before the first onStop.
        wasLockEnabledOnStop = MmkvHolder.isAppLockEnabled()
        mDatabind.rvContainer.init(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false), mAdapter)
        mDatabind.rvRetain.init(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false), mRetainAdapter)
    }

    override fun onRestart() {
        super.onRestart()
        mViewModel.getAppList(this@BannedAppActivity, name)
    }

    override fun onResume() {
        super.onResume()
        Log.i("XZK", "[BAN] onResume: entrySource=$entrySource, wasLockOnStop=$wasLockEnabledOnStop, isLocked=${MmkvHolder.isAppLockEnabled()}")
        LogUtils.d(
            TAG,
            "[onResume] entrySource=$entrySource, wasLockEnabledOnStop=$wasLockEnabledOnStop, isSetMode=${SetModeStore.isSetMode()}, isAppLockEnabled=${MmkvHolder.isAppLockEnabled()}"
        )
        // When stale, MainActivity is started first and finishAffinity then closes this page
        // together with the activities below it in the task that share its affinity.
        val shouldClose = shouldCloseAsStaleInitialSetupPage()
        Log.i("XZK", "[BAN] shouldClose=$shouldClose, isSetMode=${SetModeStore.isSetMode()}, entrySource=$entrySource, isLocked=${MmkvHolder.isAppLockEnabled()}")
        if (shouldClose) {
            LogUtils.i(
                TAG,
                "[onResume] redirect: restored stale initial-setup page"
            )
            Log.i("XZK", "[BAN] redirect: stale_initial_setup, action=navigateToMain+finishAffinity")
            navigateToMain()
            finishAffinity()
        }
    }

    override fun onStop() {
        super.onStop()
        wasLockEnabledOnStop = MmkvHolder.isAppLockEnabled()
        LogUtils.d(TAG, "[onStop] snapshot: isAppLockEnabled=$wasLockEnabledOnStop")
    }

    companion object {
        /**
         * Static entry points that forward to the activity; the view and adapter arguments are not
         * read.
         */
        @JvmStatic
        fun onBackClick(activity: BannedAppActivity, view: View) = activity.finish()

        @JvmStatic
        fun onSelectAllClick(activity: BannedAppActivity, view: View) = activity.selectAll()

        @JvmStatic
        fun onNextClick(activity: BannedAppActivity, view: View) = activity.saveSelection()

        @JvmStatic
        fun onBanItemClick(activity: BannedAppActivity, adapter: BaseItemDelegate<*>, view: View?, position: Int) =
            activity.onBanItemClick(position)

        @JvmStatic
        fun onRetainItemClick(activity: BannedAppActivity, adapter: BaseItemDelegate<*>, view: View?, position: Int) =
            activity.onRetainItemClick(position)

        private const val TAG = "BannedAppActivity"
        /**
         * Values expected in the ENTRY_SOURCE extra; any other value, including a missing extra,
         * makes isEditModeEntry fall back to isOne.
         */
        const val EXTRA_ENTRY_SOURCE = "ENTRY_SOURCE"
        const val ENTRY_SOURCE_HOME_CREATE = "home_create"
        const val ENTRY_SOURCE_EDIT_MODE = "edit_mode"
        const val ENTRY_SOURCE_INITIAL_SETUP = "initial_setup"
    }
}
