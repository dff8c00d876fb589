/*
 * Confirm-button callback that picks its action by mode and casts the untyped target to the type
 * that mode expects.
 */
package com.app.lock.ui.activities.fragments;

import com.app.lib_base.ext.CustomViewExtKt;
import com.app.lib_base.util.OnConfirmClickListener;
import com.app.lock.ui.mode.act.ModeActivity;
import com.app.lock.ui.set.frg.SetFragment;
import com.app.lock.utils.PermissionUtils;

public final class ConfirmClickHandler implements OnConfirmClickListener {
    public final int mode;
    public final Object target;

    public ConfirmClickHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onConfirmClick() {
        // Mode 0 needs an ActivitiesFragment, mode 1 a ModeActivity and any other mode a
        // SetFragment; a target of another type fails with ClassCastException.
        switch (this.mode) {
            case 0:
                ActivitiesFragment fragment = (ActivitiesFragment) this.target;
                // screenTimeAnalyzer is package-private in ActivitiesFragment so this handler can
                // reach it, and it is set once initView has run.
                fragment.screenTimeAnalyzer.requestUsageStatsPermission();
                CustomViewExtKt.showToast("请授予使用访问权限");
                return;
            case 1:
                ModeActivity activity = (ModeActivity) this.target;
                // The activity's isOpen flag is set before the permission settings screen is
                // opened.
                activity.isOpen = true;
                PermissionUtils.openPermissionSettings(activity);
                return;
            default:
                ((SetFragment) this.target).getMViewModel().cancel_account();
        }
    }
}
