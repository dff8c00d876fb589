/*
 * Makes the mode with the given name the current lock mode and always returns true. An existing
 * mode is only selected, and the passed app list is ignored.
 */
package com.app.lock.ui.main.vm

import com.app.lock.app.App
import com.app.lock.db.table.AppBean
import com.app.lock.db.table.ModeBean

internal class SaveModeAction(private val name: String) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        val list = (it as List<AppBean>)
        val queryMode = App.getDatabaseHelper().getModeByName(name)
        if (queryMode != null) {
            App.getDatabaseHelper().updateSettingLockModeId(queryMode.id)
        } else {
            val modeBean = ModeBean()
            modeBean.isSet = false
            modeBean.name = name
            // The row is inserted first so that its generated id, for example 5, can become each
            // app's modeId before the apps are stored unselected and the setting switches to it.
            val id = App.getDatabaseHelper().getModeBeanDao().insert(modeBean)

            list.forEach {
                it.modeId = id
                it.isSelect = false
            }
            App.getDatabaseHelper().getAppBeanDao().insertInTx(list);
            modeBean.id = id
            App.getDatabaseHelper().updateSettingLockModeId(modeBean.id)
        }
        return true
    }
}
