/*
 * Fragment dialog that shows one text in tvContent and, when its confirm button is pressed, calls
 * an optional OnConfirmClickListener and then closes itself. Callers build it through the
 * secondary constructor, and the empty primary constructor lets the fragment manager recreate it.
 */
package com.app.lock.ui.set.dialog

import android.os.Bundle
import android.view.View
import com.app.lib_base.base.dialog.BaseFragmentDialog
import com.app.lib_base.util.OnConfirmClickListener
import com.app.lock.R
import com.app.lock.databinding.DialogTipsBinding

class TipsDialog() : BaseFragmentDialog<DialogTipsBinding>(R.layout.dialog_tips) {

    /**
     * Unset on a dialog the fragment manager recreated; confirm then only closes it.
     */
    lateinit var onConfirmClickListener: OnConfirmClickListener
    var content: String = ""

    constructor(content: String = "", onConfirmClickListener: OnConfirmClickListener) : this() {
        this.content = content
        this.onConfirmClickListener = onConfirmClickListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tvContent.text = content
        mBinding.btnConfirm.setOnClickListener {
            // The listener runs before dismiss, while the dialog is still attached.
            if (::onConfirmClickListener.isInitialized) onConfirmClickListener.onConfirmClick()
            dismiss()
        }
    }
}
