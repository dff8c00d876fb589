/*
 * Turns accessibility events into foreground-app checks. Each event's package, time and type code
 * go to the main thread as a ServiceTask. The run*Check functions pick the package for each event
 * type, and checkIfChanged passes only a new package to AppLockManager. getInstance exposes the
 * connected service.
 */
package com.app.lock

import android.accessibilityservice.AccessibilityService
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.accessibility.AccessibilityEvent
import com.app.lock.utils.AppLockManager

/**
 * 无障碍服务（:monitor 进程）：前台应用来源。窗口切换时把包名交给应用锁检测，
 * KeepAliveService 通过 getInstance() 读取当前窗口。
 */
class MyAccessibilityService : AccessibilityService() {

    /**
     * Uses the main looper, so posted work runs on the main thread one task at a time.
     */
    private val handler = Handler(Looper.getMainLooper())

    @Volatile
    private var lastPackage: String = ""

    override fun onServiceConnected() {
        super.onServiceConnected()
        instance = this
        Log.i(TAG, "无障碍服务已连接")
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        // Events without a package name are dropped.
        val pkg = event?.packageName?.toString() ?: return
        // Type code for the task: 0 for window state, 2 for the window list, 1 for anything else.
        val action = when (event.eventType) {
            AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED -> 0
            AccessibilityEvent.TYPE_WINDOWS_CHANGED -> 2
            else -> 1
        }
        // Only the event's fields are passed on, not the event itself, since the system may
        // recycle the event after this method returns.
        handler.post(ServiceTask(pkg, this, event.eventTime, action))
    }

    override fun onInterrupt() {
    }

    override fun onDestroy() {
        // Clears only its own registration, so a newer connected instance is kept.
        if (instance === this) instance = null
        super.onDestroy()
    }

    /** 亮屏/灭屏时清空上次记录的包名，使同一应用能再次触发检测 */
    fun resetLastPackage() {
        lastPackage = ""
    }

    /** 包名与上次不同时才检测 */
    private fun checkIfChanged(pkg: String, source: String) {
        // Example: two events for the same package in a row; the second returns here, so the lock
        // check runs once.
        if (pkg == lastPackage) return
        lastPackage = pkg
        Log.d(TAG, "[$source] 前台应用: $pkg")
        AppLockManager.getInstance(this).checkCurrentAppAndLock(pkg)
    }

    companion object {
        private const val TAG = "MyAccessibilityService"

        @Volatile
        private var instance: MyAccessibilityService? = null

        fun getInstance(): MyAccessibilityService? = instance

        /** 窗口状态变化：事件包名即新的前台应用 */
        @JvmStatic
        fun runWindowStateCheck(pkg: String, service: MyAccessibilityService, timestamp: Long) {
            service.checkIfChanged(pkg, "window_state@$timestamp")
        }

        /** 其他事件：只有当前活动窗口属于该包时才算前台切换 */
        @JvmStatic
        fun runOtherEventCheck(pkg: String, service: MyAccessibilityService, timestamp: Long) {
            val rootPkg = service.rootInActiveWindow?.packageName?.toString() ?: return
            if (rootPkg == pkg) service.checkIfChanged(pkg, "other_event@$timestamp")
        }

        /** 窗口列表变化：以当前活动窗口的包名为准 */
        @JvmStatic
        fun runWindowsChangedCheck(pkg: String, service: MyAccessibilityService, timestamp: Long) {
            // Falls back to the event's package when there is no active window root.
            val rootPkg = service.rootInActiveWindow?.packageName?.toString() ?: pkg
            service.checkIfChanged(rootPkg, "windows_changed@$timestamp")
        }
    }
}
