package com.app.lock.ui.questionnaire.act

import com.app.lib_base.ext.showToast

/**
 * 用 toast 显示加载失败的原因。
 */
object LoadErrorToast : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // as binds tighter than +, so p1 must be a String. Any other value, including null,
        // throws.
        showToast("加载失败：" + p1 as String)
    }
}
