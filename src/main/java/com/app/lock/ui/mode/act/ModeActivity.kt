/*
 * Lets the user name a new mode, saves it as the only selected mode in the database, and then
 * either opens BannedAppActivity or shows a permission tips dialog. saveMode writes the mode and
 * calls toBannedApp. toBannedApp holds the work back while the fragment state is saved, then hands
 * off to showBannedAppDialog, which chooses between the dialog and navigation. initView separately
 * computes a seven-day screen usage total once and keeps it in MMKV. isOpen and shouldShowDialog
 * connect onRestart to onResume, so that coming back to this screen runs the permission check
 * again.
 */
package com.app.lock.ui.mode.act

import app.storage.MmkvHolder
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.widget.addTextChangedListener
import app.bootstrap.AppBootstrap
import com.app.lib_base.base.activity.BaseActivity
import com.app.lib_base.ext.showToast
import com.app.lib_base.util.CacheUtil
import com.app.lib_base.util.extraAct
import com.app.lib_base.util.putExtras
import com.app.lock.databinding.ActivityModeBinding
import com.app.lock.db.table.ModeBean
import com.app.lock.ui.login.vm.LoginViewModel
import com.app.lock.ui.activities.fragments.ConfirmClickHandler
import com.app.lock.ui.main.act.BannedAppActivity
import com.app.lock.ui.set.dialog.TipsDialog
import com.app.lock.utils.PermissionUtils
import com.app.lock.utils.ScreenTimeAnalyzer

class ModeActivity : BaseActivity<LoginViewModel, ActivityModeBinding>() {
    /**
     * A non-empty value selects the first-creation branch in saveMode and the "initial_setup"
     * entry source in showBannedAppDialog.
     */
    val isOne by extraAct("ISONE", "")
    /**
     * Public, and cleared here only in showBannedAppDialog; onRestart reads it to decide whether
     * the permission check runs again.
     */
    @JvmField var isOpen = false
    /**
     * Set by onRestart and consumed once by onResume.
     */
    private var shouldShowDialog = false

    override fun initEvent() {
        mDatabind.ivBack.setOnClickListener(ModeActivityClickListener(this, 0))
        mDatabind.etInput.addTextChangedListener { text ->

        }
        mDatabind.tvGetCode.setOnClickListener(ModeActivityClickListener(this, 1))
    }

    // 保存模式：名称不能为空（从主页创建时不能与已有模式重名），保存为当前模式后进入应用选择
    private fun saveMode() {
        run {
            // An empty name stops the save before any database write; the stored name is the typed
            // text with a fixed suffix appended.
            if (mDatabind.etInput.text.toString().isEmpty()) {
                showToast("请输入模式名称")
                return
            }

            // 确保总是创建独立的模式，不会覆盖现有模式
            if (isOne != "") {
                // 首次创建默认模式
                val mode = com.app.lock.db.table.ModeBean()
                // The first-creation branch skips the duplicate-name check; otherwise it writes
                // the same record as the branch below.
                mode.type = 1
                mode.ban_id = ""
                mode.isSet = true
                mode.uid = CacheUtil.getUid()
                mode.name = mDatabind.etInput.text.toString() + "模式"
                // insert returns the new row id, which becomes the lock mode id in settings and
                // the key for the selection loop.
                val id = AppBootstrap.getDatabaseHelper().getModeBeanDao().insert(mode)
                AppBootstrap.getDatabaseHelper().updateSettingLockModeId(id)
                val modeBeans = AppBootstrap.getDatabaseHelper().listModes()
                if (modeBeans != null) {
                    for (modeBean in modeBeans) {
                        // Leaves only the new mode selected: with stored ids 3 and 5 and new id 7,
                        // only 7 ends with isSet true.
                        modeBean.isSet = (id == modeBean.id)
                    }
                }
                // Writes all the changed selection flags in one updateInTx call.
                AppBootstrap.getDatabaseHelper().getModeBeanDao().updateInTx(modeBeans!!)
            } else {
                // 从主页面创建新模式 - 确保不会覆盖现有模式
                // 检查是否已存在相同名称的模式
                val existingMode = AppBootstrap.getDatabaseHelper().getModeByName(mDatabind.etInput.text.toString() + "模式")
                // Compares the suffixed name, the same form that is stored, so duplicates are
                // found after the suffix is added.
                if (existingMode != null) {
                    showToast("模式名称不能与已有模式名称重复")
                    return
                }

                val mode = com.app.lock.db.table.ModeBean()
                mode.type = 1
                mode.ban_id = ""
                mode.isSet = true
                mode.uid = CacheUtil.getUid()
                mode.name = mDatabind.etInput.text.toString() + "模式"
                val id = AppBootstrap.getDatabaseHelper().getModeBeanDao().insert(mode)
                AppBootstrap.getDatabaseHelper().updateSettingLockModeId(id)
                val modeBeans = AppBootstrap.getDatabaseHelper().listModes()
                if (modeBeans != null) {
                    for (modeBean in modeBeans) {
                        modeBean.isSet = (id == modeBean.id)
                    }
                }
                AppBootstrap.getDatabaseHelper().getModeBeanDao().updateInTx(modeBeans!!)
            }
            // Runs only after a successful save in either branch; the early returns above skip it.
            toBannedApp()
        }
    }

    /**
     * Static entry points that take the activity, callable from code that holds only the activity
     * and the view.
     */
    companion object {
        @JvmStatic
        fun onBackClick(activity: ModeActivity, view: View) = activity.finish()

        @JvmStatic
        fun onSaveClick(activity: ModeActivity, view: View) = activity.saveMode()
    }

    override fun initView(savedInstanceState: Bundle?) {
        try {
            // 检查MMKV中是否已有数据，避免重复计算
            val mmkv = MmkvHolder.mmkv
            // A missing MMKV instance or key counts as zero, and a stored zero also counts as no
            // data, so in those cases the analysis runs again on the next launch.
            val hasLast7DaysData = (if (mmkv == null || !mmkv.containsKey("INSTALL_APP_BEFORE_WEEK_MILLISECOND")) 0L
            else mmkv.decodeLong("INSTALL_APP_BEFORE_WEEK_MILLISECOND", 0L)) != 0L

            if (!hasLast7DaysData) {
                // The analysis runs only with usage stats permission; without it nothing is
                // stored, and the next launch tries again.
                val analyzer = ScreenTimeAnalyzer(this@ModeActivity)

                // 检查权限状态
                if (analyzer.hasUsageStatsPermission()) {
                    // 计算最近一周的数据
                    val last7DaysResult = analyzer.getLast7DaysScreenTime()
                    val last7DaysTotal = last7DaysResult.first
                    var last7DaysAverage = last7DaysResult.second // 这是平均每天使用时长（毫秒）
                    Log.d("ScreenUsage", "最近一周屏幕使用时间: $last7DaysTotal ms")
                    // With a null holder these writes do nothing.
                    MmkvHolder.mmkv?.encode("INSTALL_APP_BEFORE_WEEK_MILLISECOND", last7DaysTotal)
                    MmkvHolder.mmkv?.encode("INSTALL_APP_BEFORE_WEEK_AVERAGE_PER_DAY   _MILLISECOND", last7DaysAverage)
                }
            }
        } catch (e: Exception) {
            // Any failure in the analysis is logged and swallowed, so the screen still opens.
            Log.w("ModeActivity", "计算近7天平均使用时长异常", e)
        }
    }

    /**
     * 重写onRestart方法，在Activity重新启动时标记需要检查权限状态
     */
    override fun onRestart() {
        super.onRestart()
        // 只有在对话框已经打开的情况下才标记需要重新检查
        if (isOpen) {
            // A new check is scheduled only when the activity restarts while isOpen is true.
            shouldShowDialog = true
        }
    }
    
    /**
     * 重写onResume方法，在Activity恢复时执行权限检查和对话框显示
     */
    override fun onResume() {
        super.onResume()
        // 如果标记了需要展示对话框，则在Activity真正可见时执行
        if (shouldShowDialog) {
            // Cleared before posting, so a later resume does not queue the check a second time.
            shouldShowDialog = false
            // 确保View完全就绪后再显示对话框
            mDatabind.root.post {
                // The posted block can run after the activity has started finishing, so the state
                // is checked again.
                if (!isFinishing && !isDestroyed) {
                    toBannedApp()
                }
            }
        }
    }

    /**
     * 显示禁用应用对话框的辅助方法
     */
    private fun showBannedAppDialog() {
        // 两项权限都没有时才弹出权限提示，否则跳转到BannedAppActivity
        val hasOverlayPermission = PermissionUtils.hasOverlayPermission(this)
        val hasUsagePermission = PermissionUtils.hasUsagePermission()
        
        // The tips dialog appears only when both overlay and usage permission are missing; having
        // either one leads straight to BannedAppActivity.
        if (!hasOverlayPermission && !hasUsagePermission) {
            // Clearing isOpen here means a later restart does not trigger the check again unless
            // isOpen is set to true again.
            isOpen = false
            try {
                // show can throw IllegalStateException when the fragment manager cannot commit;
                // that is logged and the screen stays as it is.
                TipsDialog(
                    "打开查看使用应用权限，方便应用获取其他应用的使用时间，以便更好的使用本应用"
                    , ConfirmClickHandler(1, this)
                ).show(supportFragmentManager, "去开权限")
            } catch (e: IllegalStateException) {
                // 如果仍然无法显示，记录日志但不崩溃
                android.util.Log.e("ModeActivity", "无法显示对话框: ${e.message}")
            }
        } else {
            // 如果没有悬浮窗权限但有使用记录权限，给用户一个提示
            if (!hasOverlayPermission) {
                showToast("使用记录权限可稍后开启，开启专注时会再次提示")
            }
            val intent = Intent(this, BannedAppActivity::class.java)
            val from = if (isOne != "") "initial_setup" else "home_create"
            val name = "${mDatabind.etInput.text.toString()}模式"
            // The name is rebuilt from the input with the same suffix saveMode uses; IS_ONE is
            // always "1", and ENTRY_SOURCE records which branch created the mode.
            startActivity(intent.putExtras("NAME" to name, "IS_ONE" to "1", "ENTRY_SOURCE" to from))
            // Finishing removes this screen, so going back from BannedAppActivity does not return
            // to the name form.
            finish()
        }
    }

    private fun toBannedApp() {
        // 检查Activity是否仍然有效
        if (isFinishing || isDestroyed) {
            return
        }

        // 检查Fragment管理器是否处于稳定状态
        if (supportFragmentManager.isStateSaved) {
            // 如果状态已保存，延迟执行
            mDatabind.root.post {
                // Retries once on the next frame; if the state is still saved then, nothing is
                // shown and no further retry is queued.
                if (!isFinishing && !isDestroyed && !supportFragmentManager.isStateSaved) {
                    showBannedAppDialog()
                }
            }
            return
        }

        // 状态正常，可以立即显示对话框
        showBannedAppDialog()
    }
}
