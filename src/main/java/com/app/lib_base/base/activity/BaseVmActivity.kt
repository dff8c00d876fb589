package com.app.lib_base.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.event.ActivityEvent
import androidx.lifecycle.ViewModelProvider
import com.app.lib_base.base.viewmodel.BaseViewModel
import com.app.lib_base.ext.getVmClazz

/**
 * Activity with a view model of the first type argument. onCreate order: content, mViewModel, the
 * loading events, initView, createObserver, initData, initEvent.
 */
abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    open fun initEvent() {}

    /** An event the view model sends to this screen; screens that send one take it here. */
    open fun onActivityEvent(event: ActivityEvent) {}

    abstract fun showLoading(message: String)

    abstract fun dismissLoading()

    /** Sets the content view before the view model is created. */
    protected abstract fun initDataBind()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBind()
        mViewModel = ViewModelProvider(this)[getVmClazz<VM>(this)]
        mViewModel.loadingChange.showDialog.observe(this) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(this) { dismissLoading() }
        initView(savedInstanceState)
        createObserver()
        initData()
        initEvent()
    }

    /** The loading events as observer targets (show with a message / dismiss). */
    companion object {
        @JvmStatic
        fun onMessageChanged(activity: BaseVmActivity<*>, message: String) = activity.showLoading(message)

        @JvmStatic
        fun onStateChanged(activity: BaseVmActivity<*>, dismiss: Boolean?) = activity.dismissLoading()

        @JvmStatic
        fun onTextChanged(activity: BaseVmActivity<*>, message: String) = activity.showLoading(message)

        @JvmStatic
        fun onFlagChanged(activity: BaseVmActivity<*>, dismiss: Boolean?) = activity.dismissLoading()

        @JvmStatic
        fun onActivityEvent(activity: BaseVmActivity<*>, event: ActivityEvent) = activity.onActivityEvent(event)
    }
}
