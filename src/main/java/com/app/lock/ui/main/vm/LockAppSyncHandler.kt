package com.app.lock.ui.main.vm

import com.app.lib_base.model.ApiResponse
import com.app.lock.app.App
import com.app.lock.db.table.AppBean
import com.app.lock.gen.AppBeanDao
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

/** Response callbacks that only read the code (types 0 and 1), or a sync of the given app list with the apps stored for the current lock mode (type 2). */
internal class LockAppSyncHandler(private val type: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (type) {
            0 -> {
                val response = it as ApiResponse<Unit?>
                response.code
                return Unit
            }
            1 -> {
                val response = it as ApiResponse<Unit?>
                response.code
                return Unit
            }
            else -> {
                var appList = it as List<AppBean>
                var storedApps = App.getDatabaseHelper().listAppsByMode()
                LogUtils.a("2====" + GsonUtils.toJson(storedApps))
                LogUtils.a("3====" + GsonUtils.toJson(appList))
                // Both directions run whatever the sizes: with stored [a,b], the list [a,b,c] adds
                // c, [a] deletes b, and [a,c] adds c and deletes b.
                run {
                    // Apps that are not stored yet are added to the current mode
                    val newApps = ArrayList<AppBean>()
                    // Matching is by package name only, so a stored row counts as present whenever
                    // any row shares its package.
                    val appMap: HashMap<String, AppBean> = HashMap()
                    storedApps.forEach { appBean ->
                        appMap[appBean.packageName] = appBean
                    }
                    appList.forEach { appBean ->
                        if (appMap[appBean.packageName] == null)
                            newApps.add(appBean)
                    }
                    if (newApps.size > 0) {
                        newApps.forEach {
                            // New rows join the current lock mode and always start unselected.
                            it.modeId = App.getDatabaseHelper().getLockModeId()
                            it.isSelect = false
                        }

                        App.getDatabaseHelper().getAppBeanDao().insertInTx(newApps);
                    }
                }
                run {
                    // Stored apps that are no longer in the list are deleted from the current mode
                    val removedApps = ArrayList<AppBean>()
                    val listedApps: HashMap<String, AppBean> = HashMap()
                    appList.forEach { appBean ->
                        listedApps[appBean.packageName] = appBean
                    }
                    storedApps.forEach { storedApp ->
                        if (listedApps[storedApp.packageName] == null)
                            removedApps.add(storedApp)
                    }
                    if (removedApps.size > 0) {
                        // Each row to delete is looked up again by the current mode id and its own
                        // id.
                        removedApps.forEach { removeAppBean ->
                            App.getDatabaseHelper().getAppBeanDao().delete(
                                App.getDatabaseHelper().getAppBeanDao().queryBuilder().where(
                                    AppBeanDao.Properties.ModeId.eq(
                                        App.getDatabaseHelper().getLockModeId()
                                    ), AppBeanDao.Properties.Id.eq(removeAppBean.id)
                                ).unique()
                            )

                        }

                    }

                }
                // This returns a fresh read of the current mode's apps, not the list passed in.
                return App.getDatabaseHelper().listAppsByMode();
            }
        }
    }

    companion object {
        val responseOnlyHandler = LockAppSyncHandler(0)
        val responseOnlyAltHandler = LockAppSyncHandler(1)
        val syncAppListHandler = LockAppSyncHandler(2)
    }
}
