/*
 * Opens the greenDAO database once and fills DbHelper's DAO fields, and starts the utilcode and
 * Bugly SDKs. Every database accessor in the companion first calls ensureInitialized, so the first
 * caller in a process opens the database from the App instance. initDatabase is synchronized and
 * rechecks daoSession, so only one of several racing first calls opens it. initSdks just forwards
 * to initSdksAfterConsent.
 */
package app.bootstrap

import android.content.Context
import app.lock.data.DbHelper
import com.app.lock.app.App
import com.app.lock.gen.DaoMaster
import com.app.lock.gen.DaoSession
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.tencent.bugly.crashreport.CrashReport

/**
 * 数据库（greenDAO）与第三方 SDK 的初始化入口。
 * 数据库在各进程首次使用前打开，SDK 仅在隐私同意后初始化。
 */
class AppBootstrap {

    // 隐私同意后初始化 SDK：utilcode 与 Bugly（未设 App ID）
    fun initSdksAfterConsent() {
        val app = getApp()
        // Each SDK has its own try, so a failed utilcode init is only logged and Bugly is still
        // attempted.
        try {
            Utils.init(app)
        } catch (e: Exception) {
            LogUtils.e(TAG, "Utils init failed: ${e.message}")
        }
        try {
            CrashReport.initCrashReport(app)
            // The flag is set only when initCrashReport returns without throwing.
            App.crashReportEnabled = true
            LogUtils.i(TAG, "Bugly init done")
        } catch (e: Exception) {
            LogUtils.e(TAG, "Bugly init failed: ${e.message}")
        }
    }

    fun initSdks() = initSdksAfterConsent()

    companion object {
        private const val TAG = "AppBootstrap"
        private const val DB_NAME = "app_lock.db"

        @JvmStatic
        @Synchronized
        fun initDatabase(context: Context) {
            // daoSession is assigned last, so once it is non-null the three DAO fields are already
            // filled and repeat calls return here.
            if (DbHelper.daoSession != null) return
            val db = DaoMaster.DevOpenHelper(context.applicationContext, DB_NAME).writableDb
            val session = DaoMaster(db).newSession()
            DbHelper.appBeanDao = session.appBeanDao
            DbHelper.modeBeanDao = session.modeBeanDao
            DbHelper.settingBeanDao = session.settingBeanDao
            DbHelper.instance = DbHelper
            DbHelper.daoSession = session
            LogUtils.i(TAG, "数据库已打开: $DB_NAME")
        }

        @JvmStatic
        fun ensureInitialized() {
            // The check outside the lock skips locking once the session exists; initDatabase
            // repeats it under the lock.
            if (DbHelper.daoSession == null) initDatabase(getApp())
        }

        @JvmStatic
        fun ensureInit() = ensureInitialized()

        @JvmStatic
        fun getDatabaseHelper(): DbHelper {
            ensureInitialized()
            return DbHelper
        }

        @JvmStatic
        fun getDaoSession(): DaoSession {
            ensureInitialized()
            return DbHelper.daoSession!!
        }

        // 清空会话缓存，使跨进程写入的行被重新读取
        @JvmStatic
        fun refreshDaoCache() {
            // Does nothing before the database is opened, and never opens it.
            DbHelper.daoSession?.clear()
        }

        @JvmStatic
        fun getApp(): App = App.instance
    }
}
