/*
 * Builds the permission checklist from the companion's guideItems. Every row is hidden first, then
 * each item whose type has a row and passes PlatformHelper.isFeatureSupported is shown and bound.
 * Row buttons and tutorial dialogs run the item's action and then onNavigateCallback.
 * Manual-confirm checkboxes store their state under confirmKey, and refreshRow repaints a row's
 * status text and dot from PlatformHelper.isPermissionGranted. rows lives from onCreateView to
 * onDestroyView, so refresh only works while the view exists.
 */
package app.guide

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.lock.support.PlatformHelper
import com.app.lock.databinding.DialogTutorialBinding
import com.app.lock.databinding.FragmentGuideChecklistBinding
import com.app.lock.databinding.ItemPermissionRowBinding
import com.app.lock.databinding.ItemPermissionRowWithTutorialBinding
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.button.MaterialButton
import permission.GuideItem
import permission.PermissionType

/**
 * 权限清单：每项一行，显示是否已开启，按钮跳转对应设置；需手动确认的项由用户勾选确认。
 * 从设置页返回（onResume）时刷新状态。
 */
class ChecklistFragment : Fragment() {

    /**
     * onCreateView replaces this with guideItems, so a value set earlier is lost.
     */
    @JvmField
    var items: List<GuideItem> = emptyList()

    @JvmField
    var onNavigateCallback: Function0<Unit>? = null

    @JvmField
    var onFinalCheckCallback: Function0<Unit>? = null

    private var binding: FragmentGuideChecklistBinding? = null

    /** 一行的视图：两种行布局共用 */
    private class Row(
        val root: View,
        val divider: View?,
        val dot: View,
        val title: TextView,
        val description: TextView,
        val status: TextView,
        val btnAction: MaterialButton,
        val checkbox: CheckBox?,
        val btnTutorial: TextView?,
        val tagCore: TextView?
    ) {
        /**
         * Plain rows have no divider, checkbox, tutorial button or tag, so those fields stay null
         * and every use of them below is skipped.
         */
        constructor(b: ItemPermissionRowBinding) :
                this(b.root, null, b.dot, b.title, b.description, b.status, b.btnAction, null, null, null)

        constructor(b: ItemPermissionRowWithTutorialBinding, divider: View?) :
                this(b.root, divider, b.dot, b.title, b.description, b.status, b.btnAction, b.checkboxConfirm, b.btnTutorial, b.tagCore)
    }

    /**
     * Maps each permission type to at most one row, and onCreateView fills seventeen types.
     */
    private val rows = HashMap<PermissionType, Row>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentGuideChecklistBinding.inflate(inflater, container, false)
        binding = b
        items = guideItems
        rows[PermissionType.ACCESSIBILITY] = Row(b.rowAccessibility, b.dividerAccessibility)
        rows[PermissionType.AUTO_START] = Row(b.rowAutoStart, b.dividerAutoStart)
        rows[PermissionType.ASSOCIATED_START] = Row(b.rowAssociatedStart, b.dividerAssociatedStart)
        rows[PermissionType.BACKGROUND_POPUP] = Row(b.rowBackgroundPopup, b.dividerBackgroundPopup)
        rows[PermissionType.DEVICE_ADMIN] = Row(b.rowDeviceAdmin, b.dividerDeviceAdmin)
        // These two tutorial-style rows have no divider to show or hide.
        rows[PermissionType.LOCK_TASK] = Row(b.rowLockTask, null)
        rows[PermissionType.WIDGET] = Row(b.rowWidget, null)
        rows[PermissionType.BATTERY_OPTIMIZE] = Row(b.rowBattery)
        rows[PermissionType.EXACT_ALARM] = Row(b.rowExactAlarm)
        rows[PermissionType.FULL_SCREEN_INTENT] = Row(b.rowFullScreenIntent)
        rows[PermissionType.NFC] = Row(b.rowNfc)
        rows[PermissionType.NOTIFICATION] = Row(b.rowNotification)
        rows[PermissionType.NOTIFICATION_LISTENER] = Row(b.rowNotificationListener)
        rows[PermissionType.NOTIFICATION_PERM] = Row(b.rowNotificationPerm)
        rows[PermissionType.OVERLAY] = Row(b.rowOverlay)
        rows[PermissionType.PHONE_STATE] = Row(b.rowPhoneState)
        rows[PermissionType.USAGE_STATS] = Row(b.rowUsageStats)

        for (row in rows.values) {
            row.root.visibility = View.GONE
            row.divider?.visibility = View.GONE
        }
        // An item whose type has no row, or is not supported, stays hidden; a repeated type
        // rebinds the same row, so the later item wins.
        for (item in items) {
            val row = rows[item.type] ?: continue
            if (!PlatformHelper.isFeatureSupported(requireContext(), item.type)) continue
            bindRow(row, item)
        }
        // Nothing happens when onFinalCheckCallback is null.
        b.btnComplete.setOnClickListener { onFinalCheckCallback?.invoke() }
        return b.root
    }

    private fun bindRow(row: Row, item: GuideItem) {
        row.root.visibility = View.VISIBLE
        row.divider?.visibility = View.VISIBLE
        row.title.text = item.title
        row.description.text = item.subtitle
        row.btnAction.text = item.actionLabel
        // The action runs first, with the hosting activity as its argument, and onNavigateCallback
        // runs after it.
        row.btnAction.setOnClickListener {
            item.action.invoke(requireActivity())
            onNavigateCallback?.invoke()
        }
        // The tag shows only when guideText contains the marker word, and it is hidden otherwise,
        // so a rebind clears it.
        row.tagCore?.visibility = if (item.guideText.contains("核心")) View.VISIBLE else View.GONE
        row.btnTutorial?.setOnClickListener { showTutorial(item) }
        val checkbox = row.checkbox
        if (checkbox != null) {
            val key = confirmKey(item.type)
            // A checkbox appears only for manual-confirm items of the four types confirmKey knows,
            // and every other tutorial row hides it.
            if (item.manualConfirm && key != null) {
                checkbox.visibility = View.VISIBLE
                checkbox.text = item.confirmLabel
                // The stored flag is applied before this bind's listener is attached, so loading
                // it does not trigger that listener.
                checkbox.isChecked = SPUtils.getInstance("").getBoolean(key, false)
                // The flag is written before refreshRow runs, so the status follows the tick at
                // once because the grant check reads that flag.
                checkbox.setOnCheckedChangeListener { _, checked ->
                    SPUtils.getInstance("").put(key, checked)
                    refreshRow(row, item)
                }
            } else {
                checkbox.visibility = View.GONE
            }
        }
        refreshRow(row, item)
    }

    private fun refreshRow(row: Row, item: GuideItem) {
        // The status text and the dot take the same colour, chosen once from the grant result.
        val granted = PlatformHelper.isPermissionGranted(requireContext(), item.type)
        val color = if (granted) COLOR_GRANTED else COLOR_MISSING
        row.status.text = if (granted) "已开启" else "未开启"
        row.status.setTextColor(color)
        row.dot.setBackgroundColor(color)
    }

    /** 刷新全部可见行（从系统设置页返回时） */
    fun refresh() {
        for (item in items) {
            val row = rows[item.type] ?: continue
            // Hidden rows are skipped, and after onDestroyView rows is empty, so nothing is
            // refreshed.
            if (row.root.visibility == View.VISIBLE) {
                refreshRow(row, item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // rows is rebuilt with fresh bindings on the next onCreateView.
        rows.clear()
        binding = null
    }

    private fun showTutorial(item: GuideItem) {
        val dialogBinding = DialogTutorialBinding.inflate(layoutInflater)
        dialogBinding.tvTutorialTitle.text = item.title
        dialogBinding.tvTutorialDesc.text = item.guideText
        // The GIF card is always hidden in this dialog.
        dialogBinding.cardGif.visibility = View.GONE
        dialogBinding.btnGoSetting.text = item.actionLabel
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        dialogBinding.btnCloseTutorial.setOnClickListener { dialog.dismiss() }
        // The dialog is dismissed before the action runs and onNavigateCallback is notified,
        // matching the row's own action button.
        dialogBinding.btnGoSetting.setOnClickListener {
            dialog.dismiss()
            item.action.invoke(requireActivity())
            onNavigateCallback?.invoke()
        }
        dialog.show()
    }

    companion object {
        /** 当前厂商的清单，由引导页在创建本 Fragment 前设置 */
        @JvmField
        var guideItems: List<GuideItem> = emptyList()

        @JvmField
        val COLOR_GRANTED: Int = Color.parseColor("#2E7D32")

        @JvmField
        val COLOR_MISSING: Int = Color.parseColor("#D32F2F")

        /** 需手动确认的项的确认标记（SPUtils 默认文件），PlatformHelper.isPermissionGranted 读取 */
        @JvmStatic
        fun confirmKey(type: PermissionType): String? {
            // Any type not listed returns null, which keeps that row's checkbox hidden.
            return when (type) {
                PermissionType.AUTO_START -> "guide_auto_start_confirmed_v3"
                PermissionType.ASSOCIATED_START -> "guide_associated_start_confirmed_v3"
                PermissionType.BACKGROUND_POPUP -> "background_popup_confirmed"
                PermissionType.LOCK_TASK -> "guide_lock_task_confirmed_v3"
                else -> null
            }
        }
    }
}
