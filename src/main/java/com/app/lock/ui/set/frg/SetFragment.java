/*
 * Drives the settings screen: it binds click listeners to each row, keeps the emergency and
 * parental switches in step with two MMKV boolean keys, and sends account actions to dialogs or
 * new activities. initEvent wires every view to a SetFragmentClickListener or an
 * EmergencyClickListener, which call back into the static handlers below and pass the fragment in.
 * State is shared through MmkvHolder.mmkv (keys emergencySwitch and parentalSwitch), CacheUtil's
 * login flag and DbHelper's lock state. Logout, sign-out and the parental switch are refused while
 * DbHelper.isLockOpen() is true, and onResume re-fetches user info and re-syncs both switches from
 * SetModeStore.
 */
package com.app.lock.ui.set.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.lib_base.base.fragment.BaseFragment;
import com.app.lib_base.ext.CustomViewExtKt;
import com.app.lib_base.util.ActivityMessengerKt;
import com.app.lib_base.util.CacheUtil;
import com.app.lock.app.AppLockCompanion;
import com.app.lock.databinding.FragmentSetBinding;
import com.app.lock.ui.activities.fragments.ConfirmClickHandler;
import com.app.lock.ui.activities.fragments.ObserverAdapter;
import com.app.lock.ui.login.act.LoginActivity;
import com.app.lock.ui.login.act.LoginObserver;
import com.app.lock.ui.set.act.EditUserActivity;
import com.app.lock.ui.set.act.VipActivity;
import com.app.lock.ui.set.dialog.CustomerDialog;
import com.app.lock.ui.set.dialog.LogoutDialog;
import com.app.lock.ui.set.vm.SetViewModel;
import com.app.lock.ui.web.WebActivity;
import com.app.lock.utils.ScreenTimeAnalyzer;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;

import app.bootstrap.AppBootstrap;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.LazyKt;
import app.lock.data.DbHelper;
import settings.SetModeStore;
import app.storage.MmkvHolder;
import tips.TipManager;

/**
 * 设置页面
 */
public final class SetFragment extends BaseFragment<SetViewModel, FragmentSetBinding> {

    /** 屏幕时间分析器（懒加载） */
    private final Lazy<ScreenTimeAnalyzer> screenTimeAnalyzerLazy = LazyKt.lazy(new ScreenTimeAnalyzerFactory(this));

    /**
     * The analyzer comes from screenTimeAnalyzerLazy and is built by
     * ScreenTimeAnalyzerFactory, not in the constructor.
     */
    public final ScreenTimeAnalyzer getScreenTimeAnalyzer() {
        return screenTimeAnalyzerLazy.getValue();
    }

    /**
     * All three observers are tied to the view lifecycle owner, so LiveData drops them when the
     * view is destroyed and they never touch a stale binding.
     */
    @Override
    public void createObserver() {
        // 观察注销账号LiveData
        getMViewModel().getCancel_accountLiveData().observe(getViewLifecycleOwner(), new LoginObserver(3, this));
        // 观察刷新状态
        AppLockCompanion.getAppViewModel().getRefreshStatusLiveData().observe(getViewLifecycleOwner(), new ObserverAdapter(12, new EmergencySwitchObserver(this)));
        // 观察用户信息LiveData
        getMViewModel().getUserInfoLiveData().observe(getViewLifecycleOwner(), new ObserverAdapter(12, new SetUserInfoObserver(this)));
    }

    @Override
    public void initData() {
        // 初始化数据 - 获取用户信息
        getMViewModel().getUserInfo();
    }

    /**
     * Listener indices 0 to 8 must match the case order in SetFragmentClickListener.onClick;
     * changing one side without the other sends a view to the wrong handler.
     */
    @Override
    public void initEvent() {
        // 注销按钮点击事件
        getMDatabind().tvLogout.setOnClickListener(new SetFragmentClickListener(this, 0));
        // 客服按钮点击事件
        getMDatabind().tvCustomer.setOnClickListener(new SetFragmentClickListener(this, 1));
        // 关于按钮点击事件
        getMDatabind().tvAbout.setOnClickListener(new SetFragmentClickListener(this, 2));
        // 隐私政策按钮点击事件
        getMDatabind().tvYinsi.setOnClickListener(new SetFragmentClickListener(this, 3));
        // 编辑用户信息按钮点击事件
        getMDatabind().ivEdit.setOnClickListener(new SetFragmentClickListener(this, 4));

        // 初始化紧急开关状态
        String[] fallbackKeys = new String[0];
        // Reads the saved emergency switch before the first paint; with a null store or no saved
        // value the switch starts unselected.
        MMKV kv = MmkvHolder.mmkv;
        boolean lock = false;
        if (kv != null) {
            // fallbackKeys is empty, so when emergencySwitch is absent the loop does nothing and
            // lock stays false; nothing is written back in that case.
            if (!kv.containsKey("emergencySwitch")) {
                for (String fallbackKey : fallbackKeys) {
                    if (kv.containsKey(fallbackKey)) {
                        lock = kv.decodeBool(fallbackKey, false);
                        kv.encode("emergencySwitch", lock);
                        break;
                    }
                }
            } else {
                lock = kv.decodeBool("emergencySwitch", false);
            }
        }
        getMDatabind().tvSetSwitch.setSelected(lock);
        // Tapping the row container only runs the strict-mode check and shows a tip; the switch
        // itself toggles only through tvSetSwitch (index 5).
        getMDatabind().clSetSwitch.setOnClickListener(new EmergencyClickListener(0));
        getMDatabind().tvSetSwitch.setOnClickListener(new SetFragmentClickListener(this, 5));
        getMDatabind().tvParentsSwitch.setOnClickListener(new SetFragmentClickListener(this, 6));
        getMDatabind().tvVipBtn.setOnClickListener(new SetFragmentClickListener(this, 7));
        getMDatabind().tvSignOut.setOnClickListener(new SetFragmentClickListener(this, 8));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    /**
     * Switch state can change while this screen is hidden, so both views are re-read from
     * SetModeStore each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        SetViewModel vm = getMViewModel();
        if (vm != null) {
            vm.getUserInfo();
        }
        // The binding can be null once the view is gone, and getMDatabind() would then fail, so
        // the re-sync is skipped.
        if (get_binding() != null) {
            // setSelected is called only when the view and the store disagree, e.g. view selected
            // but store false becomes unselected, and otherwise the view is left alone.
            if (getMDatabind().tvSetSwitch.isSelected() != SetModeStore.isEmergencySwitchOn()) {
                getMDatabind().tvSetSwitch.setSelected(SetModeStore.isEmergencySwitchOn());
            }
            if (getMDatabind().tvParentsSwitch.isSelected() != SetModeStore.isParentalModeOn()) {
                getMDatabind().tvParentsSwitch.setSelected(SetModeStore.isParentalModeOn());
            }
        }
    }

    /**
     * Handles a finished account cancellation; the result argument is not read. Both switches are
     * cleared and the login flag is dropped before any database work, so they are reset even if
     * deletion throws.
     */
    public static void onLogoutObserved(SetFragment fragment, Object result) {
        MMKV emergencyStore = MmkvHolder.mmkv;
        if (emergencyStore != null) {
            emergencyStore.encode("emergencySwitch", false);
        }

        MMKV parentalStore = MmkvHolder.mmkv;
        if (parentalStore != null) {
            parentalStore.encode("parentalSwitch", false);
        }

        CacheUtil.INSTANCE.setIsLogin(false);

        // The login screen opens on both paths: after deleteByUid succeeds, or after an exception
        // is logged, so a failed delete never leaves the user on this screen.
        try {
            AppBootstrap.getDatabaseHelper();
            DbHelper.deleteByUid();
            Context activity = fragment.getActivity();
            // An empty extras array gives an Intent with no extras; the same pattern is reused by
            // every plain navigation below.
            Pair[] extras = new Pair[0];
            // getActivity() is null once the fragment is detached; the launch is then skipped
            // silently.
            if (activity != null) {
                activity.startActivity(ActivityMessengerKt.putExtras(new Intent(activity, LoginActivity.class), Arrays.copyOf(extras, extras.length)));
            }
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
            Context activity = fragment.getActivity();
            Pair[] extras = new Pair[0];
            if (activity != null) {
                activity.startActivity(ActivityMessengerKt.putExtras(new Intent(activity, LoginActivity.class), Arrays.copyOf(extras, extras.length)));
            }
        }

    }

    /**
     * Account cancellation is blocked while the app lock is open; otherwise a LogoutDialog asks
     * for confirmation, and its ConfirmClickHandler carries the fragment for the follow-up.
     */
    public static void onLogoutClick(SetFragment fragment, View view) {
        AppBootstrap.getDatabaseHelper();
        if (DbHelper.isLockOpen()) {
            CustomViewExtKt.showToast("APP封禁管控中，请先解除封禁");
        } else {
            (new LogoutDialog(new ConfirmClickHandler(2, fragment))).show(fragment.getChildFragmentManager(), "注销");
        }
    }

    /**
     * The dialog is shown on the child fragment manager, so it is tied to this fragment rather
     * than the host activity.
     */
    public static void openCustomerService(SetFragment fragment, View view) {
        (new CustomerDialog()).show(fragment.getChildFragmentManager(), "客服");
    }

    /**
     * Opens the in-app web page for the about section; WebActivity receives the page address under
     * URL and its title under TITLE.
     */
    public static void openAbout(SetFragment fragment, View view) {
        Context activity = fragment.getActivity();
        Pair[] extras = new Pair[]{new Pair("URL", "https://203.0.113.10:566/index/index/page_show?id=10"), new Pair("TITLE", "关于我们")};
        if (activity != null) {
            activity.startActivity(ActivityMessengerKt.putExtras(new Intent(activity, WebActivity.class), Arrays.copyOf(extras, extras.length)));
        }

    }

    /**
     * Same as openAbout but for the privacy policy page; only the page id in the URL and the title
     * differ.
     */
    public static void openPrivacyPolicy(SetFragment fragment, View view) {
        Context activity = fragment.getActivity();
        Pair[] extras = new Pair[]{new Pair("URL", "https://203.0.113.10:566/index/index/page_show?id=3"), new Pair("TITLE", "隐私政策")};
        if (activity != null) {
            activity.startActivity(ActivityMessengerKt.putExtras(new Intent(activity, WebActivity.class), Arrays.copyOf(extras, extras.length)));
        }

    }

    public static void openEditUser(SetFragment fragment, View view) {
        Context activity = fragment.getActivity();
        Pair[] extras = new Pair[0];
        if (activity != null) {
            activity.startActivity(ActivityMessengerKt.putExtras(new Intent(activity, EditUserActivity.class), Arrays.copyOf(extras, extras.length)));
        }

    }

    /**
     * Static, with no fragment, so it can only read storage and show messages. Both lock-state
     * branches run the same parentalSwitch check, so whether the lock is open or not the result is
     * the same: strict mode on gives a toast and returns, otherwise the tip is shown.
     */
    public static void onEmergencyClick(View view) {
        AppBootstrap.getDatabaseHelper();
        // 严格模式开启时不允许使用紧急开关
        if (DbHelper.isLockOpen()) {
            String[] fallbackKeys = new String[0];
            MMKV kv = MmkvHolder.mmkv;
            if (kv != null) {
                boolean strictMode = false;
                // When parentalSwitch is absent the empty fallbackKeys loop does nothing and
                // strictMode stays false, so a missing key never blocks.
                if (!kv.containsKey("parentalSwitch")) {
                    for (String fallbackKey : fallbackKeys) {
                        if (kv.containsKey(fallbackKey)) {
                            strictMode = kv.decodeBool(fallbackKey, false);
                            kv.encode("parentalSwitch", strictMode);
                            break;
                        }
                    }
                } else {
                    strictMode = kv.decodeBool("parentalSwitch", false);
                }

                if (strictMode) {
                    CustomViewExtKt.showToast("严格模式已开启，无法打开紧急开关");
                    return;
                }
            }


        }
        // Reached when the lock was open and strict mode was off or the store was null;
        // isLockOpen() is then asked again, so this second check runs only if the lock state
        // changed in between.
        AppBootstrap.getDatabaseHelper();
        if (!DbHelper.isLockOpen()) {
            String[] fallbackKeys = new String[0];
            MMKV kv = MmkvHolder.mmkv;
            if (kv != null) {
                boolean strictMode = false;
                if (!kv.containsKey("parentalSwitch")) {
                    for (String fallbackKey : fallbackKeys) {
                        if (kv.containsKey(fallbackKey)) {
                            strictMode = kv.decodeBool(fallbackKey, false);
                            kv.encode("parentalSwitch", strictMode);
                            break;
                        }
                    }
                } else {
                    strictMode = kv.decodeBool("parentalSwitch", false);
                }

                if (strictMode) {
                    CustomViewExtKt.showToast("严格模式已开启，无法打开紧急开关");
                    return;
                }
            }
        }

        // Shown whenever no strict-mode return fired, including when MmkvHolder.mmkv is null.
        TipManager tipManager = TipManager.getInstance();
        tipManager.showTip("紧急开锁");
    }

    /**
     * Uses the same strict-mode gate as onEmergencyClick, then flips the switch. With
     * parentalSwitch true the switch cannot be toggled in either lock state.
     */
    public static void onEmergencySwitchClick(SetFragment fragment, View view) {
        AppBootstrap.getDatabaseHelper();
        // 严格模式开启时不允许切换紧急开关
        if (DbHelper.isLockOpen()) {
            String[] fallbackKeys = new String[0];
            MMKV kv = MmkvHolder.mmkv;
            if (kv != null) {
                boolean strictMode = false;
                if (!kv.containsKey("parentalSwitch")) {
                    for (String fallbackKey : fallbackKeys) {
                        if (kv.containsKey(fallbackKey)) {
                            strictMode = kv.decodeBool(fallbackKey, false);
                            kv.encode("parentalSwitch", strictMode);
                            break;
                        }
                    }
                } else {
                    strictMode = kv.decodeBool("parentalSwitch", false);
                }
                if (strictMode) {
                    CustomViewExtKt.showToast("严格模式已开启，无法打开紧急开关");
                    return;
                }
            }

        }
        AppBootstrap.getDatabaseHelper();
        if (!DbHelper.isLockOpen()) {
            String[] fallbackKeys = new String[0];
            MMKV kv = MmkvHolder.mmkv;
            if (kv != null) {
                boolean strictMode = false;
                if (!kv.containsKey("parentalSwitch")) {
                    for (String fallbackKey : fallbackKeys) {
                        if (kv.containsKey(fallbackKey)) {
                            strictMode = kv.decodeBool(fallbackKey, false);
                            kv.encode("parentalSwitch", strictMode);
                            break;
                        }
                    }
                } else {
                    strictMode = kv.decodeBool("parentalSwitch", false);
                }
                if (strictMode) {
                    CustomViewExtKt.showToast("严格模式已开启，无法打开紧急开关");
                    return;
                }
            }
        }

        // The view is flipped first and then read back, so the stored value always equals what is
        // on screen, e.g. unselected becomes selected and true is saved.
        fragment.getMDatabind().tvSetSwitch.setSelected(!fragment.getMDatabind().tvSetSwitch.isSelected());
        boolean selected = fragment.getMDatabind().tvSetSwitch.isSelected();
        // With a null store the view still toggles but nothing is saved, so onResume may switch it
        // back from SetModeStore.
        MMKV store = MmkvHolder.mmkv;
        if (store != null) {
            store.encode("emergencySwitch", selected);
        }

    }

    /**
     * Refused while the app lock is open; otherwise the parental switch toggles and the stored
     * value follows the view, as for the emergency switch.
     */
    public static void onParentsSwitchClick(SetFragment fragment, View view) {
        AppBootstrap.getDatabaseHelper();
        if (DbHelper.isLockOpen()) {
            CustomViewExtKt.showToast("APP封禁管控中，请先解除封禁");
        } else {
            fragment.getMDatabind().tvParentsSwitch.setSelected(!fragment.getMDatabind().tvParentsSwitch.isSelected());
            boolean parentalSelected = fragment.getMDatabind().tvParentsSwitch.isSelected();
            MMKV parentalStore = MmkvHolder.mmkv;
            if (parentalStore != null) {
                parentalStore.encode("parentalSwitch", parentalSelected);
            }

            // When SetModeStore then reports parental mode on, the emergency switch is forced off
            // in both view and store, so the two switches are not both on after this change.
            if (SetModeStore.isParentalModeOn()) {
                fragment.getMDatabind().tvSetSwitch.setSelected(false);
                boolean emergencySelected = fragment.getMDatabind().tvSetSwitch.isSelected();
                MMKV emergencyStore = MmkvHolder.mmkv;
                if (emergencyStore != null) {
                    emergencyStore.encode("emergencySwitch", emergencySelected);
                }

            }
        }

    }

    /**
     * Opens the VIP screen with no extras; skipped when the fragment is detached.
     */
    public static void openVip(SetFragment fragment, View view) {
        Context activity = fragment.getActivity();
        Pair[] extras = new Pair[0];
        if (activity != null) {
            activity.startActivity(ActivityMessengerKt.putExtras(new Intent(activity, VipActivity.class), Arrays.copyOf(extras, extras.length)));
        }

    }

    /**
     * Unlike onLogoutObserved this does not delete database rows: it clears both switches and the
     * login flag and opens the login screen, all only when the app lock is not open.
     */
    public static void onSignOut(SetFragment fragment, View view) {
        AppBootstrap.getDatabaseHelper();
        if (DbHelper.isLockOpen()) {
            CustomViewExtKt.showToast("APP封禁管控中，请先解除封禁");
        } else {
            MMKV emergencyStore = MmkvHolder.mmkv;
            if (emergencyStore != null) {
                emergencyStore.encode("emergencySwitch", false);
            }

            MMKV parentalStore = MmkvHolder.mmkv;
            if (parentalStore != null) {
                parentalStore.encode("parentalSwitch", false);
            }

            CacheUtil.INSTANCE.setIsLogin(false);
            Context activity = fragment.getActivity();
            Pair[] extras = new Pair[0];
            if (activity != null) {
                activity.startActivity(ActivityMessengerKt.putExtras(new Intent(activity, LoginActivity.class), Arrays.copyOf(extras, extras.length)));
            }

        }
    }

}
