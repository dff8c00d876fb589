/*
 * Shows, row by row, whether each permission the lock relies on is granted, and sends each row tap
 * either to a tips dialog or straight to a system settings page. initEvent gives the next button
 * and the seven rows a PermissionSetClickListener, each with its own index from 0 to 7. The static
 * handlers take the activity and the clicked view as arguments. showTips passes a confirm index to
 * PermissionSetConfirmListener for the dialog's button. onResume reads every state again, so
 * coming back from a settings page refreshes the checkboxes.
 */
package com.app.lock.ui.set.act;

import android.os.Bundle;
import android.view.View;

import com.app.lib_base.base.activity.BaseActivity;
import com.app.lib_base.base.viewmodel.BaseViewModel;
import com.app.lock.databinding.ActivityPermissionSetBinding;
import com.app.lock.ui.set.dialog.TipsDialog;
import com.app.lock.utils.PermissionUtils;

import app.lock.support.PlatformHelper;
import permission.PermissionType;

/**
 * 权限设置页：每行显示一项权限是否已开启，点击该行打开其设置，"下一步"进入下一步。
 */
public final class PermissionSetActivity extends BaseActivity<BaseViewModel, ActivityPermissionSetBinding> {

    /**
     * Accessibility is the only gate. All the other permissions shown here can stay off and next
     * still proceeds through handleNextStep, which just finishes this screen.
     */
    public static void onNextClick(PermissionSetActivity activity, View view) {
        // 无障碍未开启时只提示，不进入下一步
        if (PermissionUtils.isAccessibilityEnabled(activity)) {
            PermissionUtils.handleNextStep(activity);
        } else {
            ToastAction.toastAction.invoke();
        }
    }

    public static void showAutoStartTips(PermissionSetActivity activity, View view) {
        // The int is the confirm index for PermissionSetConfirmListener. Each tip uses its own
        // value: 6 for auto-start, 5 for background popup, 3 for NFC and 2 for usage access.
        activity.showTips("开启自启动权限，防止小专块在后台被系统关闭", 6);
    }

    public static void showBackgroundPopupTips(PermissionSetActivity activity, View view) {
        activity.showTips("开启后台弹出界面权限，以便锁机界面能正常弹出", 5);
    }

    /**
     * Battery optimization and, below, the floating window skip the tips dialog and open the
     * system page directly.
     */
    public static void showBatteryOptimizationTips(PermissionSetActivity activity, View view) {
        PermissionUtils.openBatteryOptimizationSettings(activity);
    }

    public static void showNfcTips(PermissionSetActivity activity, View view) {
        activity.showTips("开启NFC功能，以便碰一碰NFC标签开始专注", 3);
    }

    public static void showUsageAccessTips(PermissionSetActivity activity, View view) {
        activity.showTips("开启使用情况访问权限，找到【小专块】->打开开关", 2);
    }

    public static void showAccessibilityDialog(PermissionSetActivity activity, View view) {
        // Accessibility uses its own action object rather than showTips, so it gets no confirm
        // index.
        new ShowAccessibilityTipsAction(activity).invoke();
    }

    public static void showFloatingWindowTips(PermissionSetActivity activity, View view) {
        PermissionUtils.openOverlaySettings(activity);
    }

    /**
     * A new dialog is built on every tap. All tips share the same fragment tag.
     */
    private void showTips(String content, int confirmIndex) {
        new TipsDialog(content, new PermissionSetConfirmListener(this, confirmIndex))
                .show(getSupportFragmentManager(), "查看应用权限");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initEvent() {
        ActivityPermissionSetBinding binding = getMDatabind();
        // Index 0 is the next button and 1 to 7 are the rows. The indexes do not follow the row
        // names (llFive gets 1, llOne gets 6), so any change here must match what
        // PermissionSetClickListener does with each index.
        binding.tvNext.setOnClickListener(new PermissionSetClickListener(this, 0));
        binding.llFive.setOnClickListener(new PermissionSetClickListener(this, 1));
        binding.llSeven.setOnClickListener(new PermissionSetClickListener(this, 2));
        binding.llFour.setOnClickListener(new PermissionSetClickListener(this, 3));
        binding.llThree.setOnClickListener(new PermissionSetClickListener(this, 4));
        binding.llTwo.setOnClickListener(new PermissionSetClickListener(this, 5));
        binding.llOne.setOnClickListener(new PermissionSetClickListener(this, 6));
        binding.llSix.setOnClickListener(new PermissionSetClickListener(this, 7));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 勾选框只显示状态，点击由所在的行处理
        ActivityPermissionSetBinding binding = getMDatabind();
        // This runs on every resume, not only at creation, so the states are fresh after the user
        // returns from a system settings page.
        showState(binding.cbOne, PermissionType.ACCESSIBILITY);
        showState(binding.cbTwo, PermissionType.USAGE_STATS);
        showState(binding.cbThree, PermissionType.NFC);
        showState(binding.cbFour, PermissionType.BATTERY_OPTIMIZE);
        showState(binding.cbFive, PermissionType.AUTO_START);
        showState(binding.cbSix, PermissionType.OVERLAY);
        showState(binding.cbSeven, PermissionType.BACKGROUND_POPUP);
    }

    private void showState(android.widget.CheckBox checkBox, PermissionType type) {
        checkBox.setClickable(false);
        // The live grant state is read from PlatformHelper each time. Nothing is cached between
        // resumes.
        checkBox.setChecked(PlatformHelper.isPermissionGranted(this, type));
    }
}
