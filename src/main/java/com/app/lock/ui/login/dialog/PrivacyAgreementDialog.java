/*
 * Shows the privacy-consent dialog. The agreement title is a single clickable span placed between
 * two plain prompts. The cancel and confirm buttons each use a PrivacyClickListener that holds
 * this dialog, with type 0 and type 1. The confirm path depends on onConfirmClickListener having
 * been set, either by the one-argument constructor or by the setter, before the user taps confirm.
 */
package com.app.lock.ui.login.dialog;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import privacy.PrivacyClickListener;
import privacy.PrivacyLinkSpan;

import com.app.lib_base.base.dialog.BaseFragmentDialog;
import com.app.lib_base.util.OnConfirmClickListener;
import com.app.lock.databinding.DialogPrivacyAgreementBinding;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import kotlin.UninitializedPropertyAccessException;
import kotlin.text.StringsKt;

/**
 * 隐私协议弹窗
 */
public final class PrivacyAgreementDialog extends BaseFragmentDialog<DialogPrivacyAgreementBinding> {
    /**
     * Public and null until it is assigned. Reading it through the getter before then throws
     * instead of returning null.
     */
    public OnConfirmClickListener onConfirmClickListener;

    /**
     * Chains to the no-argument constructor first, so the base layout setup runs before the
     * listener is stored.
     */
    public PrivacyAgreementDialog(OnConfirmClickListener onConfirmClickListener) {
        this();
        this.setOnConfirmClickListener(onConfirmClickListener);
    }

    public PrivacyAgreementDialog() {
        super(2131427422, 0, 0, 6, null);
    }

    public final OnConfirmClickListener getOnConfirmClickListener() {
        OnConfirmClickListener listener = this.onConfirmClickListener;
        if (listener != null) {
            return listener;
        } else {
            throw new UninitializedPropertyAccessException("lateinit property onConfirmClickListener has not been initialized");
        }
    }

    public final void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.onConfirmClickListener = listener;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String str = "《服务协议隐私政策》";
        SpannableString agreementText = new SpannableString(str);
        // The span covers the whole bracketed title, from 0 to its length, so any tap on the title
        // reaches PrivacyLinkSpan, which is given this dialog.
        agreementText.setSpan(new PrivacyLinkSpan(this), 0, agreementText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        this.getMBinding().tvContent.append("请您仔细阅读");
        this.getMBinding().tvContent.append(agreementText);
        this.getMBinding().tvContent.append("同意后即可注册或登录哦～");
        // Without LinkMovementMethod the TextView would not send taps to the span, and the title
        // would not react.
        this.getMBinding().tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        this.getMBinding().btnCancel.setOnClickListener(new PrivacyClickListener(this, 0));
        this.getMBinding().btnConfirm.setOnClickListener(new PrivacyClickListener(this, 1));
    }

    /**
     * When the manufacturer check matches neither "huawei" nor "honor", the whole process exits. For those
     * two, it only shows a hint and dismisses.
     */
    public static void onCancelClicked(PrivacyAgreementDialog dialog, View view) {
        String manufacturer = Build.MANUFACTURER;
        // The comparison ignores case, so "HUAWEI" and "Honor" both take the hint-and-dismiss
        // path.
        boolean huawei = StringsKt.equals(manufacturer, "huawei", true);
        if (!huawei) {
            boolean honor = StringsKt.equals(manufacturer, "honor", true);
            if (!honor) {
                System.exit(0);
                return;
            }
        }
        ToastUtils.showShort("不同意协议将无法注册或登录，您可以稍后再试");
        dialog.dismiss();
    }

    /**
     * Stores "SignTheAgreement" as true through SPUtils before notifying the listener, so the flag is
     * written even if the callback throws.
     */
    public static void onConfirmClicked(PrivacyAgreementDialog dialog, View view) {
        SPUtils.getInstance().put("SignTheAgreement", true);
        dialog.getOnConfirmClickListener().onConfirmClick();
        // Dismissal comes after the callback, so the dialog stays open if the listener throws.
        dialog.dismiss();
    }
}
