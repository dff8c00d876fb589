package permission

import android.content.Context

/**
 * 引导清单中的一项：权限类型、标题、说明、图标，是否需要用户手动确认及确认文字，
 * 按钮文字、设置步骤说明、按钮点击动作。
 */
class GuideItem(
    @JvmField val type: PermissionType,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val iconRes: Int,
    @JvmField val manualConfirm: Boolean,
    @JvmField val confirmLabel: String?,
    @JvmField val actionLabel: String,
    @JvmField val guideText: String,
    @JvmField val action: (Context) -> Unit,
    @JvmField val flags: Int
)
