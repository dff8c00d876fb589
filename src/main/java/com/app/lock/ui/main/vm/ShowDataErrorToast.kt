/*
 * Ignores its argument, shows a short fixed error toast on the activity, and returns Unit.
 */
package com.app.lock.ui.main.vm

import android.app.Activity
import android.widget.Toast

internal class ShowDataErrorToast(private val activity: Activity) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        Toast.makeText(
            activity,
            "数据处理错误",
            Toast.LENGTH_SHORT
        ).show()
        return Unit
    }
}
