/*
 * Shows a full-width dialog whose gravity and height come from the constructor, defaulting to
 * centered, wrapped content. onCreateDialog inflates the layout through data binding, logs and
 * rethrows any failure, sizes the window and reads the outside-touch rule from arguments.
 * onCreateView then replaces mDatabind with the binding from inflateWithGeneric. onViewCreated
 * makes the window edge to edge and clears the container background on show, and onDestroyView
 * drops the binding.
 */
package com.app.lib_base.base.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.app.lib_base.R
import com.app.lib_base.ext.inflateWithGeneric

open class BaseFragmentDialog<B : ViewBinding>(
    private val resourceID: Int,
    val gravity: Int = Gravity.CENTER,
    val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) : AppCompatDialogFragment() {

    /**
     * For Java subclasses, which call the default-argument form (resource, gravity, height, mask,
     * null): mask bit 2 keeps the default gravity, bit 4 the default height.
     */
    constructor(resourceID: Int, gravity: Int, height: Int, mask: Int, marker: Any?) : this(
        resourceID,
        if (mask and 2 != 0) Gravity.CENTER else gravity,
        if (mask and 4 != 0) ViewGroup.LayoutParams.WRAP_CONTENT else height
    )

    var mDatabind: B? = null
    /**
     * Fails with IllegalStateException rather than a bare null error when used before the dialog
     * is built or after onDestroyView.
     */
    val mBinding get() = mDatabind ?: throw IllegalStateException("mDatabind is not initialized")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = Dialog(requireActivity(), R.style.BottomSheetFullScreenStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        try {
            val inflatedBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(requireContext()),
                resourceID,
                null,
                false
            )

            // A null inflation result becomes an exception, which the catch below logs before
            // rethrowing.
            mDatabind = (inflatedBinding as B?) ?: throw IllegalStateException("Failed to inflate layout")
            dialog.setContentView(mBinding.root)

        } catch (e: Exception) {
            Log.e("DialogCreation", "Error creating dialog", e)
            // Dismisses the half-built dialog before the exception leaves onCreateDialog.
            dialog.dismiss()
            throw e
        }

        dialog.window?.apply {
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // The qualified this is needed because inside attributes.apply plain height and
                // gravity name the LayoutParams fields themselves.
                height = this@BaseFragmentDialog.height
                gravity = this@BaseFragmentDialog.gravity
            }
        } ?: throw IllegalStateException("Failed to get dialog window")
        // Outside taps cancel unless arguments hold Canceled = false; with no arguments or no such
        // key the value is true.
        val setCanceled = arguments?.getBoolean("Canceled", true)
        if (setCanceled != null)
            dialog.setCanceledOnTouchOutside(setCanceled)
        else
            dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDatabind = inflateWithGeneric(this, inflater, container, false)
        // Returns null when inflateWithGeneric produced no binding.
        return  mDatabind?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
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
    fun setBundleArgs(bundle: Bundle?): BaseFragmentDialog<B> {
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
