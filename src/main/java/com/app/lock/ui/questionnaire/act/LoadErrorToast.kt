package com.app.lock.ui.questionnaire.act

import com.app.lib_base.ext.showToast

/**
 * 用 toast 显示加载失败的原因。
 */
object LoadErrorToast : Function1<Any?, Unit> {
    override fun invoke(message: Any?) {
        // as binds tighter than +, so message must be a String. Any other value, including null,
        // throws.
        showToast("加载失败：" + message as String)
    }
}
