package com.app.lib_base.base.activity

import androidx.databinding.ViewDataBinding
import com.app.lib_base.base.viewmodel.BaseViewModel
import com.app.lib_base.ext.inflateWithGeneric

/**
 * Activity whose content is the data-binding layout of its binding type argument.
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmActivity<VM>() {

    lateinit var mDatabind: DB

    override fun initDataBind() {
        mDatabind = inflateWithGeneric(this, layoutInflater, null, false)
        setContentView(mDatabind.root)
    }
}
