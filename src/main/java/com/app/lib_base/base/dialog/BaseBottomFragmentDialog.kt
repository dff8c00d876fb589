/*
 * Shows a full-width dialog pinned to the bottom of the screen, with content from the layout
 * resource passed to the constructor. onCreateDialog builds the window and fills it through a
 * data-binding inflation of that layout. onCreateView, which the fragment lifecycle calls
 * afterwards, replaces mDatabind with the binding from inflateWithGeneric. onViewCreated makes the
 * window edge to edge and clears the content container's background once shown, and onDestroyView
 * drops the binding.
 */
package com.app.lib_base.base.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.app.lib_base.R
import com.app.lib_base.ext.inflateWithGeneric

open class BaseBottomFragmentDialog<B : ViewBinding>(private val resourceID: Int) : DialogFragment() {
    var mDatabind: B? = null
    /**
     * Throws if read before onCreateDialog or after onDestroyView, when mDatabind is null.
     */
    val mBinding get() = mDatabind!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.BottomSheetFullScreenStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The cast is unchecked, so B has to be the binding type generated for resourceID.
        mDatabind = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(requireContext()),resourceID, null, false) as B?
        dialog.setContentView(mBinding.root)
        // Full width, wrapped height and bottom gravity make the window sit along the screen's
        // bottom edge.
        dialog.window!!.apply {
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.BOTTOM
            attributes = layoutParams
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Overwrites the binding made in onCreateDialog, so later code sees this one.
        mDatabind = inflateWithGeneric(this, inflater, container, false)
        val concreteBinding = mBinding
        return if (concreteBinding != null) {
            mBinding.root
        } else {
            null
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the destroyed view hierarchy go; mBinding throws from here on.
        mDatabind = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the window content extend behind the system bars.
        requireDialog().window!!.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        // Clear the container's background once the dialog is shown
        requireDialog().setOnShowListener {
            (view.parent as ViewGroup).setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Returns this for chaining; call it before the fragment's state is saved, since setting
     * arguments afterwards throws.
     */
    fun setBundleArgs(bundle: Bundle?): BaseBottomFragmentDialog<B> {
        arguments = bundle
        return this
    }

    companion object {
        /** Clears the background of the dialog content's container (run when the dialog shows). */
        @JvmStatic
        fun makeParentTransparent(view: View, dialog: DialogInterface) {
            (view.parent as ViewGroup).setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
