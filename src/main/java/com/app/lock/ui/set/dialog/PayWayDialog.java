/*
 * Bottom-sheet dialog for choosing a payment method, with two radio buttons wired through
 * PayWayClickListener with index 0 and 1. Either choice calls pay_member on the VIP screen's view
 * model with type 1 or 2, passing the value held in the listener's callback, and then dismisses.
 */
package com.app.lock.ui.set.dialog;

import android.os.Bundle;
import android.view.View;

import com.app.lib_base.base.dialog.BaseBottomFragmentDialog;
import com.app.lock.R;
import com.app.lock.databinding.DialogPayWayBinding;
import com.app.lock.ui.set.act.VipCallbackHolder;

import listener.OnDialogBtnClickListener;
import listener.PayWayClickListener;

public final class PayWayDialog extends BaseBottomFragmentDialog<DialogPayWayBinding> {
    /**
     * Must be a VipCallbackHolder when set, because both click handlers cast it to reach the
     * activity and the callback element.
     */
    private OnDialogBtnClickListener onClickListener;

    public PayWayDialog() {
        super(R.layout.dialog_pay_way);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.getMBinding().radioButton1.setOnClickListener(new PayWayClickListener(this, 0));
        this.getMBinding().radioButton2.setOnClickListener(new PayWayClickListener(this, 1));
    }

    public final void setOnDialogBtnClickListener(OnDialogBtnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Without a listener the click only dismisses. With one, callback.element must be a String, or
     * the cast fails before dismiss is reached.
     */
    public static final void onPayType1Click(PayWayDialog this$0, View view) {
        OnDialogBtnClickListener listener = this$0.onClickListener;
        if (listener != null) {
            VipCallbackHolder holder = (VipCallbackHolder) listener;
            holder.activity.getMViewModel().pay_member((String) holder.callback.element, 1);
        }
        this$0.dismiss();
    }

    /**
     * Same as the first option but passes pay type 2.
     */
    public static final void onPayType2Click(PayWayDialog this$0, View view) {
        OnDialogBtnClickListener listener = this$0.onClickListener;
        if (listener != null) {
            VipCallbackHolder holder = (VipCallbackHolder) listener;
            holder.activity.getMViewModel().pay_member((String) holder.callback.element, 2);
        }
        this$0.dismiss();
    }
}
