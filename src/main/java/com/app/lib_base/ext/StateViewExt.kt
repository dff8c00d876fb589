/*
 * Toggles loading and empty placeholders: a list shows a sibling state view by id, and an activity
 * hides both of its fixed placeholders.
 */
package com.app.lib_base.ext

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.app.lib_base.R

/**
 * 列表的加载 / 空状态：显示列表所在布局中 id 为 stateId 的状态视图（布局中没有时不显示）
 */
fun RecyclerView.setContent(@IdRes stateId: Int) {
    (parent as? ViewGroup)?.findViewById<View>(stateId)?.visibility = View.VISIBLE
}

/**
 * 数据已就绪：隐藏页面中的加载 / 空状态视图
 */
fun Activity.showContent() {
    // findViewById gives null when the layout lacks the view; the safe call then skips it.
    findViewById<View>(R.id.view_loading)?.visibility = View.GONE
    findViewById<View>(R.id.view_empty)?.visibility = View.GONE
}
