/*
 * Holds the main screen's LiveData and starts its requests, each sent through requestNoCheck or
 * request with a coroutine lambda and a handler object, several of which receive this view model.
 * getAppList reads installed packages through an RxJava chain that hops between io and main
 * threads. saveBannedAppList writes selection flags to the local database before uploading the
 * user's list. Each DbHelper access here comes right after AppBootstrap.ensureInit.
 */
package com.app.lock.ui.main.vm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ApplicationInfo
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.app.lib_base.base.viewmodel.BaseViewModel
import com.app.lib_base.ext.request
import com.app.lib_base.ext.requestNoCheck
import com.app.lib_base.ext.showToast
import com.app.lock.db.table.AppBean
import com.app.lock.model.UserAppBanParam
import com.app.lock.model.UserIsUrgentBean
import app.lock.data.DbHelper
import app.bootstrap.AppBootstrap
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

class MainViewModel : BaseViewModel() {
    //用户上传使用，需要返回的数据
    val userStartUsageLiveData: MutableLiveData<Any> = MutableLiveData()

    //判断紧急开关的次数
    val userIsUsageLiveData: MutableLiveData<UserIsUrgentBean> = MutableLiveData()

    //结束使用返回的数据
    val userEndUsageLiveData: MutableLiveData<Any> = MutableLiveData()

    //保存黑名单数据
    val saveBannedListLiveData: MutableLiveData<String> = MutableLiveData()

    //保存保留应用数据
    val retainAppListLiveData: MutableLiveData<List<AppBean>> = MutableLiveData()
    //获取所有应用列表
    val appListLiveData: MutableLiveData<List<AppBean>> = MutableLiveData()

    // 上报屏幕时间-总屏幕时间
    fun add_screen_use_time(duration: String) {
        // The result goes to the shared responseOnlyHandler, and this method itself sets no
        // LiveData field.
        requestNoCheck(
            ScreenTimeSaveCoroutine(duration),
            LockAppSyncHandler.responseOnlyHandler
        )
    }

    // 上报使用记录
    fun add_usage_record(app_key: String, app_name: String, duration: String) {
        requestNoCheck(
            { saveFocusRecordCoroutine(app_key, app_name, duration) },
            LockAppSyncHandler.responseOnlyAltHandler
        )
    }

    @SuppressLint("CheckResult")
    fun getAppList(activity: Activity, name: String) {
        try {
            // The packages are read on io, the name-bound SaveModeAction filter runs on main, the
            // syncAppListHandler map runs back on io, and both subscribers run on main. A list
            // rejected by the filter skips the map and the success callback, and the stream just
            // completes.
            val flowable = io.reactivex.Observable.create(
                io.reactivex.ObservableOnSubscribe<List<AppBean>> {
                    // Emits the installed list once and then completes, so the subscriber sees at
                    // most one list.
                    it.onNext(installedApps(activity))
                    it.onComplete()
                }
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(MainViewModelAdapter(0, SaveModeAction(name))).observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(MainViewModelAdapter(0, LockAppSyncHandler.syncAppListHandler))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            flowable.subscribe(
                MainViewModelAdapter(2, LoadAppListCallback(this, activity)),
                MainViewModelAdapter(0, ShowDataErrorToast(activity))
            )
        } catch (e: Exception) {
            // Only errors thrown while building or subscribing land here, and failures inside the
            // stream go to ShowDataErrorToast instead.
            e.printStackTrace()
            Toast.makeText(activity, "数据处理错误", Toast.LENGTH_SHORT).show()
        }
    }

    // 保存所有APP列表【保存数据库】
    fun saveBannedAppList(type: Int, appList: List<AppBean>, addUserAppList: ArrayList<UserAppBanParam>) {
        try {
            AppBootstrap.ensureInit()
            DbHelper.getLockModeId()
            val appMap = hashMapOf<String, Any>()
            val list = arrayListOf<HashMap<String, Any>>()
            for (appBean in addUserAppList) {
                appMap["checked"] = appBean.checked
                appMap["app_name"] = appBean.app_name
                appMap["app_key"] = appBean.app_key
                list.add(appMap)
            }
            for (appBean in appList){
                LogUtils.d(appBean.toString())
                // Type 2 inverts each selection, so isSelect true becomes false, and any other
                // type keeps it. isLocked is then copied from isSelect before the row is updated.
                appBean.isSelect = if (type==2) !appBean.isSelect else appBean.isSelect
                appBean.isLocked = appBean.isSelect
                AppBootstrap.ensureInit()
                DbHelper.getAppBeanDao().updateInTx(appBean)
            }
            LogUtils.d(GsonUtils.toJson(addUserAppList))
            val body = hashMapOf<String, Any>()
            body["type"] = type
            body["content"] = list

            // Runs only after all local updates, so a failed request leaves the database changes
            // in place.
            requestNoCheck(
                { submitBannedAppsCoroutine(type, addUserAppList) },
                BanIdResponseHandler(this)
            )
        } catch (e: Exception) {
            // An exception partway through the loop leaves the earlier rows updated and skips the
            // upload.
            e.printStackTrace()
            showToast("数据处理错误")
        }
    }

    /**
     * 结束使用
     */
    fun user_end_usage(screen_use_time: String = "", urgent: String = "") {
        // Both arguments default to empty strings when omitted.
        requestNoCheck({ reportScreenTimeCoroutine(screen_use_time, urgent) }, EndUsageResponseHandler(this))
    }

    //查询用户紧急功能使用次数
    fun user_is_urgent() {
        requestNoCheck({ fetchDataCoroutine() }, UserIsUsageResponseHandler(this))
    }

    // 开始使用
    fun user_start_usage() {
        AppBootstrap.ensureInit()
        val modeBean = DbHelper.setMode
        LogUtils.d(GsonUtils.toJson(modeBean))
        // Start usage is requested only when the set mode's ban_id is not null or empty; otherwise
        // the user is asked to set a mode first.
        if (!modeBean.ban_id.isNullOrEmpty()) {
            request({ banModeCoroutine(modeBean) }, StartUsageHandler(this))
        } else {
            showToast("请先设置当前模式")
        }
    }

    // 已安装的非系统应用（不含本应用），作为模式可选的应用列表
    private fun installedApps(activity: Activity): List<AppBean> {
        val pm = activity.packageManager
        return pm.getInstalledPackages(0).filter {
            val info = it.applicationInfo
            info != null && (info.flags and ApplicationInfo.FLAG_SYSTEM) == 0 && it.packageName != activity.packageName
        }.map {
            AppBean().apply {
                packageName = it.packageName
                // The !! cannot fail here because the filter already dropped packages with a null
                // applicationInfo.
                name = it.applicationInfo!!.loadLabel(pm).toString()
            }
        }
    }

    /**
     * Each helper just applies callback to obj, and the accept variants discard the result.
     * testAppListItem throws if the callback returns null or a non-Boolean.
     */
    companion object {
        @JvmStatic
        fun acceptAppListUpdate(obj: Any?, callback: (Any?) -> Any?) {
            callback(obj)
        }

        @JvmStatic
        fun acceptAppListDone(obj: Any?, callback: (Any?) -> Any?) {
            callback(obj)
        }

        @JvmStatic
        fun mapAppListItem(obj: Any?, callback: (Any?) -> Any?): Any? = callback(obj)

        @JvmStatic
        fun testAppListItem(obj: Any?, callback: (Any?) -> Any?): Boolean = callback(obj) as Boolean
    }
}
