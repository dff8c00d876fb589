/*
 * Reacts to system broadcasts by restarting the keep-alive service through ServiceStarter and then
 * asking AppLockManager to check the current app. Boot and self-update broadcasts go through
 * handleBootCompleted, which reads the enable flag from MMKV, waits, starts the service, then
 * waits one more second before the check. The locked Direct Boot broadcast only starts the
 * service. Package, power, network and unlock broadcasts call ensureServiceRunning, which does
 * nothing while the user's storage is still locked. After the switch, every broadcast, including
 * ones with no matching branch, also triggers an immediate check when the user is unlocked.
 */
package com.app.lock.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.os.UserManager
import com.app.lock.utils.AppLockManager
import com.app.lock.utils.ServiceStarter
import com.blankj.utilcode.util.LogUtils
import app.storage.MmkvHolder

/**
 * 应用变更广播接收器
 * 监听应用安装/卸载/更新、开机自启、电源变化等系统事件
 */
class AppChangeReceiver : BroadcastReceiver() {

    /**
     * delayMillis is the wait before starting the service: 2000 ms for boot and 1000 ms after a
     * self-update. The app check follows 1000 ms after the start, so a boot check runs at about 3
     * s. If the start throws, the check is never scheduled.
     */
    private fun handleBootCompleted(context: Context, delayMillis: Long = 2000L) {
        // 检查用户是否启用保活功能（未设置时默认启用）
        val isEnabled = MmkvHolder.mmkv?.let { mmkv ->
            // 兼容性处理：检查新Key和旧Key
            val oldKeys = arrayOf("isKeepAliveEnabled", "keep_alive_enabled")
            // The current key wins. A missing MMKV instance makes the whole flag false, while a
            // present MMKV with no key of any name yields true.
            if (mmkv.containsKey("is_keep_alive_enabled")) {
                mmkv.decodeBool("is_keep_alive_enabled", true)
            } else {
                // 找到旧Key时迁移到新Key
                val oldKey = oldKeys.firstOrNull { mmkv.containsKey(it) }
                // Old keys are tried in array order and the first one found is copied to the new
                // key, so later reads take the branch above. For example, if only
                // keep_alive_enabled=false is stored, false is written to the new key and
                // returned.
                if (oldKey != null) {
                    val value = mmkv.decodeBool(oldKey, true)
                    mmkv.encode("is_keep_alive_enabled", value)
                    value
                } else {
                    // Nothing is written here, so a fresh install keeps defaulting to enabled on
                    // every call.
                    true
                }
            }
        } ?: false
        
        if (!isEnabled) {
            LogUtils.a("AppChangeReceiver: 保活未启用，跳过开机启动")
            return
        }
        
        // Both runnables are posted to the main looper, so they run on the main thread after
        // onReceive has already returned.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                // 开机时重新启动保活服务
                ServiceStarter.startKeepAliveService(context)
                LogUtils.i("AppChangeReceiver: 开机启动保活服务成功")

                // 开机后执行一次应用检测
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        AppLockManager.getInstance(context).checkCurrentAppAndLock()
                        LogUtils.a("AppChangeReceiver: 开机后首次检测完成")
                    } catch (e: Exception) {
                        LogUtils.e("AppChangeReceiver: 开机后检测应用失败: ${e.message}")
                    }
                }, 1000L) // 再延迟1秒执行检测
            } catch (e: Exception) {
                LogUtils.e("AppChangeReceiver: 开机启动保活服务失败: ${e.message}")
            }
        }, delayMillis)
    }

    /**
     * Each branch only logs or schedules service work. The lock check after the switch runs for
     * every action, so an unlocked boot gets an immediate check as well as the delayed one from
     * handleBootCompleted.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        LogUtils.i("AppChangeReceiver: 收到广播: $action")

        when (action) {
            /** 应用相关事件（本应用自身变化时确保服务运行） */
            Intent.ACTION_PACKAGE_ADDED,
            Intent.ACTION_PACKAGE_REMOVED,
            Intent.ACTION_PACKAGE_REPLACED,
            Intent.ACTION_PACKAGE_CHANGED,
            Intent.ACTION_PACKAGE_RESTARTED -> {
                val packageUri = intent.data
                // For package broadcasts the data Uri has the form package:<name>, so
                // schemeSpecificPart is the bare package name. A missing Uri gives null, which
                // never equals our package.
                val packageName = packageUri?.schemeSpecificPart
                if (packageName == context.packageName) {
                    LogUtils.a("AppChangeReceiver: 检测到应用自身变化: $action")
                    ensureServiceRunning(context)
                }
            }
            /** 应用自身更新 */
            Intent.ACTION_MY_PACKAGE_REPLACED -> {
                // 应用自身更新后自动重启（触发开机自启逻辑）
                LogUtils.i("AppChangeReceiver: 📦 应用更新后自启")
                // A self-update reuses the boot path with a shorter 1000 ms wait.
                handleBootCompleted(context, delayMillis = 1000L)
            }

            Intent.ACTION_BOOT_COMPLETED -> {
                LogUtils.i("AppChangeReceiver: 🔥 开机广播")
                handleBootCompleted(context, delayMillis = 2000L)
            }
            
            // This broadcast arrives before the user unlocks, so this branch skips the MMKV flag
            // and starts the service unconditionally after 1 s.
            Intent.ACTION_LOCKED_BOOT_COMPLETED -> {
                LogUtils.i("AppChangeReceiver: 🔐 加密启动广播（DirectBoot）")
                // 在加密状态下启动保活服务
                handleBootCompletedDirectBoot(context)
            }

            // Only logged here; the check below still runs if the user is unlocked.
            Intent.ACTION_SHUTDOWN -> {
                LogUtils.i("AppChangeReceiver: ⚡ 关机广播，保存状态")
            }

            /** 电源状态变化 */
            Intent.ACTION_POWER_CONNECTED -> {
                LogUtils.a("AppChangeReceiver: 🔌 电源连接")
                ensureServiceRunning(context)
            }

            Intent.ACTION_POWER_DISCONNECTED -> {
                LogUtils.a("AppChangeReceiver: 🔋 电源断开")
                ensureServiceRunning(context)
            }

            /** 网络状态变化 */
            ConnectivityManager.CONNECTIVITY_ACTION -> {
                LogUtils.a("AppChangeReceiver: 🌐 网络状态变化")
                ensureServiceRunning(context)
            }

            /** 用户解锁屏幕 */
            Intent.ACTION_USER_PRESENT -> {
                LogUtils.a("AppChangeReceiver: 👤 用户解锁屏幕")
                ensureServiceRunning(context)
            }
        }

        // ✅ 在直接启动模式下，跳过所有需要访问数据库的操作
        if (isUserUnlocked(context)) {
            /** 广播触发后，执行一次应用检测（只在用户已解锁时执行） */
            try {
                // Exceptions from the check are logged and swallowed, so the receiver finishes
                // normally.
                AppLockManager.getInstance(context).checkCurrentAppAndLock()
            } catch (e: Exception) {
                LogUtils.e("AppChangeReceiver: 检查应用失败: ${e.message}")
            }
        }
    }

    /**
     * 处理开机启动（Direct Boot模式，在加密状态下）
     * 这里只启动服务，不执行需要解锁才能访问的操作
     */
    private fun handleBootCompletedDirectBoot(context: Context) {
        LogUtils.i("AppChangeReceiver: Direct Boot 模式，直接启动服务（跳过数据库检查）")
        // 在Direct Boot模式下，直接启动服务，不依赖数据库检查
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                ServiceStarter.startKeepAliveService(context)
                LogUtils.i("AppChangeReceiver: Direct Boot 启动保活服务成功")
            } catch (e: Exception) {
                LogUtils.e("AppChangeReceiver: Direct Boot 启动保活服务失败: ${e.message}")
            }
        }, 1000L)
    }
    
    /**
     * 检查用户是否已解锁（凭据加密存储是否可用）
     */
    private fun isUserUnlocked(context: Context): Boolean {
        val userManager = context.getSystemService(Context.USER_SERVICE) as? UserManager
        // If the cast fails or the service is unavailable, the user is treated as unlocked, so
        // flag reads and checks go ahead.
        return userManager?.isUserUnlocked ?: true // 默认假设已解锁
    }

    /**
     * 确保保活服务正常运行
     * 在关键事件时调用
     */
    private fun ensureServiceRunning(context: Context) {
        // ✅ 在直接启动模式下，跳过服务检查
        if (!isUserUnlocked(context)) {
            // While credential storage is locked, this returns before touching MMKV, so no flag
            // read or migration happens.
            LogUtils.a("AppChangeReceiver: Direct Boot 模式，跳过服务检查")
            return
        }
        
        // 确保保活服务运行
        val isEnabled = MmkvHolder.mmkv?.let { mmkv ->
            // 兼容性处理：检查新Key和旧Key
            val oldKeys = arrayOf("isKeepAliveEnabled", "keep_alive_enabled")
            // This is the same lookup and migration as in handleBootCompleted; a change to the key
            // names has to be made in both places.
            if (mmkv.containsKey("is_keep_alive_enabled")) {
                mmkv.decodeBool("is_keep_alive_enabled", true)
            } else {
                // 找到旧Key时迁移到新Key
                val oldKey = oldKeys.firstOrNull { mmkv.containsKey(it) }
                if (oldKey != null) {
                    val value = mmkv.decodeBool(oldKey, true)
                    mmkv.encode("is_keep_alive_enabled", value)
                    value
                } else {
                    true
                }
            }
        } ?: false
        
        // A failed start is logged and not retried until the next matching broadcast.
        if (isEnabled) {
            try {
                ServiceStarter.startKeepAliveService(context)
            } catch (e: Exception) {
                LogUtils.e("AppChangeReceiver: 启动保活服务失败: ${e.message}")
            }
        }
    }

    companion object {
        private const val TAG = "AppChangeReceiver"
    }
}
