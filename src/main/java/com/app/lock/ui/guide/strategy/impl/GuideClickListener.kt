/*
 * Sends the user to this app's details screen with a Toast saying where to allow background
 * pop-ups, falling back to the main settings screen and finally to a short failure Toast. The
 * argument arrives as Any and is cast to Context before the try, so a non-Context value throws
 * ClassCastException instead of reaching the fallbacks.
 */
package com.app.lock.ui.guide.strategy.impl

import android.content.Context
import android.net.Uri
import android.widget.Toast

class GuideClickListener(private val strategy: OnePlusGuideStrategy) : (Any) -> Unit {
    override fun invoke(context: Any) {
        val ctx = context as Context
        try {
            // 尝试跳转到应用详情页
            val intent = android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:${ctx.packageName}")
            intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
            ctx.startActivity(intent)
            // The hint Toast appears only after startActivity returns without throwing.
            Toast.makeText(ctx, "请点击「权限」→ 找到「后台弹出界面」→ 选择「允许」", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            try {
                // 备选：打开系统设置主页
                val intent = android.content.Intent(android.provider.Settings.ACTION_SETTINGS)
                intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                ctx.startActivity(intent)
                Toast.makeText(ctx, "请手动找到：应用管理 → 小专块 → 权限 → 后台弹出界面", Toast.LENGTH_LONG).show()
            } catch (e2: Exception) {
                Toast.makeText(ctx, "跳转失败，请手动设置后台弹出界面权限", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
