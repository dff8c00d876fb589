/*
 * Builds one loading dialog per screen on the first showLoading call and updates its message on
 * every later call. The dialog is dismissed and dropped when the screen is destroyed.
 */
package com.app.lib_base.base.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.databinding.ViewDataBinding
import com.app.lib_base.base.viewmodel.BaseViewModel
import com.app.lib_base.databinding.LayoutCustomProgressDialogViewBinding

/**
 * Base of the app's screens: shows the loading dialog (lib_base's progress layout) for its view
 * model's requests.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    private var loadingDialog: Dialog? = null
    private var loadingBinding: LayoutCustomProgressDialogViewBinding? = null

    override fun showLoading(message: String) {
        // Back can cancel the dialog, but a touch outside it cannot.
        val dialog = loadingDialog ?: Dialog(this).also { dialog ->
            val binding = LayoutCustomProgressDialogViewBinding.inflate(layoutInflater)
            dialog.setContentView(binding.root)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            loadingBinding = binding
            loadingDialog = dialog
        }
        loadingBinding?.loadingTips?.text = message
        // A finishing screen opens no new window, and repeated calls only change the text.
        if (!isFinishing && !dialog.isShowing) {
            dialog.show()
        }
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        // Dismisses before destruction and drops the dialog; loadingBinding is not cleared.
        dismissLoading()
        loadingDialog = null
        super.onDestroy()
    }
}
