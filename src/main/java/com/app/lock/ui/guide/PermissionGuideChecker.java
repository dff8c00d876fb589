/*
 * Decides whether the permission guide should be shown. It never shows on Huawei or Honor, always
 * shows until the completion flag is stored, and afterwards shows whenever a watched permission is
 * not granted. The method returns true at the first missing permission, so the order of the checks
 * only affects how soon it returns, not the result.
 */
package com.app.lock.ui.guide;

import app.lock.support.PlatformHelper;

import permission.PermissionType;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.SPUtils;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * 权限引导检查器
 */
public final class PermissionGuideChecker {
    
    public static boolean shouldShowGuide(Context context) {
        PlatformHelper.checkParameterNotNull(context, "context");
        String manufacturer = Build.MANUFACTURER;
        // Matching ignores case, so "HUAWEI" also returns false here, before the completion flag
        // is even read.
        if (StringsKt.equals(manufacturer, "huawei", true) || StringsKt.equals(manufacturer, "honor", true)) return false;
        
        // Simple check for first run or missing core permissions
        if (!SPUtils.getInstance("").getBoolean("permission_guide_completed_v4", false)) {
            return true;
        }
        
        // Check core permissions
        List<PermissionType> coreTypes = kotlin.collections.CollectionsKt.listOf(new PermissionType[]{
            PermissionType.ACCESSIBILITY,
            PermissionType.USAGE_STATS,
            PermissionType.OVERLAY,
            PermissionType.NOTIFICATION,
            PermissionType.BATTERY_OPTIMIZE
        });

        // These five types are checked without isFeatureSupported, so each must be granted on
        // every device for the guide to stay hidden.
        for (PermissionType type : coreTypes) {
             if (!PlatformHelper.isPermissionGranted(context, type)) {
                 return true;
             }
        }

        // NFC Check
        if (PlatformHelper.isFeatureSupported(context, PermissionType.NFC)) {
             if (!PlatformHelper.isPermissionGranted(context, PermissionType.NFC)) {
                 return true;
             }
        }

        // Exact Alarm Check
        if (PlatformHelper.isFeatureSupported(context, PermissionType.EXACT_ALARM)) {
             if (!PlatformHelper.isPermissionGranted(context, PermissionType.EXACT_ALARM)) {
                 return true;
             }
        }

        // Notification Permission Check
        if (PlatformHelper.isFeatureSupported(context, PermissionType.NOTIFICATION_PERM)) {
             if (!PlatformHelper.isPermissionGranted(context, PermissionType.NOTIFICATION_PERM)) {
                 return true;
             }
        }
        // Full Screen Intent Check
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
             if (PlatformHelper.isFeatureSupported(context, PermissionType.FULL_SCREEN_INTENT)) {
                  if (!PlatformHelper.isPermissionGranted(context, PermissionType.FULL_SCREEN_INTENT)) {
                      return true;
                  }
             }
        }

        // Notification Listener Check
        if (!PlatformHelper.isPermissionGranted(context, PermissionType.NOTIFICATION_LISTENER)) {
             return true;
        }

        // Reached only when every check above has passed.
        return false;
    }
}
