/*
 * Handles the three confirm buttons on MainActivity dialogs. The type chooses between an
 * urgent-unlock request, opening the permission settings, or launching the permission guide.
 */
package com.app.lock.ui.main.act;

import android.content.Intent;

import com.app.lib_base.ext.CustomViewExtKt;
import com.app.lib_base.util.ActivityMessengerKt;
import com.app.lib_base.util.OnConfirmClickListener;
import com.app.lock.ui.guide.PermissionGuideActivityV2;
import com.app.lock.utils.PermissionUtils;

import kotlin.Pair;

import java.util.Arrays;

public final class MainConfirmListener implements OnConfirmClickListener {
    public final int type;
    public final MainActivity activity;

    public MainConfirmListener(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void onConfirmClick() {
        switch (this.type) {
            case 0:
                // The urgent request is sent only when usage-stats access is already granted.
                // Otherwise it asks for access and shows a toast, and nothing here retries the
                // urgent call afterwards.
                if (this.activity.getScreenTimeAnalyzer().hasUsageStatsPermission()) {
                    this.activity.getMViewModel().user_is_urgent();
                } else {
                    this.activity.getScreenTimeAnalyzer().requestUsageStatsPermission();
                    CustomViewExtKt.showToast("请授予使用访问权限");
                }
                break;
            case 1:
                PermissionUtils.openPermissionSettings(this.activity);
                break;
            default:
                // The Pair array is empty and its copy has the same length of zero, so putExtras
                // adds no extras. The guide starts with a plain Intent.
                Pair[] intentExtraArr = new Pair[0];
                this.activity.startActivity(ActivityMessengerKt.putExtras(new Intent(this.activity, PermissionGuideActivityV2.class), (Pair[]) Arrays.copyOf(intentExtraArr, intentExtraArr.length)));
                break;
        }
    }
}
