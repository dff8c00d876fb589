/*
 * Shows the app-lock state and selected mode on the home screen, and turns a tap or three-second
 * hold on the image into actions on MainActivity. initView installs a window-insets listener,
 * initEvent loads status and wires the mode label and image, and createObserver reacts to shared
 * view-model events. A press posts a delayed FragmentActionRunnable on the main-thread handler; if
 * it fires before release it sets isTouch, so the release skips the tap path. Both tap and hold
 * read the emergencySwitch flag from MMKV to choose user_is_urgent over the normal start path.
 */
package com.app.lock.ui.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.lib_base.base.fragment.BaseFragment;
import com.app.lib_base.ext.CustomViewExtKt;
import com.app.lib_base.ext.view.ViewExtKt;
import com.app.lock.app.AppLockCompanion;
import com.app.lock.app.event.AppViewModel;
import com.app.lock.databinding.FragmentHomeBinding;
import com.app.lock.db.table.ModeBean;
import com.app.lock.ui.activities.fragments.ObserverAdapter;
import com.app.lock.ui.home.dialog.WorkingModeDialog;
import com.app.lock.ui.main.act.MainActivity;
import com.app.lock.ui.main.act.ModeBanHandler;
import com.app.lock.ui.main.act.MainActivityHolder;
import com.app.lock.utils.DbErrorLogAction;
import com.app.lock.utils.DbOperationRunnable;
import com.app.lock.utils.BackgroundExecutors;
import app.bootstrap.AppBootstrap;
import app.lock.data.DbHelper;
import androidx.core.graphics.Insets;
import app.storage.MmkvHolder;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.shape.view.ShapeTextView;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;

public final class HomeFragment extends BaseFragment<AppViewModel, FragmentHomeBinding> {
    private static final String TAG = "HomeFragment";
    public static final HomeFragmentCompanion Companion = new HomeFragmentCompanion();
    /**
     * True between setupWindowInsets and onDestroyView; only the insets and resume log lines read
     * it, as a readiness flag.
     */
    private boolean homeInsetsListenerInstalled;
    /**
     * Main-looper handler, so the delayed long-press runnable runs on the UI thread, where it may
     * touch views and the activity.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Must be a MainActivityHolder when set, since both touch paths cast it to reach the activity;
     * null turns tap and hold into no-ops.
     */
    private OnModeClickListener onClickListener;
    /**
     * Set true when the long-press runnable fires and reset on each ACTION_DOWN, so the matching
     * release knows a hold already happened.
     */
    private boolean isTouch;
    /**
     * Pending long-press callback for the current gesture; replaced on each ACTION_DOWN and
     * removed on release.
     */
    private Runnable longPressRunnable;

    public final Handler getHandler() { return handler; }
    public final void setOnClickListener(OnModeClickListener onClickListener) { this.onClickListener = onClickListener; }
    public final boolean isTouch() { return isTouch; }
    public final void setTouch(boolean isTouch) { this.isTouch = isTouch; }
    public final Runnable getLongPressRunnable() { return longPressRunnable; }
    public final void setLongPressRunnable(Runnable longPressRunnable) { this.longPressRunnable = longPressRunnable; }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.setupWindowInsets();
    }

    private final void setupWindowInsets() {
        // Insets are routed through the static wrapper so applyWindowInsets receives this fragment
        // along with the view.
        ViewCompat.setOnApplyWindowInsetsListener(this.getMDatabind().main, (v, insets) -> onApplyWindowInsets(this, v, insets));
        this.homeInsetsListenerInstalled = true;
        LogUtils.d("fragment_listener_install", "home_fragment_setup", this.get_binding() != null, this.getMDatabind().main);
        // Requests a fresh dispatch so the listener runs even if insets were delivered before it
        // was set.
        this.getMDatabind().main.requestApplyInsets();
    }

    private static final WindowInsetsCompat applyWindowInsets(final HomeFragment fragment, final View view, final WindowInsetsCompat windowInsets) {
        Insets systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Bottom padding comes from a dimension resource, not from systemBarInsets, so it does not
        // change with the navigation bar height.
        int extraBottomSpace = fragment.getResources().getDimensionPixelSize(2131099810);
        // Only the bottom padding is replaced; left, top and right keep what the layout set.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), extraBottomSpace);
        int systemBarBottom = systemBarInsets.bottom;
        // Logging is posted to run after the current pass, with the system bar bottom captured
        // now.
        view.post(new Runnable() {
            @Override
            public final void run() {
                HomeFragment.logWindowInsets(view, fragment, windowInsets, systemBarBottom);
            }
        });
        // Insets are returned unconsumed, so child views can still apply them.
        return windowInsets;
    }

    private static final void logWindowInsets(final View view, final HomeFragment fragment, final WindowInsetsCompat windowInsets, final int bottomInset) {
        Context context = view.getContext();
        boolean bindingReady = fragment.homeInsetsListenerInstalled;
        boolean isViewCreated = fragment.getView() != null;
        int navigationBarBottom = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        Activity activity = fragment.getActivity();
        // Each activity lookup yields null when the fragment is detached, and the log records null
        // instead of failing.
        View rootView = activity != null ? activity.findViewById(2131231331) : null;
        View navView = activity != null ? activity.findViewById(2131231597) : null;
        FrameLayout llMode = fragment.getMDatabind().llMode;
        View sceneView = activity != null ? activity.findViewById(2131231441) : null;
        LogUtils.d("fragment_insets", "home_fragment_listener", context, bindingReady, isViewCreated, navigationBarBottom, bottomInset, view, rootView, navView, llMode, sceneView);
    }

    private static final void logResumeState(HomeFragment fragment) {
        Context context = fragment.getContext();
        // No context means the fragment is detached, so nothing is logged.
        if (context == null) return;
        WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(fragment.getMDatabind().main);
        boolean bindingReady = fragment.homeInsetsListenerInstalled;
        boolean isViewCreated = fragment.getView() != null;
        Insets navigationInsets;
        // -1 marks root insets that are not available yet, such as before the view is attached to
        // a window.
        int navigationBottom = rootInsets != null && (navigationInsets = rootInsets.getInsets(WindowInsetsCompat.Type.navigationBars())) != null ? navigationInsets.bottom : -1;
        Insets systemInsets;
        int systemBottom = rootInsets != null && (systemInsets = rootInsets.getInsets(WindowInsetsCompat.Type.systemBars())) != null ? systemInsets.bottom : -1;
        ConstraintLayout mainView = fragment.getMDatabind().main;
        Activity activity = fragment.getActivity();
        View rootView = activity != null ? activity.findViewById(2131231331) : null;
        View navView = activity != null ? activity.findViewById(2131231597) : null;
        FrameLayout llMode = fragment.getMDatabind().llMode;
        View sceneView = activity != null ? activity.findViewById(2131231441) : null;
        LogUtils.d("fragment_resume", "home_fragment_resume", context, bindingReady, isViewCreated, navigationBottom, systemBottom, mainView, rootView, navView, llMode, sceneView);
    }

    private static final boolean handleImageTouch(final HomeFragment fragment, final View view, final MotionEvent event) {
        int action = event.getAction();
        // Only down, up and cancel are consumed; move and other actions return false.
        boolean consumed = true;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Each press starts a fresh 3000 ms timer; if it fires while the finger is still
                // down, runLongPressAction runs and sets isTouch.
                fragment.isTouch = false;
                fragment.longPressRunnable = new FragmentActionRunnable(fragment, 1);
                long delay = 3000L;
                fragment.handler.postDelayed(fragment.longPressRunnable, delay);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel are handled alike: a release before the timer fires counts as a
                // tap, while after a hold isTouch is true and the tap path is skipped.
                if (!fragment.isTouch) {
                    OnModeClickListener onClickListener = fragment.onClickListener;
                    if (onClickListener != null) {
                        // Throws ClassCastException if a different OnModeClickListener
                        // implementation was registered.
                        MainActivityHolder listener = (MainActivityHolder)onClickListener;
                        boolean isEnabled = MmkvHolder.isAppLockEnabled();
                        MainActivity act = listener.activity;
                        // With the lock off the activity may veto the start for missing
                        // permissions; with the lock on the tap always proceeds.
                        if (isEnabled || !act.shouldBlockFocusStartForPermissions()) {
                            boolean isEmergencySwitchEnabled = false;
                            // The emergency flag is consulted only while the lock is enabled;
                            // otherwise it stays false and the tap goes to the start path.
                            if (isEnabled) {
                                MMKV mmkv = MmkvHolder.mmkv;
                                // Without an MMKV instance the flag reads as false.
                                if (mmkv != null) {
                                    // legacy keys whose value is migrated to "emergencySwitch"
                                    String[] legacyKeys = Arrays.copyOf(new String[0], 0);
                                    // An explicit emergencySwitch value wins; otherwise the first
                                    // legacy key found is read and copied to emergencySwitch, so
                                    // later reads skip the search.
                                    if (mmkv.containsKey("emergencySwitch")) {
                                        isEmergencySwitchEnabled = mmkv.decodeBool("emergencySwitch", false);
                                    } else {
                                        for (String legacyKey : legacyKeys) {
                                            if (mmkv.containsKey(legacyKey)) {
                                                isEmergencySwitchEnabled = mmkv.decodeBool(legacyKey, false);
                                                mmkv.encode("emergencySwitch", isEmergencySwitchEnabled);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // Example: lock on, emergencySwitch true and usage access granted
                            // calls user_is_urgent; without usage access, the permission request
                            // opens and a toast asks for it instead.
                            if (isEmergencySwitchEnabled) {
                                if (act.getScreenTimeAnalyzer().hasUsageStatsPermission()) {
                                    act.getMViewModel().user_is_urgent();
                                } else {
                                    act.getScreenTimeAnalyzer().requestUsageStatsPermission();
                                    CustomViewExtKt.showToast("请授予使用访问权限");
                                }
                            } else {
                                // Both lock off and lock on without the emergency switch arrive
                                // here, and each still needs usage access before starting.
                                if (act.getScreenTimeAnalyzer().hasUsageStatsPermission()) {
                                    ExecutorService executor = BackgroundExecutors.executor;
                                    long delayMillis = 5000L;
                                    ModeBanHandler modeBanHandler = new ModeBanHandler(act);
                                    // ModeBanHandler is handed to DbOperationRunnable with a 5000
                                    // ms value and the LOG_DB_ERROR action, then run on the shared
                                    // background executor rather than the UI thread.
                                    DbOperationRunnable runnable = new DbOperationRunnable(delayMillis, modeBanHandler, DbErrorLogAction.LOG_DB_ERROR);
                                    executor.execute(runnable);
                                } else {
                                    act.getScreenTimeAnalyzer().requestUsageStatsPermission();
                                    CustomViewExtKt.showToast("请授予使用访问权限");
                                }
                            }
                        }
                    }
                }
                // Cancels the pending timer so a quick tap does not also trigger the hold action;
                // after a hold the runnable has already run.
                fragment.handler.removeCallbacks(fragment.longPressRunnable);
                break;
            case MotionEvent.ACTION_MOVE:
            default:
                consumed = false;
                break;
        }
        return consumed;
    }

    final void switchBg() {
        // Lock on selects the four labels, swaps the image and sets a black background; lock off
        // reverses each, with a light grey background.
        if (MmkvHolder.isAppLockEnabled()) {
            this.getMDatabind().tvMode.setSelected(true);
            this.getMDatabind().tvTips.setSelected(true);
            this.getMDatabind().tvSwitch.setSelected(true);
            this.getMDatabind().tvSet.setSelected(true);
            this.getMDatabind().tvImg.setImageResource(2131623952);
            this.getMDatabind().main.setBackgroundColor(Color.parseColor("#000000"));
        } else {
            this.getMDatabind().tvImg.setImageResource(2131623951);
            this.getMDatabind().tvMode.setSelected(false);
            this.getMDatabind().tvTips.setSelected(false);
            this.getMDatabind().tvSwitch.setSelected(false);
            this.getMDatabind().tvSet.setSelected(false);
            this.getMDatabind().main.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
    }

    @Override
    public void initEvent() {
        // Status is loaded before listeners are attached, so the labels show the current mode
        // first.
        this.loadStatus();
        this.getMDatabind().tvMode.setOnClickListener(v -> onModeClick(this, v));
        // This one touch listener drives both the tap and the three-second hold on the image.
        this.getMDatabind().tvImg.setOnTouchListener((v, event) -> onImageTouch(this, v, event));
    }

    @Override
    public void createObserver() {
        // Refresh-data and lock-state events are observed for this fragment's lifecycle, each
        // delivered to a callback bound to this fragment.
        AppLockCompanion.getAppViewModel().getRefreshDataLiveData().observeEvent(this, new ObserverAdapter(3, new LoadStatusCallback(this)));
        AppLockCompanion.getAppViewModel().getLockStateLiveData().observeEvent(this, new ObserverAdapter(3, new LockStateObserver(this)));
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentHomeBinding hb = (FragmentHomeBinding)this.getMDatabind();
        ShapeTextView tvSwitch;
        // If the binding or the switch view is null, switch visibility is left unchanged.
        if (hb != null && (tvSwitch = hb.tvSwitch) != null) {
            boolean isEmergencySwitchEnabled = false;
            MMKV mmkv = MmkvHolder.mmkv;
            if (mmkv != null) {
                // legacy keys whose value is migrated to "emergencySwitch"
                String[] legacyKeys = Arrays.copyOf(new String[0], 0);
                if (mmkv.containsKey("emergencySwitch")) {
                    isEmergencySwitchEnabled = mmkv.decodeBool("emergencySwitch", false);
                } else {
                    for (String legacyKey : legacyKeys) {
                        if (mmkv.containsKey(legacyKey)) {
                            isEmergencySwitchEnabled = mmkv.decodeBool(legacyKey, false);
                            mmkv.encode("emergencySwitch", isEmergencySwitchEnabled);
                            break;
                        }
                    }
                }
            }
            // Example: emergencySwitch true but lock off hides the switch; both true shows it.
            boolean showSwitch = isEmergencySwitchEnabled && MmkvHolder.isAppLockEnabled();
            ViewExtKt.visibleOrGone(tvSwitch, showSwitch);
        }
        // Labels and background are re-read on every resume, not only when an observed event
        // arrives.
        this.loadStatus();
        LogUtils.d("HomeFragment", "[onResume] refreshing UI: isAppLockEnabled=" + MmkvHolder.isAppLockEnabled());
        // Insets are requested again, and the action-0 runnable goes to the view queue so
        // logResumeState runs after the work already pending there.
        this.getMDatabind().main.requestApplyInsets();
        this.getMDatabind().main.post(new FragmentActionRunnable(this, 0));
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view is torn down, so later log lines report the listener as not
        // installed.
        this.homeInsetsListenerInstalled = false;
        super.onDestroyView();
    }

    public final void loadStatus() {
        boolean isEnabled = MmkvHolder.isAppLockEnabled();
        LogUtils.d("HomeFragment", "[loadStatus] isAppLockEnabled=" + isEnabled);
        this.switchBg();
        // The helper is fetched before the set mode is read; its return value is not used.
        AppBootstrap.getDatabaseHelper();
        // The result is dereferenced directly, so getSetMode must not return null here.
        ModeBean mode = DbHelper.getSetMode();
        this.getMDatabind().tvMode.setText(mode.getName());
        // The tip text follows the lock flag read at the top, in step with switchBg.
        this.getMDatabind().tvTips.setText(isEnabled ? "点击并触碰小专块解除封禁" : "长按或点击并触碰小专块开启封禁");
    }

    private static final void showModeDialog(HomeFragment fragment, View it) {
        // The mode cannot be changed while the lock is enabled; a toast says to unlock first.
        if (MmkvHolder.isAppLockEnabled()) {
            CustomViewExtKt.showToast("解锁后才能选择模式");
            return;
        }
        WorkingModeDialog dialog = new WorkingModeDialog();
        // Shown on the child fragment manager, so the dialog's lifecycle follows this fragment.
        dialog.show(fragment.getChildFragmentManager(), "选择模式");
    }

    private static final void runLongPressAction(HomeFragment fragment) {
        OnModeClickListener onClickListener = fragment.onClickListener;
        // Without a listener the hold does nothing and isTouch stays false.
        if (onClickListener == null) return;
        // Set before any action, so the release that follows is not also treated as a tap.
        fragment.isTouch = true;
        MainActivityHolder listener = (MainActivityHolder)onClickListener;
        boolean isEnabled = MmkvHolder.isAppLockEnabled();
        MainActivity act = listener.activity;
        if (isEnabled || !act.shouldBlockFocusStartForPermissions()) {
            // Re-reads the lock flag; the emergency check applies only while the lock is on.
            if (MmkvHolder.isAppLockEnabled()) {
                boolean isEmergencySwitchEnabled = false;
                MMKV mmkv = MmkvHolder.mmkv;
                if (mmkv != null) {
                    // legacy keys whose value is migrated to "emergencySwitch"
                    String[] legacyKeys = Arrays.copyOf(new String[0], 0);
                    if (mmkv.containsKey("emergencySwitch")) {
                        isEmergencySwitchEnabled = mmkv.decodeBool("emergencySwitch", false);
                    } else {
                        for (String legacyKey : legacyKeys) {
                            if (mmkv.containsKey(legacyKey)) {
                                isEmergencySwitchEnabled = mmkv.decodeBool(legacyKey, false);
                                mmkv.encode("emergencySwitch", isEmergencySwitchEnabled);
                                break;
                            }
                        }
                    }
                }
                if (isEmergencySwitchEnabled) {
                    if (act.getScreenTimeAnalyzer().hasUsageStatsPermission()) {
                        act.getMViewModel().user_is_urgent();
                    } else {
                        act.getScreenTimeAnalyzer().requestUsageStatsPermission();
                        CustomViewExtKt.showToast("请授予使用访问权限");
                    }
                    // The urgent branch ends the hold and never falls through to starting usage.
                    return;
                }
            }
            // Lock off, or lock on without the emergency switch, reaches the start path.
            AppBootstrap.getDatabaseHelper();
            ModeBean mode = DbHelper.getSetMode();
            LogUtils.d(GsonUtils.toJson(mode));
            // Only a mode with a non-empty ban id starts usage; TextUtils.isEmpty treats null and
            // empty alike, and both show the set-mode toast.
            if (!TextUtils.isEmpty(mode.getBan_id())) {
                act.getMViewModel().user_start_usage();
            } else {
                CustomViewExtKt.showToast("请先设置模式");
            }
        }
    }

    /**
     * Called by FragmentActionRunnable for any action other than 0, once the hold delay has
     * passed.
     */
    public static void onLongPressTimeout(HomeFragment fragment) {
        runLongPressAction(fragment);
    }

    /**
     * Touch-listener entry point set in initEvent; its return value tells the view whether the
     * event was consumed.
     */
    public static boolean onImageTouch(HomeFragment fragment, View view, MotionEvent event) {
        return handleImageTouch(fragment, view, event);
    }

    public static void onModeClick(HomeFragment fragment, View view) {
        showModeDialog(fragment, view);
    }

    public static WindowInsetsCompat onApplyWindowInsets(HomeFragment fragment, View view, WindowInsetsCompat windowInsets) {
        return applyWindowInsets(fragment, view, windowInsets);
    }

    /**
     * Runs from the action-0 runnable posted in onResume.
     */
    public static void logStateAfterResume(HomeFragment fragment) {
        logResumeState(fragment);
    }
}
