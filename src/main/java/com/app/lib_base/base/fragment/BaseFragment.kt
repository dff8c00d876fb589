package com.app.lib_base.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.app.lib_base.base.viewmodel.BaseViewModel
import com.app.lib_base.ext.getVmClazz
import com.app.lib_base.ext.inflateWithGeneric

/**
 * Fragment with the view model of its first type argument and the data-binding layout of its
 * second. After the view exists: initView, createObserver, initData, initEvent; lazyLoadData runs
 * once, on the first onResume.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM

    /** The binding while the view exists, null before onCreateView and after onDestroyView. */
    var _binding: DB? = null

    val mDatabind: DB get() = _binding!!

    private var isFirst = true

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    open fun initEvent() {}

    open fun lazyLoadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateWithGeneric(this, inflater, container, false)
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        mViewModel = ViewModelProvider(this)[getVmClazz<VM>(this)]
        initView(savedInstanceState)
        createObserver()
        initData()
        initEvent()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
