/*
 * Main screen activity that hosts the tab pager, keeps a binding to KeepAliveService for its
 * lifetime, and turns NFC tag taps into either a lock-screen launch or a start-usage request. Tags
 * arrive through reader mode while resumed (readerCallback) or through NFC intents (onNewIntent,
 * and the launch intent via startNFC), and all of them go through processTag. processTag tries
 * MifareUltralight, then NfcA, and a tag whose pages match calls onNfcTagValidated. That method
 * debounces the tap, then either stores a delegation timestamp and starts LockActivity when the
 * app lock is enabled, or checks permissions and asks the view model to start usage. The view
 * model's start and end LiveData then update the NFC dialog and flip the shared lock state, and a
 * start also opens LockActivity.
 */
package com.app.lock.ui.main.act

import pager.FragmentStateAdapter4Fg
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.MifareUltralight
import android.nfc.tech.Ndef
import android.nfc.tech.NfcA
import android.nfc.tech.NfcB
import android.nfc.tech.NfcF
import android.nfc.tech.NfcV
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.app.lib_base.base.activity.BaseActivity
import com.app.lib_base.ext.showToast
import com.app.lock.R
import com.app.lock.app.AppLockCompanion as AppViewModelHolder
import com.app.lock.databinding.ActivityMainBinding
import com.app.lock.service.KeepAliveService
import com.app.lock.service.LockStateManager
import com.app.lock.service.TaskRunnable
import com.app.lock.ui.dialog.OpenLockDialog
import com.app.lock.ui.home.fragment.HomeFragment
import com.app.lock.ui.main.vm.MainViewModel
import com.app.lock.ui.set.dialog.TipsDialog
import com.app.lock.utils.PermissionUtils
import com.app.lock.utils.ScreenTimeAnalyzer
import com.blankj.utilcode.util.LogUtils
import java.io.IOException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.dialog.NfcDialog
import app.storage.MmkvHolder

/**
 * 主界面
 */
@Suppress("NAME_SHADOWING", "CheckResult", "UNCHECKED_CAST", "SpellCheckingInspection")
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {
    
    /**
     * Time of the last back press that showed the exit toast. With a 2000 ms window, a press at
     * t=10000 shows the toast, a press at t=11500 goes on to super, and a press at t=12500 shows
     * the toast again.
     */
    private var exitTime: Long = 0
    /**
     * Created together with the activity. initView attaches a click listener to it, and the insets
     * logging reads its view.
     */
    var homeFragment: HomeFragment = HomeFragment()
    
    /**
     * Built on first access, which is initView assigning it to viewPager2.
     */
    private val mAdapter: FragmentStateAdapter4Fg by lazy { MainTabsInitializer(this).invoke() }
    
    // NFC相关成员变量
    private var nfcAdapter: NfcAdapter? = null
    private var pendingIntent: PendingIntent? = null
    private var intentFiltersArray: Array<IntentFilter>? = null
    private var techListsArray: Array<Array<out String>>? = null
    /**
     * The NFC dialog shown by other code. The usage callbacks and onNfcTagValidated check
     * isShowing before touching its binding, and they reset it to null after dismissing it.
     */
    var dialog: NfcDialog? = null
    // === NFC 防抖 ===
    private var lastNfcActionTime = 0L
    /**
     * Used by onNfcTagValidated, which lets only the first validated tap within this window take
     * effect. The comparison uses wall-clock time.
     */
    private val NFC_ACTION_COOLDOWN_MS = 1500L // 1.5秒内只允许一次NFC操作

    // 应用使用时长分析器
    val screenTimeAnalyzer: ScreenTimeAnalyzer by lazy {
        // Created lazily, only when a permission check or displayScreenTimeData first needs it.
        ScreenTimeAnalyzer(this)
    }

    // KeepAlive IPC Bind
    @JvmField
    var keepAliveBound = false
    /**
     * The same connection object must be passed to unbindService in onDestroy, so it is held for
     * the activity's lifetime.
     */
    private val keepAliveConnection = MainServiceConnection(this)

    private fun bindKeepAliveService() {
        try {
            val intent = Intent(this, KeepAliveService::class.java)
            // bindService returns false when the service cannot be bound, and onDestroy unbinds
            // only when this flag is true. BIND_AUTO_CREATE starts the service if it is not
            // already running.
            keepAliveBound = bindService(intent, keepAliveConnection, Context.BIND_AUTO_CREATE)
            LogUtils.a("KeepAliveService", "IPC bindService result=" + keepAliveBound)
        } catch (e: Exception) {
            LogUtils.e("KeepAliveService", "IPC bind failed: " + e.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 启动后立即 IPC 绑定到 KeepAliveService
        bindKeepAliveService()
    }

    // 延迟读取主进程中的来电状态
    private fun logCallStateAfterDelay() {
        try {
            // Blocks the calling thread for 2 seconds before reading the call state, so this must
            // run off the main thread.
            Thread.sleep(2000L)
            LogUtils.a("Step1Test", "主进程读取来电状态: " + LockStateManager.isInCallState())
        } catch (e: Exception) {
            LogUtils.e("Step1Test", "" + e.message)
        }
    }

    /**
     * EventBus matches subscribers by parameter type, so every String event posted while the
     * activity is registered (from initView until onDestroy) arrives here on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun callFail(msg: String) {
        LogUtils.e(msg)
        // The open-lock dialog is shown only when the message matches and the app lock is enabled.
        if (TextUtils.equals(msg, "") && MmkvHolder.isAppLockEnabled()) {
            OpenLockDialog(this@MainActivity::onCancelClick).show(supportFragmentManager, "")
        }
    }

    private fun onCancelClick() {
    }
    
    /**
     * 集中式权限前置检查门控。
     * 返回 true 表示缺少必需权限，应阻止专注模式启动。
     * 返回 false 表示权限齐全，可以继续。
     */
    fun shouldBlockFocusStartForPermissions(): Boolean {
        // When every permission is present, the check returns at once with no UI shown. Otherwise
        // the method always shows a toast or a dialog and returns true.
        if (PermissionUtils.hasAllPermissions(this)) {
            return false // 全部权限齐全，允许继续
        }
        // 缺少权限：弹出 Toast 或引导去设置
        if (PermissionUtils.isSystemApp()) {
            // System apps get only a toast, while other apps get the settings tip dialog through
            // toPermissionSet with its default argument.
            showToast("开启专注前需要先打开必要权限")
        } else {
            toPermissionSet()
        }
        return true // 阻止继续
    }

    private fun onConfirmButtonClicked() {
        toPermissionSet(true)
    }

    /**
     * The flag reaches TipsDialog as the "Canceled" bundle argument. checkAndRequestPermission
     * passes false, and the other callers rely on the default of true.
     */
    private fun toPermissionSet(isCanceled: Boolean = true) {
        TipsDialog("", MainConfirmListener(this, 1)).setBundleArgs(Bundle().apply {
            putBoolean("Canceled", isCanceled)
        }).show(supportFragmentManager, "")
    }

    /**
     * The observers are bound to this activity's lifecycle, so the callbacks below run on the main
     * thread and only while the activity is at least started.
     */
    override fun createObserver() {
        // 开始使用状态
        mViewModel.userStartUsageLiveData.observe(this) { result ->
            onUserStartUsage(result)
        }
        // 结束使用状态
        mViewModel.userEndUsageLiveData.observe(this) { result ->
            onUserEndUsage(result)
        }
        mViewModel.userIsUsageLiveData.observe(this) {
            // Each emission is handed to a new UrgentStatusHandler bound to this activity.
            UrgentStatusHandler(this).invoke(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        /** 订阅服务失败跳转通知 **/
        EventBus.getDefault().register(this)

        // 读取 MMKV 中的系统标识
        val kv = MmkvHolder.kv
        // Counts as a system install only if an MMKV instance exists, the key is present and it
        // stores true. Any other case runs the permission check.
        val isSystem = kv != null && kv.containsKey("isSystem") && kv.decodeBool("isSystem", false)
        if (!isSystem) {
            checkAndRequestPermission()
        }
        
        // 设置窗口Insets处理
        setupWindowInsets()
        
        // Reading mAdapter here triggers its lazy creation.
        mDatabind.viewPager2.adapter = mAdapter
        // startNFC also processes the launch intent, so an activity started by an NFC intent
        // handles that tag during initView.
        startNFC() // 初始化NFC功能

        homeFragment.setOnClickListener(MainActivityHolder(this))
    }

    /**
     * The checks run in a fixed order. A system app only reads usage data, and only if access is
     * granted. Next, an enabled app lock with missing permissions opens the permission tip with
     * "Canceled" set to false. Next, granted usage access triggers a read. Otherwise a tip offers
     * the usage-access settings screen.
     */
    private fun checkAndRequestPermission() {
        // 首先检查是否为系统级APP，如果是则直接跳过权限检查
        if (PermissionUtils.isSystemApp()) {
            if (screenTimeAnalyzer.hasUsageStatsPermission()) {
                // A plain thread keeps the usage query and the record uploads off the main thread.
                Thread { displayScreenTimeData() }.start()
            }
            return
        }

        // 检查是否需要获取特殊权限
        val needSpecialPermission = MmkvHolder.isAppLockEnabled() && !PermissionUtils.hasAllPermissions(this)

        // 优先检查应用使用时间权限状态
        // (如果没有，则进行权限请求)
        if (needSpecialPermission) {
            toPermissionSet(false)
        } else if (screenTimeAnalyzer.hasUsageStatsPermission()) {
            Thread { displayScreenTimeData() }.start()
        } else {
            // supportFragmentManager is never null here, so the let block always runs.
            supportFragmentManager?.let {
                TipsDialog(
                    "打开查看使用应用权限，方便应用获取其他应用的使用时间，以便更好的使用本应用",
                    this::onConfirmUsageStats
                ).show(it, "")
            }
        }
    }

    private fun onConfirmUsageStats() {
        // 用户点击确认：调起系统的使用情况权限页面
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        // startActivity throws when no activity handles the settings action. That failure is
        // turned into a toast.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            showToast("未能打开设置页面，请手动在系统设置中开启“查看使用情况”权限")
        }
    }

    // 结束使用：更新 NFC 弹窗状态并解除锁定
    private fun onUserEndUsage(result: Any?) {
        // 更新 NFC 图标状态，延迟关闭弹窗
        if (dialog?.isShowing == true) {
            // The dialog is marked as done, then closed 2000 ms later. The delayed block rechecks
            // the activity because it may run after the activity has finished.
            dialog?.binding?.tvTitle?.text = ""
            dialog?.binding?.ivNfc?.isSelected = true
            // 延迟2秒后关闭弹窗
            mDatabind.tabActivities.postDelayed({
                // 检查 Activity 是否仍然有效
                if (!isFinishing && !isDestroyed) {
                    dialog?.dismiss()
                    dialog = null
                }
            }, 2000)
        }
        // setValue must run on the main thread, which holds because this is called from a LiveData
        // observer.
        AppViewModelHolder.getAppViewModel().lockStateLiveData.value = false
    }

    // 开始使用：更新 NFC 弹窗状态、锁定并拉起 LockActivity
    private fun onUserStartUsage(result: Any?) {
        // The dialog is handled the same way as in onUserEndUsage, with a 2000 ms delayed close
        // guarded by the activity state.
        if (dialog?.isShowing == true) {
            dialog?.binding?.tvTitle?.text = ""
            dialog?.binding?.ivNfc?.isSelected = true
            mDatabind.tabActivities.postDelayed({
                if (!isFinishing && !isDestroyed) {
                    dialog?.dismiss()
                    dialog = null
                }
            }, 2000)
        }
        // Sets the shared lock state to true before LockActivity is launched below.
        AppViewModelHolder.getAppViewModel().lockStateLiveData.value = true

        // After 100 ms, LockActivity is started with the "touch_instant_lock" extra. CLEAR_TOP
        // brings an existing LockActivity instance forward and removes the activities above it.
        mDatabind.root.postDelayed({
            if (!isFinishing && !isDestroyed) {
                try {
                    LogUtils.a("MainActivity", "触碰即锁: 正在拉起 LockActivity")
                    val intent = Intent(this, LockActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        putExtra("touch_instant_lock", true)
                    }
                    startActivity(intent)
                    LogUtils.a("MainActivity", "【A3】触碰即锁: 已移除双重启动竞态")
                } catch (e: Exception) {
                    LogUtils.e("MainActivity", "" + e.message)
                }
            }
        }, 100)
    }

    /**
     * Static entry points take the activity explicitly so callers outside the class, including
     * Java, can reach private behaviour. Both dismiss wrappers call the same method, and
     * openLockScreen starts LockActivity at once with no delay or alive check.
     */
    companion object {
        @JvmStatic
        fun showUnsupportedTagToast() {
            showToast("不支持的NFC标签类型")
        }

        @JvmStatic
        fun showNfcFailedToast() {
            showToast("NFC读取失败，请重试")
        }

        @JvmStatic
        fun displayScreenTimeData(activity: MainActivity) = activity.displayScreenTimeData()

        @JvmStatic
        fun dismissNfcDialogAfterEndUsage(activity: MainActivity) = activity.dismissNfcDialogIfAlive()

        @JvmStatic
        fun dismissNfcDialogAfterStartUsage(activity: MainActivity) = activity.dismissNfcDialogIfAlive()

        @JvmStatic
        fun openLockScreen(activity: MainActivity) = activity.startActivity(
            Intent(activity, LockActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("touch_instant_lock", true)
        )

        @JvmStatic
        fun onUnsupportedTag(activity: MainActivity) = showUnsupportedTagToast()

        @JvmStatic
        fun onStartUsageResult(activity: MainActivity, result: Any?) = activity.onUserStartUsage(result)

        @JvmStatic
        fun onEndUsageResult(activity: MainActivity, result: Any?) = activity.onUserEndUsage(result)
    }

    /**
     * Does nothing once the activity is finishing or destroyed, so a late caller cannot touch a
     * dismissed window.
     */
    private fun dismissNfcDialogIfAlive() {
        if (!isFinishing && !isDestroyed) {
            dialog?.dismiss()
            dialog = null
        }
    }


    /**
     * Runs on the background thread started by checkAndRequestPermission. Every usage key must
     * contain a "/", or indexing part [1] throws and ends the thread before the total is sent.
     */
    private fun displayScreenTimeData() {
        // 分析今日应用使用时间
        val todayUsage = screenTimeAnalyzer.getTodayAppUsageWithSeconds()

        // 计算总使用时间
        var totalUsageTime = 0L
        // The outer key is ignored. For example, {"x": {"com.a/A": 120, "com.b/B": 30}} sends
        // records in the order 120 then 30, with the part after the slash as the first argument,
        // and a total of 150.
        for ((_, usageData) in todayUsage) {
            totalUsageTime += usageData.values.sum()
            // 构建应用使用时间列表
            val appUsageList = usageData.map { (appPackage, time) ->
                appPackage to time
            }.sortedByDescending { it.second }
            for ((packageName, useTime) in appUsageList) {
                val packageNameParts = packageName.split("/")
                mViewModel.add_usage_record(packageNameParts[1], packageNameParts[0], useTime.toString())
            }

        }
        // A total of zero, as with an empty map, sends no screen-time record.
        if (totalUsageTime > 0) {
            mViewModel.add_screen_use_time(totalUsageTime.toString())
        }
    }

    /**
     * NFC 标签验证成功后的统一处理，切回主线程执行。
     */
    private fun onNfcTagValidated(source: String) {
        // Everything runs on the UI thread, so lastNfcActionTime is read and written on one thread
        // only. For example, taps at t=0 and t=1200 mean the second is ignored, while a tap at
        // t=1600 is accepted.
        runOnUiThread {
            // === NFC 防抖：同一操作窗口内只允许第一次生效 ===
            val now = System.currentTimeMillis()
            if (now - lastNfcActionTime < NFC_ACTION_COOLDOWN_MS) {
                LogUtils.a("MainActivity", "【防抖】NFC 操作冷却中，忽略")
                return@runOnUiThread
            }
            // The timestamp is updated before the permission check, so a tap rejected for missing
            // permissions also blocks any retry within 1.5 s.
            lastNfcActionTime = now

            LogUtils.a("MainActivity", "[" + source + "] NFC 标签验证成功")
            if (dialog?.isShowing == true) {
                dialog?.binding?.tvTitle?.text = ""
            }
            // 若 App 锁已开启，NFC 触碰拉起 LockActivity 处理解锁
            if (MmkvHolder.isAppLockEnabled()) {
                LogUtils.a("MainActivity", "")
                // With the app lock enabled, the dialog is dropped and the delegation timestamp is
                // written before LockActivity starts with "nfc_unlock_request". user_start_usage
                // is not called on this path.
                dialog?.dismiss()
                dialog = null

                // 写入 NFC 委托时间戳
                MmkvHolder.putLong(System.currentTimeMillis(), "nfc_delegation_timestamp")
                // The value is read back only for this log line.
                LogUtils.a("MainActivity", "NFC 委托: token 已写入, timestamp=${MmkvHolder.getLong("nfc_delegation_timestamp")}")

                try {
                    LogUtils.a("MainActivity", "NFC 碰触: 封禁中，拉起 LockActivity 处理解锁")
                    val intent = Intent(this, LockActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        putExtra("nfc_unlock_request", true)
                    }
                    startActivity(intent)
                    LogUtils.a("MainActivity", "NFC 委托: startActivity(LockActivity) 成功")
                } catch (e: Exception) {
                    LogUtils.e("MainActivity", "NFC 拉起 LockActivity 失败: ${e.message}")
                }
                return@runOnUiThread
            }
            // === 集中式权限检查：确保必要权限齐全后才允许专注启动 ===
            if (shouldBlockFocusStartForPermissions()) {
                // Missing permissions end the tap here: the dialog is closed and no usage start is
                // requested.
                dialog?.dismiss()
                dialog = null
                return@runOnUiThread
            }
            // 开始使用
            LogUtils.a("MainActivity", "[V9.5.58] NFC 碰触: MMKV isAppLockEnabled=false, 执行 user_start_usage")
            // The outcome comes back through userStartUsageLiveData to onUserStartUsage.
            mViewModel.user_start_usage()
        }
    }

    /**
     * Accepts the NDEF, TECH and TAG discovery actions and ignores every other intent.
     */
    private fun processIntent(intent: Intent) {
        // 检查是否是NFC意图
        if (NfcAdapter.ACTION_NDEF_DISCOVERED == intent.action ||
            NfcAdapter.ACTION_TECH_DISCOVERED == intent.action ||
            intent.action == NfcAdapter.ACTION_TAG_DISCOVERED
        ) {

            // 获取NFC标签
            val tag = intent.getParcelableExtra<Tag?>(NfcAdapter.EXTRA_TAG)
            // An intent without a tag extra is ignored.
            if (tag != null) {
                // 检查标签技术类型
                processTag(tag)
            }
        }
    }

    /**
     * Runs on whatever thread calls it, and readerCallback posts it to the UI thread. The read
     * methods catch their own errors, so an IOException here comes from connect or close. A tag
     * that connects but does not match still returns without reaching the fallback.
     */
    private fun processTag(tag: Tag) {

        LogUtils.a("MainActivity", "[V9.5.58] processTag: techs=" + tag.techList?.joinToString(", "))

        // 尝试使用MifareUltralight技术读取
        val mifareUltralight = MifareUltralight.get(tag)
        if (mifareUltralight != null) {
            try {
                mifareUltralight.connect()
                readMifareUltralight(mifareUltralight)
                mifareUltralight.close()
                return
            } catch (e: IOException) {
                LogUtils.e("MainActivity", "MifareUltralight 读取失败: " + e.message)
            }
        }

        // 尝试使用 NfcA 技术读取
        val nfcA = NfcA.get(tag)
        if (nfcA != null) {
            try {
                nfcA.connect()
                readNfcA(nfcA)
                nfcA.close()
                return
            } catch (e: IOException) {
                LogUtils.e("MainActivity", "" + e.message)
            }
        }

        LogUtils.e("MainActivity", "" + tag.techList?.joinToString(", "))
        // This fallback is reached only when neither technology is present or both connects fail.
        runOnUiThread(TaskRunnable(12))
    }

    /**
     * readPages(n) returns four pages (16 bytes) starting at page n. Only page n itself is used:
     * four bytes each for pages 4 and 5, and two bytes for page 6. The bytes are decoded with the
     * platform default charset.
     */
    private fun readMifareUltralight(mifareUltralight: MifareUltralight) {
        // 读取 MifareUltralight 标签的逻辑
        try {
            // 读取数据页面 (4-6)
            val page4 = mifareUltralight.readPages(4)
            val page5 = mifareUltralight.readPages(5)
            val page6 = mifareUltralight.readPages(6)

            // 解析标签内容
            val part1 = Regex("").replace(String(page4, 0, 4), "")
            val part2 = Regex("").replace(String(page5, 0, 4), "")
            val part3 = Regex("").replace(String(page6, 0, 2), "")
            // 验证标签内容
            if (part1 == "" && part2 == "" && part3 == "25") {
                // Only a full match of all three parts calls onNfcTagValidated. Any mismatch or
                // exception, such as a read failure, is only logged.
                onNfcTagValidated("MifareUltralight")
            } else {
                LogUtils.a("MainActivity", "" + part1)
            }
        } catch (e: Exception) {
            LogUtils.e("MainActivity", "MifareUltralight 页面读取失败: " + e.message)
        }
    }

    /**
     * Takes the same three-part match as readMifareUltralight, but gets the data through raw
     * transceive calls.
     */
    private fun readNfcA(nfcA: NfcA) {
        // 读取 NfcA 标签的逻辑
        try {
            // 尝试读取数据页面
            val page4 = nfcA.transceive(byteArrayOf())
            val page5 = nfcA.transceive(byteArrayOf())
            val page6 = nfcA.transceive(byteArrayOf())

            // 解析标签内容
            val part1 = Regex("").replace(String(page4, 0, 4), "")
            val part2 = Regex("").replace(String(page5, 0, 4), "")
            val part3 = Regex("").replace(String(page6, 0, 2), "")
            // 验证标签内容
            if (part1 == "" && part2 == "" && part3 == "25") {
                onNfcTagValidated("NfcA")
            } else {
                LogUtils.a("MainActivity", "" + part1)
            }

        } catch (e: Exception) {
            LogUtils.e("MainActivity", "NfcA transceive 失败: " + e.message)
            runOnUiThread(Runnable {
                showToast("")
            })

        }
    }

    /**
     * 设置窗口Insets处理
     */
    private fun setupWindowInsets() {

        // 根部布局：处理状态栏insets
        ViewCompat.setOnApplyWindowInsetsListener(mDatabind.rootLayout) { view, windowInsets ->
            applyStatusBarInsets(view, windowInsets)
        }

        // The root layout gets the status-bar height as its top padding, and the tab layout gets
        // the tab height plus the navigation-bar height as its bottom padding.
        ViewCompat.setOnApplyWindowInsetsListener(mDatabind.tabLayout) { view, windowInsets ->
            applyNavigationBarInsets(view, windowInsets)
        }

        // 安装 TabLayout 的 WindowInsetsListener
        tabInsetsListenerInstalled = true
        LogUtils.d(
            "activity_tab_listener_install",
            "activity_tab_setup",
            homeFragment._binding != null,
            mDatabind.tabLayout
        )
        // 强制重新分发 insets
        mDatabind.rootLayout.requestApplyInsets()
        // Requesting a new dispatch makes both listeners run even if insets were already delivered
        // before they were installed.
        mDatabind.tabLayout.requestApplyInsets()
    }

    /**
     * This flag is only read by the logging in dispatchTabInsetsLater. It is initialised at
     * construction, so the true value set later in initView sticks.
     */
    private var tabInsetsListenerInstalled = false

    /**
     * 应用状态栏insets到视图
     */
    private fun applyStatusBarInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
        // The top padding is replaced rather than added to, so repeated dispatches do not
        // accumulate.
        view.setPadding(
            view.paddingLeft, 
            statusBarInsets.top, 
            view.paddingRight, 
            view.paddingBottom
        )
        // 不消费insets，让子视图也能接收
        return windowInsets
    }
    
    /**
     * 应用导航栏insets到底部导航栏
     */
    private fun applyNavigationBarInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {

        val navInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
        val sysInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        // The bottom padding becomes the full tab height plus the inset, replacing the old value.
        // For example, 168 px plus a 63 px navigation bar gives 231 px on every dispatch.
        val baseHeight = resources.getDimensionPixelSize(R.dimen.tab_height)
        val dynamicHeight = baseHeight + navInsets.bottom

        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, dynamicHeight)

        // 延迟记录 TabLayout 相关状态
        view.post {
            // The logging is posted to the view's message queue so it runs after the current
            // dispatch finishes.
            dispatchTabInsetsLater(this, navInsets, sysInsets, view)
        }

        // Returning the insets unconsumed lets child views receive them as well.
        return windowInsets
    }

    /**
     * 延迟检查并记录 TabLayout 相关状态的函数
     */
    private fun dispatchTabInsetsLater(
        activity: MainActivity,
        navInsets: androidx.core.graphics.Insets,
        sysInsets: androidx.core.graphics.Insets,
        view: View
    ) {
        // Only collects values for the log call below and changes no state.
        val listenerInstalled = activity.tabInsetsListenerInstalled
        val fragmentBindingExists = activity.homeFragment.getView() != null
        val fragmentViewFound = activity.homeFragment.getView()?.findViewById<View?>(R.id.mainTabInclude)
        val rootLayout = activity.mDatabind.rootLayout
        val viewPager = activity.mDatabind.viewPager2
        val tabLayoutAfter = activity.homeFragment.getView()?.findViewById<View?>(R.id.tab_layout)
        LogUtils.d(
            "activity_tab_insets",
            "activity_tab_listener", activity,
            listenerInstalled,
            fragmentBindingExists,
            navInsets.bottom,
            sysInsets.bottom,
            fragmentViewFound,
            rootLayout,
            viewPager,
            tabLayoutAfter,
            view
        )
    }


    override fun onRestart() {
        super.onRestart()
        val kv = MmkvHolder.kv
        // Uses the same "isSystem" test as initView, so the checks repeat when the user returns,
        // for example from a settings screen.
        val isSystem = kv != null && kv.containsKey("isSystem") && kv.decodeBool("isSystem", false)
        if (!isSystem) {
            // Posted: a tip dialog can only be shown once the activity has started again.
            window.decorView.post { checkAndRequestPermission() }
        }
    }

    override fun onPause() {
        super.onPause()
        // Reader mode may only be active while the activity is in the foreground, so it is
        // switched off here and on again in onResume.
        nfcAdapter?.disableReaderMode(this)
    }

    override fun onResume() {
        super.onResume()
        // While reader mode is on, tags for this activity go to readerCallback rather than to
        // intents. It listens for all five technologies, skips the NDEF check and mutes the
        // platform sound. When the adapter is null, none of this runs.
        nfcAdapter?.enableReaderMode(
            this,
            readerCallback,
            NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_NFC_F or
                NfcAdapter.FLAG_READER_NFC_V or NfcAdapter.FLAG_READER_NFC_BARCODE or
                NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK or NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS,
            null
        )
    }

    /**
     * The system calls this callback on a non-main thread, so tag handling is posted to the UI
     * thread. Taps are dropped unless the stored "isOpenNfc" flag is true.
     */
    private val readerCallback = NfcAdapter.ReaderCallback { tag ->
        val kv = MmkvHolder.kv
        val isOpenNfc = kv != null && kv.containsKey("isOpenNfc") && kv.decodeBool("isOpenNfc", false)
        if (isOpenNfc) {
            // 诊断日志：确认 Reader Mode 捕获了 NFC 标签
            LogUtils.a("MainActivity", "[V9.5.58] readerCallback: NFC 标签检测到")
            runOnUiThread { processTag(tag) }
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtils.a("MainActivity", "[V9.5.58] onNewIntent: 收到 NFC Intent, action=" + intent.action)
        val kv = MmkvHolder.kv
        // Uses the same "isOpenNfc" gate as readerCallback.
        val isOpenNfc = kv != null && kv.containsKey("isOpenNfc") && kv.decodeBool("isOpenNfc", false)
        if (isOpenNfc) {
            processIntent(intent)
        }
    }

    override fun onDestroy() {
        // The service is unbound before super.onDestroy. The finally block clears the flag even
        // when unbindService throws, for example when the connection is not registered.
        if (keepAliveBound) {
            try {
                unbindService(keepAliveConnection)
                LogUtils.a("KeepAliveService", "IPC unbind success")
            } catch (e: Exception) {
                LogUtils.w("KeepAliveService", "IPC unbind failed: " + e.message)
            } finally {
                keepAliveBound = false
            }
        }
        super.onDestroy()
        // 注销 EventBus
        EventBus.getDefault().unregister(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // A press more than 2000 ms after the last toast is consumed and shows the toast
            // again. Only a press inside the window reaches super and leaves the screen.
            return if (System.currentTimeMillis() - exitTime > 2000) {
                showToast("再按一次退出程序")
                exitTime = System.currentTimeMillis()
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    // NFC相关函数
    fun startNFC() {
        // 初始化 NFC 适配器
        if (nfcAdapter == null) {
            // getDefaultAdapter returns null on devices without NFC. The null-safe calls in
            // onPause and onResume then do nothing.
            nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        }

        // 创建PendingIntent，用于接收NFC标签发现的意图
        val intent = Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // FLAG_MUTABLE lets the system add the tag extras to the intent, and Android 12 and later
        // require the mutability to be stated.
        pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_MUTABLE
        )

        // 定义意图过滤器，指定要接收的NFC标签类型
        intentFiltersArray = arrayOf(IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).apply {
            try {
                addDataType("*/*") // 接受所有类型的数据
            } catch (e: IntentFilter.MalformedMimeTypeException) {
                throw RuntimeException("无法添加MIME类型", e)
            }
        })

        // 定义技术列表，指定要处理的NFC技术
        techListsArray = arrayOf(
            arrayOf(Ndef::class.java.name),
            arrayOf(NfcA::class.java.name),
            arrayOf(NfcB::class.java.name),
            arrayOf(NfcF::class.java.name),
            arrayOf(NfcV::class.java.name)
        )
        // Handles a tag carried by the launch intent. Unlike onNewIntent and readerCallback, this
        // path does not check "isOpenNfc".
        processIntent(this.intent)
    }

}
