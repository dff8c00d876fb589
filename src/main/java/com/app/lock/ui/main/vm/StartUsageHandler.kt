/*
 * Starts a lock session from a UserUsageBean. It stores the session id, the current time as
 * startTime and 0 as focus_end_time in MMKV. It then marks the setting open, refreshes both focus
 * widgets and posts the bean to userStartUsageLiveData.
 */
package com.app.lock.ui.main.vm

import com.app.lock.app.App
import com.app.lock.model.UserUsageBean
import com.app.lock.widget.FocusDurationWidgetProvider
import com.app.lock.widget.FocusWidgetProvider
import com.blankj.utilcode.util.LogUtils
import app.focus.FocusTimer
import app.storage.MmkvHolder

internal class StartUsageHandler(private val viewModel: MainViewModel) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        val response = it as UserUsageBean
        // If mmkv is null, these values are skipped but the session still proceeds.
        MmkvHolder.mmkv?.encode("sessionId", response.session_id)
        val startTime = System.currentTimeMillis()
        MmkvHolder.mmkv?.encode("startTime", startTime)
        MmkvHolder.mmkv?.encode("focus_end_time", 0L)
        LogUtils.a("MainViewModel", "锁机开始: startTime=${FocusTimer.getStartTime()}")
        App.getDatabaseHelper().updateSettingOpen(true)
        // A widget refresh failure is only logged, so the bean is still posted.
        try {
            FocusWidgetProvider.refreshAllWidgets(App.getApplication())
            FocusDurationWidgetProvider.refreshAllWidgets(App.getApplication())
            LogUtils.a("MainViewModel", "Widget 刷新已触发")
        } catch (e: Exception) {
            LogUtils.e("MainViewModel", "Widget 刷新失败: ${e.message}")
        }
        viewModel.userStartUsageLiveData.postValue(response)
        return Unit
    }
}
