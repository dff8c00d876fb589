/*
 * Runs the action behind a confirm button on the permission setup screen, chosen by the index
 * given at construction. The actions are: the next setup step, the system accessibility settings,
 * usage-access, NFC or accessibility settings through PermissionUtils, a runtime permission
 * request with code 102, or the auto-start settings page. The activity serves both as the Context
 * for starting settings screens and as the target of the permission request.
 */
package com.app.lock.ui.set.act;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.app.lib_base.util.OnConfirmClickListener;
import permission.PermissionType;
import com.app.lock.utils.PermissionUtils;

import app.lock.support.PlatformHelper;

public final class PermissionSetConfirmListener implements OnConfirmClickListener {

    public final int clickIndex;
    public final PermissionSetActivity activity;

    public PermissionSetConfirmListener(PermissionSetActivity activity, int clickIndex) {
        this.activity = activity;
        this.clickIndex = clickIndex;
    }

    @Override
    public final void onConfirmClick() {
        PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
        switch (this.clickIndex) {
            case 0:{
                PermissionUtils.handleNextStep(this.activity);
                break;
            }
            case 1:{
                final String TAG = "ContentValues";
                Context cxt = this.activity;

                // The first attempt launches from the activity's own context. If that throws, the
                // same intent is retried with FLAG_ACTIVITY_NEW_TASK, and a second failure is only
                // logged, so this click never propagates an exception.
                try {
                    Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                    cxt.startActivity(intent);
                } catch (Throwable e) {

                    try {
                        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        cxt.startActivity(intent);
                    } catch (Throwable e1) {
                        Log.e(TAG, "jumpToAccessibilitySetting: " + e1.getMessage());
                    }
                }
                break;
            }
            case 2:{
                PermissionUtils.openUsageAccessSettings(this.activity);
                break;
            }
            case 3:{

                PermissionUtils.openNfcSettings(this.activity);
                break;
            }
            case 4:{

                PermissionUtils.openAccessibilitySettings(this.activity);
                break;
            }
            case 5:{

                PlatformHelper.requestPermissions(this.activity, 102);
                break;
            }
            // Index 6 and any other unmatched value open the auto-start permission settings
            // through the shared PermissionUtils instance.
            default:
                {
                    Context context = this.activity;
                    permissionUtils.openPermissionSettings(PermissionType.AUTO_START, context);
                }
        }

    }

}
