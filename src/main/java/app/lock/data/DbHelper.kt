/*
 * Reads and writes the lock feature's settings, modes and apps through DAOs, and mirrors the uid,
 * the lock mode id and the on/off switches in MMKV so other processes can read them. Lookups of
 * the uid and mode id try MMKV first, then fall back to CacheUtil or the setting row. When the
 * mode id comes from the setting row, it is written back to MMKV. Each DAO getter clears the
 * shared DaoSession before returning it, so queries reload rows instead of reusing cached
 * entities. updateSettingOpen writes MMKV first, then the database, then timestamps, widgets and
 * the lock-check job, in that order.
 */
package app.lock.data

import android.app.job.JobScheduler
import android.content.Context
import app.bootstrap.AppBootstrap
import app.storage.MmkvHolder
import app.focus.FocusTimer
import com.app.lib_base.util.CacheUtil
import com.app.lock.db.table.AppBean
import com.app.lock.db.table.ModeBean
import com.app.lock.db.table.SettingBean
import com.app.lock.gen.AppBeanDao
import com.app.lock.gen.DaoSession
import com.app.lock.gen.ModeBeanDao
import com.app.lock.gen.SettingBeanDao
import com.app.lock.widget.FocusDurationWidgetProvider
import com.app.lock.widget.FocusWidgetProvider
import com.blankj.utilcode.util.LogUtils
import java.util.Calendar
import stats.FocusStats

object DbHelper {
    @Volatile
    @JvmField
    var instance: DbHelper? = null

    /**
     * Stays null until assigned from outside; getModeBeanDao asserts it non-null, so any mode
     * query made before assignment throws.
     */
    @Volatile
    @JvmField
    var modeBeanDao: ModeBeanDao? = null

    @Volatile
    @JvmField
    var settingBeanDao: SettingBeanDao? = null

    @Volatile
    @JvmField
    var appBeanDao: AppBeanDao? = null

    @Volatile
    @JvmField
    var daoSession: DaoSession? = null

    @JvmStatic
    val settingBean: SettingBean?
        get() {
            // Uses getCurrentUid, which checks MMKV first, while setMode and several queries below
            // filter by CacheUtil.getUid() directly.
            val uid = getCurrentUid()
            if (uid.length == 0) {
                LogUtils.w("DBHelper", "queryIdSettingBean: uid 为空")
                return null
            } else {
                val query = getSettingBeanDao().queryBuilder()
                query.where(SettingBeanDao.Properties.Uid.eq(uid))
                val list = query.list()
                // If several rows share the uid, only the first one returned is used.
                return if (list != null && list.isNotEmpty())
                    list[0]
                else
                    null
            }
        }

    @JvmStatic
    val setMode: ModeBean
        get() {
            val query = getModeBeanDao().queryBuilder()
            // When no mode for this uid is flagged IsSet, a new empty ModeBean is returned, so
            // callers never get null but may get an unsaved object.
            query.where(ModeBeanDao.Properties.Uid.eq(CacheUtil.getUid()), ModeBeanDao.Properties.IsSet.eq(true))
            val list = query.list()
            return if (list != null && list.isNotEmpty())
                list[0]
            else
                ModeBean()
        }

    // 跨进程安全：优先从 MMKV 读取 uid
    @JvmStatic
    fun getCurrentUid(): String {
        // Both a missing MMKV instance and an empty stored string fall through to CacheUtil.
        val uid = MmkvHolder.mmkv
            ?.decodeString("cross_process_current_uid", "")
        if (!uid.isNullOrEmpty()) {
            return uid
        }

        return CacheUtil.getUid()
    }

    // 跨进程安全：优先从 MMKV 读取 modeId
    @JvmStatic
    fun getLockModeId(): Long {
        val mmkv = MmkvHolder.mmkv
        // A stored value of 0 or below counts as absent, so the database is queried again. For
        // example, a cached -1 leads to a setting-row lookup.
        if (mmkv != null && mmkv.containsKey("cross_process_lock_mode_id")) {
            val cachedId = mmkv.decodeLong(
                "cross_process_lock_mode_id",
                0L
            )
            if (cachedId > 0L) {
                return cachedId
            }
        } // 回退：从数据库读取并同步到 MMKV

        val uid = getCurrentUid()
        // Returning 0 here makes isAppLocked and similar callers treat the mode as invalid.
        if (uid.length == 0) {
            LogUtils.w(
                "DBHelper",
                "getLockModeId: uid 为空，跨进程场景请确保 GlobalConfig.currentLockModeId 已设置"
            )
            return 0L
        } else {
            val query = getSettingBeanDao().queryBuilder()
            query.where(SettingBeanDao.Properties.Uid.eq(uid))
            val list = query.list()
            return if (list != null && list.isNotEmpty()) {
                // The setting row must carry a lockModeId; the !! turns a null column into an
                // exception.
                val modeId = list[0].lockModeId!!
                // Caching the value lets later calls return at the MMKV check without querying. A
                // cached 0 still forces a query each time.
                MmkvHolder.mmkv?.encode("cross_process_lock_mode_id", modeId)
                modeId
            } else {
                0L
            }
        }
    }

    @JvmStatic
    fun getModeBeanDao(): ModeBeanDao {
        // Clearing the session drops entities held from earlier queries, so rows changed by
        // another process are read fresh.
        AppBootstrap.getDaoSession().clear()
        return modeBeanDao!!
    }

    @JvmStatic
    fun getModeById(modeId: Long): ModeBean? {
        val query = getModeBeanDao().queryBuilder()
        query.where(ModeBeanDao.Properties.Id.eq(modeId))
        val list = query.list()
        // Looks up the mode by id alone, without limiting it to the current uid.
        return if (list != null && list.isNotEmpty()) list[0] else null
    }

    @JvmStatic
    fun getSettingBeanDao(): SettingBeanDao {
        AppBootstrap.getDaoSession().clear()
        return settingBeanDao!!
    }

    @JvmStatic
    fun getAppBeanDao(): AppBeanDao {
        AppBootstrap.getDaoSession().clear()
        return appBeanDao!!
    }

    @JvmStatic
    fun deleteByUid() {
        val query = getSettingBeanDao().queryBuilder()
        query.where(SettingBeanDao.Properties.Uid.eq(CacheUtil.getUid()))
        // Deletes every setting row for CacheUtil's uid, which can differ from the MMKV uid that
        // getCurrentUid prefers.
        query.buildDelete().executeDeleteWithoutDetachingEntities()
    }

    @JvmStatic
    fun isAppLocked(packageName: String): Boolean {
        AppBootstrap.refreshDaoCache() // 先刷新 Dao Session 缓存

        val uid = getCurrentUid()
        // The mode id is fetched before the uid check, but an empty uid is rejected first. An
        // empty uid still yields a mode id if MMKV holds a positive cached id.
        val modeId = getLockModeId()
        if (uid.length == 0) {
            LogUtils.e(
                "DBHelper",
                "isLock: uid 为空！跨进程同步失败，请检查 GlobalConfig.currentUid"
            )
            return false
        } else if (modeId <= 0L) {
            LogUtils.e(
                "DBHelper",
                "isLock: modeId=$modeId 无效！跨进程同步失败，请检查 GlobalConfig.currentLockModeId"
            )
            return false
        } else {
            val query = getAppBeanDao().queryBuilder()
            // A row counts only if the mode, the package and IsLocked=true all match, so a listed
            // app with IsLocked false reports unlocked.
            query.where(AppBeanDao.Properties.ModeId.eq(modeId), AppBeanDao.Properties.PackageName.eq(packageName), AppBeanDao.Properties.IsLocked.eq(true))
            val list = query.list()
            val locked = list != null && list.isNotEmpty()
            LogUtils.d("isLock检查: packageName=$packageName, uid=$uid, modeId=$modeId, isLocked=$locked, listSize=${list?.size ?: 0}")
            return locked
        }
    }

    @JvmStatic
    fun updateSettingOpen(isOpen: Boolean) {
        // Captured before any write so the catch block below can restore it.
        val old = MmkvHolder.isAppLockEnabled()

        val mmkv = MmkvHolder.mmkv
        val oldKeepAlive = if (mmkv != null) {
            if (mmkv.containsKey("is_keep_alive_enabled")) {
                mmkv.decodeBool("is_keep_alive_enabled", true)
            } else {
                // With no "is_keep_alive_enabled" key, the first legacy key present is copied into
                // it and used; with none present, true is used. For example, if only
                // "keep_alive_enabled"=false exists, the new key is set to false and oldKeepAlive
                // is false. Without MMKV, false is used.
                arrayOf("isKeepAliveEnabled", "keep_alive_enabled").firstNotNullOfOrNull { key ->
                    if (mmkv.containsKey(key)) {
                        val value = mmkv.decodeBool(key, true)
                        mmkv.encode("is_keep_alive_enabled", value)
                        value
                    } else {
                        null
                    }
                } ?: true
            }
        } else {
            false
        }

        // 1. 更新内存态
        MmkvHolder.putBoolean("is_app_lock_enabled", isOpen)
        // Keep-alive is forced to follow the lock switch, whatever it was before.
        MmkvHolder.mmkv
            ?.encode(
                "is_keep_alive_enabled",
                isOpen
            )
        LogUtils.d("DBHelper", "updateSettingOpen: 内存开关已设置为 $isOpen (之前=$old)")

        // 2. 更新DB态：必须守卫 UID，禁止 UID=null 写入
        val setting =
            settingBean
        // A failed database update restores both MMKV keys to their earlier values and ends the
        // call, so timestamps, widgets and the job keep the old state; with no setting row the new
        // MMKV values stay.
        if (setting != null) {
            try {
                setting.isOpen = isOpen
                // Only the isOpen column of the loaded row is changed before it is written back in
                // a transaction.
                getSettingBeanDao().updateInTx(setting)
                LogUtils.d("DBHelper", "updateSettingOpen: 数据库已更新")
            } catch (e: Exception) {
                LogUtils.e(
                    "DBHelper",
                    "updateSettingOpen: 数据库更新失败，回滚 MMKV 到调用前状态($old): " + e.message,
                    e
                )
                // 回滚MMKV
                MmkvHolder.mmkv
                    ?.encode(
                        "is_app_lock_enabled",
                        old
                    )
                MmkvHolder.mmkv
                    ?.encode(
                        "is_keep_alive_enabled",
                        oldKeepAlive
                    )
                return
            }
        } else LogUtils.e(
            "DBHelper",
            "updateSettingOpen: 数据库更新跳过 (UID为空)，但内存开关已强制设为 $isOpen"
        )

        // 锁机开始/结束记录开始时间
        if (isOpen) {
            // A positive start time is kept, so enabling twice during one session does not restart
            // its timer.
            if (FocusTimer.getStartTime() <= 0L) {
                val startTime = System.currentTimeMillis()
                MmkvHolder.mmkv
                    ?.encode(
                        "startTime",
                        startTime
                    )
            }
            // The end time is reset to 0 in both branches.
            MmkvHolder.mmkv
                ?.encode(
                    "focus_end_time",
                    0L
                )
            LogUtils.d(
                "DBHelper",
                "锁机开始: startTime=${FocusTimer.getStartTime()}"
            )
        } else {
            // The ended session's whole minutes are added to today's value (0 again on a new day).
            val now = Calendar.getInstance()
            // Written while startTime still holds the session start; startTime is zeroed only
            // afterwards.
            MmkvHolder.mmkv?.apply {
                encode("todayFocusMinutes_value", FocusStats.getTodayFocusDuration() + FocusStats.getCurrentSessionDuration())
                encode("todayFocusMinutes_day", now.get(Calendar.DAY_OF_YEAR))
                encode("todayFocusMinutes_year", now.get(Calendar.YEAR))
            }
            MmkvHolder.mmkv
                ?.encode(
                    "startTime",
                    0L
                )
            MmkvHolder.mmkv
                ?.encode(
                    "focus_end_time",
                    0L
                )
            LogUtils.d("DBHelper", "锁机结束: 已清除时间戳")
        }

        // 刷新 Widget
        try {
            // A widget failure is logged and does not stop the job step below.
            FocusWidgetProvider.refreshAllWidgets(
                AppBootstrap.getApp()
            )
            FocusDurationWidgetProvider
                .refreshAllWidgets(AppBootstrap.getApp())
            LogUtils.d("DBHelper", "Widget 刷新已触发")
        } catch (e: Exception) {
            LogUtils.e("DBHelper", "Widget 刷新失败: " + e.message)
        }

        // 控制 JobScheduler
        try {
            // Enabling schedules the lock-check job, and disabling cancels job id 1; errors from
            // either are logged only.
            if (isOpen) {
                AppBootstrap.getApp().scheduleLockCheckJob()
            } else {
                val jobScheduler =
                    AppBootstrap.getApp()
                        .getSystemService(
                            Context.JOB_SCHEDULER_SERVICE
                        ) as JobScheduler
                jobScheduler.cancel(
                    1
                )
            }
        } catch (e: Exception) {
            LogUtils.e("DBHelper", "JobInfo 操作失败: " + e.message)
        }
    }

    @JvmStatic
    fun listAppsByMode(): MutableList<AppBean> {
        val query = getAppBeanDao().queryBuilder()
        // Returns every app of the current mode, locked or not, and returns a new mutable empty
        // list instead of null.
        query.where(AppBeanDao.Properties.ModeId.eq(getLockModeId()))
        val list = query.list()
        if (list != null && list.isNotEmpty()) return list

        return ArrayList()
    }

    @JvmStatic
    fun listModes(): MutableList<ModeBean>? {
        val query = getModeBeanDao().queryBuilder()
        query.where(ModeBeanDao.Properties.Uid.eq(CacheUtil.getUid()))
        val list = query.list()
        // Unlike listAppsByMode, this returns null for no rows, so callers must check for null.
        return if (list != null && list.isNotEmpty()) list else null
    }

    @JvmStatic
    fun getModeByName(name: String): ModeBean? {
        // 根据模式名来查询模式
        val query = getModeBeanDao().queryBuilder()
        // Name matches are limited to CacheUtil's uid; the first of several same-named modes is
        // returned.
        query.where(ModeBeanDao.Properties.Uid.eq(CacheUtil.getUid()), ModeBeanDao.Properties.Name.eq(
            name
        )
        )
        val list = query.list()
        return if (list != null && list.isNotEmpty()) list[0] else null
    }

    // 同步更新 SettingBean 表中的 modeId
    @JvmStatic
    fun updateSettingLockModeId(lockModeId: Long) {
        val settingBean =
            settingBean
        // With no setting row, neither the database nor MMKV changes.
        if (settingBean != null) {
            settingBean.lockModeId = lockModeId
            getSettingBeanDao().updateInTx(settingBean)
            // 刷新缓存
            MmkvHolder.mmkv?.encode("cross_process_lock_mode_id", lockModeId)
            LogUtils.d("DBHelper", "updateSettingLockModeId: 已同步 modeId=$lockModeId 到 GlobalConfig")
        }
    }

    // 汇总当前 uid、模式与锁定应用的诊断信息
    @JvmStatic
    fun describeState(): String {
        val uid = getCurrentUid()
        val mmkv = MmkvHolder.mmkv
        val mmkvUid = if (mmkv != null) {
            mmkv.decodeString("cross_process_current_uid", "") ?: ""
        } else {
            ""
        }
        // Read before getLockModeId runs, so it shows the cached value before any write-back from
        // the database.
        val mmkvModeId = MmkvHolder.getLong("cross_process_lock_mode_id")
        val modeId = getLockModeId()
        val isOpen = isLockOpen()
        val query = getAppBeanDao().queryBuilder()
        query.where(AppBeanDao.Properties.ModeId.eq(modeId))
        val apps = query.list()
        // The locked subset is filtered in memory from all apps of the mode.
        val locked = apps?.filter { it.isLocked } ?: emptyList()
        return "uid=$uid (mmkv=$mmkvUid), isOpen=$isOpen, modeId=$modeId (mmkv=$mmkvModeId), 总应用数=${apps?.size ?: 0}, 锁定应用数=${locked.size}, 锁定应用=${
            locked.map { it.packageName }
        }"
    }

    @JvmStatic
    fun isLockOpen(): Boolean {
        // The result comes from the setting row, not from the MMKV switch written by
        // updateSettingOpen. With no row for the uid, it returns false even when MMKV says the
        // lock is enabled.
        AppBootstrap.refreshDaoCache()

        val uid = getCurrentUid()
        if (uid.length == 0) {
            LogUtils.w("DBHelper", "isOpen: uid 为空，返回 false")
            return false
        } else {
            val query = getSettingBeanDao().queryBuilder()
            query.where(SettingBeanDao.Properties.Uid.eq(uid))
            val list = query.list()
            return if (list != null && list.isNotEmpty())
                list[0].isOpen
            else false
        }
    }

}
