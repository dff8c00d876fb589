/*
 * Runs the permission setup screen. It picks a device-specific guide strategy from the lowercased
 * Build manufacturer and brand, and hands that strategy's guide items to a ChecklistFragment.
 * initView must choose the strategy before setupFragment runs, because setupFragment reads it at
 * once. performFinalCheck either shows a toast naming one missing permission or calls
 * completeGuide. completeGuide stores the completion flag, opens the main or login screen
 * depending on login state, and finishes. On Huawei and Honor devices the user can leave without
 * full permissions, both through the final check and through the back key.
 */
package com.app.lock.ui.guide;

import app.lock.guide.GuideDispatcher;

import app.lock.support.PlatformHelper;

import app.guide.ChecklistFragment;

import permission.GuideItem;
import permission.GuideStrategy;
import permission.PermissionType;

import collections.CollectionHelper;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import com.app.lib_base.base.activity.BaseActivity;
import com.app.lib_base.ext.CustomViewExtKt;
import com.app.lib_base.util.CacheUtil;
import com.app.lock.databinding.ActivityPermissionGuideBinding;
import com.app.lock.ui.guide.strategy.impl.OnePlusGuideStrategy;
import com.app.lock.ui.login.act.LoginActivity;
import com.app.lock.ui.login.vm.LoginViewModel;
import com.app.lock.ui.main.act.MainActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.Locale;
import java.util.Set;

import kotlin.text.StringsKt;

/**
 * 权限引导页 Activity V2 (使用策略模式 + Checklist UI)
 */
public final class PermissionGuideActivityV2 extends BaseActivity<LoginViewModel, ActivityPermissionGuideBinding> {
    
    /**
     * The same key string that PermissionGuideChecker.shouldShowGuide reads as its completion
     * flag, so the two must change together.
     */
    private static final String SP_KEY_GUIDE_COMPLETED = "permission_guide_completed_v4";
    /**
     * Holds a checker instance; shouldShowGuide is static, so it can also be called on the class
     * directly.
     */
    public static final PermissionGuideChecker Companion = new PermissionGuideChecker();
    
    /**
     * Null until setupFragment runs; performFinalCheck does nothing while it is null.
     */
    private ChecklistFragment checklistFragment;
    private GuideStrategy strategy;

    @Override
    public void initView(Bundle savedInstanceState) {
        // 1. 识别厂商并选择对应的策略
        // 获取设备信息
        String brand = Build.BRAND;
        PlatformHelper.checkNotNullExpression(brand, "BRAND");
        // Locale.ROOT keeps the lowercasing independent of the device language, so a manufacturer
        // such as "XIAOMI" still becomes "xiaomi" under a Turkish locale.
        Locale locale = Locale.ROOT;
        String brandLower = brand.toLowerCase(locale);
        PlatformHelper.checkNotNullExpression(brandLower, "toLowerCase(...)");
        
        String manufacturer = Build.MANUFACTURER;
        PlatformHelper.checkNotNullExpression(manufacturer, "MANUFACTURER");
        String manufacturerLower = manufacturer.toLowerCase(locale);
        PlatformHelper.checkNotNullExpression(manufacturerLower, "toLowerCase(...)");

        // 精准匹配
        GuideStrategy strategy;
        Log.d("StrategyFactory", "Device: brand=" + brandLower + ", manufacturer=" + manufacturerLower);

        // Branches are tested in order and the first match wins. Huawei and Honor are matched on
        // manufacturer only, while the later families also accept a matching brand.
        if (PlatformHelper.equalsNullSafe(manufacturerLower, "huawei")) {
            Log.d("StrategyFactory", "Using HuaweiHarmonyStrategy");
            strategy = new GuideDispatcher(1);
        } else if (PlatformHelper.equalsNullSafe(manufacturerLower, "honor")) {
            Log.d("StrategyFactory", "Using HonorMagicOSStrategy");
            strategy = new GuideDispatcher(0);
        } else if (PlatformHelper.equalsNullSafe(manufacturerLower, "xiaomi") ||
                PlatformHelper.equalsNullSafe(manufacturerLower, "redmi") ||
                PlatformHelper.equalsNullSafe(brandLower, "xiaomi") ||
                PlatformHelper.equalsNullSafe(brandLower, "redmi")) {
            Log.d("StrategyFactory", "Using XiaomiStrategy");
            strategy = new GuideDispatcher(4);
        } else if (PlatformHelper.equalsNullSafe(manufacturerLower, "oneplus") ||
                PlatformHelper.equalsNullSafe(brandLower, "oneplus")) {
            // OnePlus ColorOS 12+ 独立策略
            Log.d("StrategyFactory", "Using OnePlusColorOSStrategy (ColorOS 12+ background popup fix)");
            // This branch is checked before the OPPO family, so manufacturer "oppo" with brand
            // "oneplus" lands here rather than in the OPPO branch.
            strategy = new OnePlusGuideStrategy();
        } else if (PlatformHelper.equalsNullSafe(manufacturerLower, "oppo") ||
                PlatformHelper.equalsNullSafe(manufacturerLower, "realme") ||
                PlatformHelper.equalsNullSafe(manufacturerLower, "oplus") ||
                PlatformHelper.equalsNullSafe(brandLower, "oppo") ||
                PlatformHelper.equalsNullSafe(brandLower, "realme")) {
            Log.d("StrategyFactory", "Using OppoColorOSStrategy");
            strategy = new GuideDispatcher(2);
        } else if (PlatformHelper.equalsNullSafe(manufacturerLower, "vivo") ||
                PlatformHelper.equalsNullSafe(manufacturerLower, "iqoo") ||
                PlatformHelper.equalsNullSafe(brandLower, "vivo") ||
                PlatformHelper.equalsNullSafe(brandLower, "iqoo")) {
            Log.d("StrategyFactory", "Using VivoOriginOSStrategy");
            strategy = new GuideDispatcher(3);
        } else {
            // 默认策略
            Log.d("StrategyFactory", "Using DefaultStrategy for unknown brand");
            // Reached for any device whose lowercased manufacturer and brand match none of the
            // names above.
            strategy = new com.app.lock.ui.guide.strategy.impl.PermissionGuideProvider();
        }
        
        // Must be assigned before setupFragment, which calls getGuideItems on this field straight
        // away.
        this.strategy = strategy;
        
        // 2. 初始化 Fragment
        setupFragment();
    }
    
    /**
     * The guide items go into a static field on ChecklistFragment before the instance is created.
     * They are therefore held by the class rather than by this particular fragment instance.
     */
    private void setupFragment() {
        // 配置 Fragment
        // 从当前 Strategy 获取 GuideItems
        ChecklistFragment.guideItems = strategy.getGuideItems(this);
        
        // 创建 ChecklistFragment
        checklistFragment = new ChecklistFragment();
        
        // 配置回调
        checklistFragment.onNavigateCallback = ReturnUnitAction.INSTANCE;
        // performFinalCheck is package-private, which keeps it reachable from same-package classes
        // such as FinalCheckAction, which is built with this activity.
        checklistFragment.onFinalCheckCallback = new FinalCheckAction(this);
        
        // 替换 Fragment
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        PlatformHelper.requireNotNull(checklistFragment);
        // replace removes any fragment already in that container, and commit schedules the change
        // rather than applying it immediately.
        transaction.replace(2131230927, checklistFragment, null);
        transaction.commit();
    }

    @Override
    public void initEvent() {
    }

    /**
     * Returns at the first checklist item that is in the key set, supported and not granted, so at
     * most one toast appears per call. completeGuide is reached only when every such item is
     * granted, or, on Huawei and Honor, as soon as one of them is missing.
     */
    final void performFinalCheck() {
        ChecklistFragment checklistFragment = this.checklistFragment;
        if (checklistFragment == null) return;

        // Checklist mapping
        Set<PermissionType> keys = CollectionHelper.newSetOf(new PermissionType[] {
            PermissionType.ACCESSIBILITY,
            PermissionType.BACKGROUND_POPUP,
            PermissionType.AUTO_START,
            PermissionType.ASSOCIATED_START,
            PermissionType.LOCK_TASK,
            PermissionType.USAGE_STATS,
            PermissionType.OVERLAY,
            PermissionType.NOTIFICATION,
            PermissionType.NOTIFICATION_PERM,
            PermissionType.BATTERY_OPTIMIZE,
            PermissionType.WIDGET
        });

        // FULL_SCREEN_INTENT counts only on API 34 and up. Below that, such an item is skipped
        // like any other type outside the set, for example NFC.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            keys.add(PermissionType.FULL_SCREEN_INTENT);
        }

        // Check failed items
        for (GuideItem item : checklistFragment.items) {
            // Skip items not in checklist
            if (!keys.contains(item.type)) continue;

            // Skip items not supported on this device
            Context context = checklistFragment.requireContext();
            PlatformHelper.checkNotNullExpression(context, "requireContext(...)");
            // Unsupported items are skipped before the grant check, so a feature the device lacks
            // never blocks completion.
            if (!PlatformHelper.isFeatureSupported(context, item.type)) continue;

            // Check permission
            Context context2 = checklistFragment.requireContext();
            PlatformHelper.checkNotNullExpression(context2, "requireContext(...)");
            if (PlatformHelper.isPermissionGranted(context2, item.type)) continue;

            // Huawei/Honor: allow finishing without this permission
            String manufacturer = Build.MANUFACTURER;
            // This check is made only after a missing permission is found. Matching ignores case,
            // so "HUAWEI" or "Honor" also qualify.
            if (StringsKt.equals(manufacturer, "huawei", true) || StringsKt.equals(manufacturer, "honor", true)) {
                CustomViewExtKt.showToast("权限可稍后在需要使用专注功能时开启");
                completeGuide();
                return;
            }

            // First unmet item of the whole list decides the message
            PermissionType failedItem = null;
            // This second scan covers every item, not just the key set, and skips only unsupported
            // ones. The message can therefore name an item the outer loop ignored. For example, an
            // ungranted, supported NFC item listed before the missing ACCESSIBILITY item yields
            // the default message, because NFC has no case.
            for (GuideItem candidate : checklistFragment.items) {
                Context context3 = checklistFragment.requireContext();
                PlatformHelper.checkNotNullExpression(context3, "requireContext(...)");
                if (!PlatformHelper.isFeatureSupported(context3, candidate.type)) continue;
                Context context4 = checklistFragment.requireContext();
                PlatformHelper.checkNotNullExpression(context4, "requireContext(...)");
                if (!PlatformHelper.isPermissionGranted(context4, candidate.type)) {
                    failedItem = candidate.type;
                    break;
                }
            }

            String failedType;
            // A null failedItem maps to -1 and an unmapped type maps to 0, and both fall to the
            // default message. Otherwise CASES turns the ordinal into 1 to 11; for example,
            // OVERLAY gives 8.
            switch (failedItem == null ? -1 : PermissionTypeSwitchMap.CASES[failedItem.ordinal()]) {
                case 1:
                    failedType = "请先开启「无障碍服务」，这是核心权限";
                    break;
                case 2:
                    failedType = "请确认已开启「后台弹窗」权限";
                    break;
                case 3:
                    failedType = "请确认已开启「自启动」权限";
                    break;
                case 4:
                    failedType = "请确认已开启「关联启动」权限";
                    break;
                case 5:
                    failedType = "请确认已在多任务界面「锁定」小专块";
                    break;
                case 6:
                    failedType = "请先添加桌面小组件（至少一个），这是保活核心";
                    break;
                case 7:
                    failedType = "请先开启「使用情况访问」";
                    break;
                case 8:
                    failedType = "请先开启「悬浮窗权限」";
                    break;
                case 9:
                    failedType = "请先开启「通知权限」";
                    break;
                case 10:
                    failedType = "请先开启「通知使用权」";
                    break;
                case 11:
                    failedType = "请先开启「电池优化豁免」";
                    break;
                default:
                    failedType = "请先完成核心权限设置";
                    break;
            }
            CustomViewExtKt.showToast(failedType);
            return;
        }
        completeGuide();
    }

    private void completeGuide() {
        // The flag is written before the next screen opens, whichever screen that is.
        SPUtils.getInstance().put(SP_KEY_GUIDE_COMPLETED, true);
        CustomViewExtKt.showToast("设置完成，欢迎使用小专块！");
        
        if (CacheUtil.INSTANCE.isLogin()) {
            ActivityUtils.startActivity(MainActivity.class);
        } else {
            ActivityUtils.startActivity(LoginActivity.class);
        }
        // finish removes this screen, so going back from the next screen does not return to the
        // guide.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. Huawei and Honor finish the guide as if it were complete, while
        // other devices only get a toast and stay here. Keys other than back go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Huawei/Honor: Allow skipping guide
            String manufacturer = Build.MANUFACTURER;
            if (StringsKt.equals(manufacturer, "huawei", true) || StringsKt.equals(manufacturer, "honor", true)) {
                 CustomViewExtKt.showToast("权限可稍后设置");
                 completeGuide();
                 return true;
            }
            CustomViewExtKt.showToast("请完成权限设置后继续");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
