/*
 * Posts a non-empty app list to both appListLiveData and retainAppListLiveData. An empty list
 * posts nothing and shows a fixed error toast instead.
 */
package com.app.lock.ui.main.vm

import android.app.Activity
import android.widget.Toast
import com.app.lock.db.table.AppBean

internal class LoadAppListCallback(
    private val viewModel: MainViewModel,
    private val activity: Activity,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        val list = it as List<*>
        if (list.size != 0) {
            // Both LiveData receive the same list instance, so a change through one shows through
            // the other.
            viewModel.appListLiveData.postValue(it as MutableList<AppBean>)
            viewModel.retainAppListLiveData.postValue(list as MutableList<AppBean>)
        } else {
            Toast.makeText(
                activity,
                "数据处理错误",
                Toast.LENGTH_SHORT
            ).show()
        }
        return Unit
    }
}
