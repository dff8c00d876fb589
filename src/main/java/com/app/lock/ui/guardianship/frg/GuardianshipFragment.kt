/*
 * Shows guardianship data for one linked user: two app grids on switchable tabs, a usage chart and
 * daily time totals. The selected uid lives in MMKV and in the uid field, and the observer objects
 * in this package read and write the fragment's bindings, adapters and uid. onResume either asks
 * for the user list, when no uid is stored, or requests the three data sets for that uid. Click
 * handling goes through ButtonClickRouter to the companion functions.
 */
package com.app.lock.ui.guardianship.frg

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.app.lib_base.base.fragment.BaseFragment
import com.app.lib_base.ext.init
import com.app.lib_base.util.putExtras
import com.app.lock.databinding.FragmentGuardianshipBinding
import com.app.lock.ui.activities.fragments.ObserverAdapter
import com.app.lock.ui.guardianship.act.MsgActivity
import com.app.lock.ui.guardianship.dialog.AssociationDialog
import com.app.lock.ui.guardianship.vm.GuardianshipViewModel
import com.app.lock.utils.ScreenTimeAnalyzer
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import app.storage.MmkvHolder

class GuardianshipFragment : BaseFragment<GuardianshipViewModel, FragmentGuardianshipBinding>() {

    private var useAAChartModel: AAChartModel? = null
    /**
     * An empty string means no user is chosen yet; UsersListObserver assigns it and saves it under
     * the same key.
     */
    var uid: String =MmkvHolder.mmkv?.decodeString("guardianshipUid","")?:""


    /**
     * Each LiveData gets its own observer wrapped in ObserverAdapter, bound to this fragment's
     * lifecycle.
     */
    override fun createObserver() {
        mViewModel.useUserLiveData.observe(this, ObserverAdapter(2,  UseUserListObserver(this)))
        mViewModel.useUsersLiveData.observe(this, ObserverAdapter(2,  UsersListObserver(this)))
        mViewModel.userRecordLiveData.observe(this, ObserverAdapter(2,  UserAppBanObserver(this)))
        mViewModel.appBanLastInfoLiveData.observe(this, ObserverAdapter(2,  AppBanInfoObserver(this)))
        mViewModel.userUseInfoLiveData.observe(this,ObserverAdapter(2, UserUseInfoObserver(this)))
    }

    override fun initEvent() {
        mDatabind.tabMode.configTabLayoutConfig(TabLayoutConfigurator(this))
        mDatabind.ivMsg.setOnClickListener(ButtonClickRouter(this, 0))
        mDatabind.tvSwitchUser.setOnClickListener(ButtonClickRouter(this, 1))
        mDatabind.ivAssociation.setOnClickListener(ButtonClickRouter(this, 2))
    }

    /**
     * Each lazy calls its factory once, on first access, which happens in initView when the grids
     * are set up.
     */
    internal val mAdapter by lazy(AdapterFactory.mainAdapterFactory)
    internal val mAdapters by lazy(AdapterFactory.secondAdapterFactory)
    override fun initView(savedInstanceState: Bundle?) {
        // Both grids use two columns; the tab listener later shows only one of them.
        mDatabind.rvContainer.init(GridLayoutManager(requireContext(), 2), mAdapter)
        mDatabind.rvContainers.init(GridLayoutManager(requireContext(), 2), mAdapters)
        screenTimeAnalyzer = ScreenTimeAnalyzer(requireContext())
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The label comes from the name UsersListObserver stored, and is blank until one is saved.
        mDatabind.tvSwitchUser.text = MmkvHolder.mmkv?.decodeString("guardianshipUserName", "")?:""
    }

    override fun onResume() {
        super.onResume()
        // Without a uid the user list is fetched; UsersListObserver then stores the first user and
        // requests the same three data sets itself.
        if(uid == "") {
            mViewModel.get_use_user_lists()
        }else {
            mViewModel.get_usage_record(uid)//使用记录
            mViewModel.get_app_ban_last_info(uid)//被禁止使用App/应用内容的ban
            mViewModel.get_user_use_info(uid)//当日使用信息
        }

    }

    fun getUseAAChartModel(): AAChartModel? {
        return useAAChartModel
    }


    fun setUseAAChartModel(aaChartModel: AAChartModel?) {
        useAAChartModel = aaChartModel
    }

    /**
     * Assigned in initView, so it stays null until the view is created.
     */
    private var screenTimeAnalyzer:ScreenTimeAnalyzer? = null

    companion object{
        @JvmStatic
        private fun openMsgActivity(fragment: GuardianshipFragment, view : View){
            fragment.activity?.let {
                it.startActivity(Intent(it, MsgActivity::class.java).putExtras(*arrayOf(

                )))
            }
        }

        @JvmStatic
        fun onSwitchUserClick(fragment: GuardianshipFragment, view: View){
            // Calls get_use_user_list, not the get_use_user_lists used in onResume.
            fragment.mViewModel.get_use_user_list()
        }

        private fun showAssociationDialog(fragment: GuardianshipFragment, view: View){
            // The dialog gets a listener adapter wrapping this fragment and is shown with an empty
            // tag.
            AssociationDialog(GuardianshipListenerAdapter(fragment)).show(fragment.childFragmentManager,"")
        }

        @JvmStatic
        fun onMsgClick(fragment: GuardianshipFragment, view: View){
            openMsgActivity(fragment, view)
        }

        @JvmStatic
        fun onAssociationClick(fragment: GuardianshipFragment, view: View){
            showAssociationDialog(fragment, view)
        }
    }
}
