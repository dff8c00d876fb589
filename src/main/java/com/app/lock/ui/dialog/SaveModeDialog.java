/*
 * Asks for a mode name and a choice between two radio options, then passes both to the listener.
 * Confirming with empty text shows a toast and keeps the dialog open. Otherwise the listener gets
 * the text and 2 if radioButton2 is checked, else 1, and the dialog closes.
 */
package com.app.lock.ui.dialog;

import app.lock.support.PlatformHelper;

import app.dialog.InputClickListener;

import android.os.Bundle;
import android.view.View;

import com.app.lib_base.base.dialog.BaseFragmentDialog;
import com.app.lib_base.ext.CustomViewExtKt;
import com.app.lock.R;
import com.app.lock.databinding.DialogSaveModeBinding;

/**
 * 保存模式弹窗
 */
public final class SaveModeDialog extends BaseFragmentDialog<DialogSaveModeBinding> {
    
    private InputClickListener onInputClickListener;
    
    public SaveModeDialog(InputClickListener onInputClickListener) {
        super(R.layout.dialog_save_mode, 0, 0, 6, null);
        PlatformHelper.checkParameterNotNull(onInputClickListener, "onInputClickListener");
        this.onInputClickListener = onInputClickListener;
    }

    public final InputClickListener getOnInputClickListener() {
        return onInputClickListener;
    }

    public final void setOnInputClickListener(InputClickListener onInputClickListener) {
        PlatformHelper.checkParameterNotNull(onInputClickListener, "<set-?>");
        this.onInputClickListener = onInputClickListener;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        PlatformHelper.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        getMBinding().btnConfirm.setOnClickListener(v -> {
            // String.valueOf turns the Editable into a String. Only a zero-length field is
            // rejected here, so text made only of spaces passes.
            if (String.valueOf(getMBinding().etInput.getText()).length() == 0) {
                CustomViewExtKt.showToast("请输入保存的模式名称");
                return;
            }
            // Any radio state other than radioButton2 checked, including none checked, maps to 1.
            // The text is read again here rather than reused from the check.
            onInputClickListener.onInput(String.valueOf(getMBinding().etInput.getText()),
                    getMBinding().radioButton2.isChecked() ? 2 : 1);
            dismiss();
        });
    }
}
