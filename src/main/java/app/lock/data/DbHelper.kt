package app.lock.data

import android.app.job.JobScheduler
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

/**
 * Uid and lock mode id come from MMKV first, so every process reads the same values before the
 * database is queried.
 */
object DbHelper {
    @Volatile
    @JvmField
    var instance: DbHelper? = null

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

    /**
     * Null when no uid is known or the uid has no setting row; if several rows match, only the
     * first is used.
     */
    @JvmStatic
    val settingBean: SettingBean?
        get() {
            val b2 = getCurrentUid()
            if (b2.length == 0) {
                LogUtils.w("DBHelper", "queryIdSettingBean: uid 为空")
                return null
            } else {
                val b3 = getSettingBeanDao().queryBuilder()
                b3.where(SettingBeanDao.Properties.Uid.eq(b2))
                val b5 = b3.list()
                return if (b5 != null && b5.isNotEmpty())
                    b5[0]
                else
                    null
            }
        }

    /**
     * Never null: an empty ModeBean is returned when no mode for the CacheUtil uid is marked
     * IsSet.
     */
    @JvmStatic
    val setMode: ModeBean
        get() {
            val b2 = getModeBeanDao().queryBuilder()
            b2.where(ModeBeanDao.Properties.Uid.eq(CacheUtil.getUid()), ModeBeanDao.Properties.IsSet.eq(true))
            val b4 = b2.list()
            return if (b4 != null && b4.isNotEmpty())
                b4[0]
            else
                ModeBean()
        }

    // 跨进程安全：优先从 MMKV 读取 uid
    @JvmStatic
    fun getCurrentUid(): String {
        // A missing or empty MMKV value, or no MMKV at all, falls back to CacheUtil; the result
        // can still be empty.
        val b2 = MmkvHolder.mmkv
            ?.decodeString("cross_process_current_uid", "")
        if (!b2.isNullOrEmpty()) {
            return b2
        }

        return CacheUtil.getUid()
    }

    // 跨进程安全：优先从 MMKV 读取 modeId
    @JvmStatic
    fun getLockModeId(): Long {
        val b2 = MmkvHolder.mmkv
        // Only a positive cached id is used; 0 or a negative value falls through to the database.
        if (b2 != null && b2.containsKey("cross_process_lock_mode_id")) {
            val b3 = b2.decodeLong(
                "cross_process_lock_mode_id",
                0L
            )
            if (b3 > 0L) {
                return b3
            }
        } // 回退：从数据库读取并同步到 MMKV

        val b4 = getCurrentUid()
        if (b4.length == 0) {
            LogUtils.w(
                "DBHelper",
                "getLockModeId: uid 为空，跨进程场景请确保 GlobalConfig.currentLockModeId 已设置"
            )
            // 0 means no usable mode; callers treat any value <= 0 as invalid.
            return 0L
        } else {
            val b6 = getSettingBeanDao().queryBuilder()
            b6.where(SettingBeanDao.Properties.Uid.eq(b4))
            val b8 = b6.list()
            return if (b8 != null && b8.isNotEmpty()) {
                // Throws if the row has no lockModeId. The value is written back to MMKV so later
                // calls skip this query.
                val b9 = b8[0].lockModeId!!
                MmkvHolder.mmkv?.encode("cross_process_lock_mode_id", b9)
                b9
            } else {
                0L
            }
        }
    }

    @JvmStatic
    fun getModeBeanDao(): ModeBeanDao {
        // Clearing the session cache before every DAO hand-out makes queries return current rows
        // rather than cached entities; the !! throws if the DAO was never assigned.
        AppBootstrap.getDaoSession().clear()
        return modeBeanDao!!
    }

    @JvmStatic
    fun getModeById(modeId: Long): ModeBean? {
        val b2 = getModeBeanDao().queryBuilder()
        b2.where(ModeBeanDao.Properties.Id.eq(modeId))
        val list = b2.list()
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
        // Matches on CacheUtil's uid, not getCurrentUid, so a uid held only in MMKV is not used
        // here.
        val b2 = getSettingBeanDao().queryBuilder()
        b2.where(SettingBeanDao.Properties.Uid.eq(CacheUtil.getUid()))
        b2.buildDelete().executeDeleteWithoutDetachingEntities()
    }

    @JvmStatic
    fun isAppLocked(packageName: String): Boolean {
        // Refreshing first keeps the lock check from reading a stale session.
        AppBootstrap.refreshDaoCache() // 先刷新 Dao Session 缓存

        val a1 = getCurrentUid()
        val a2 = getLockModeId()
        // An empty uid or a mode id <= 0 returns false instead of throwing, so a failed sync
        // leaves apps unlocked.
        if (a1.length == 0) {
            LogUtils.e(
                "DBHelper",
                "isLock: uid 为空！跨进程同步失败，请检查 GlobalConfig.currentUid"
            )
            return false
        } else if (a2 <= 0L) {
            LogUtils.e(
                "DBHelper",
                "isLock: modeId=$a2 无效！跨进程同步失败，请检查 GlobalConfig.currentLockModeId"
            )
            return false
        } else {
            val a5 = getAppBeanDao().queryBuilder()
            a5.where(AppBeanDao.Properties.ModeId.eq(a2), AppBeanDao.Properties.PackageName.eq(packageName), AppBeanDao.Properties.IsLocked.eq(true))
            val a7 = a5.list()
            val a8 = a7 != null && a7.isNotEmpty()
            LogUtils.d("isLock检查: packageName=$packageName, uid=$a1, modeId=$a2, isLocked=$a8, listSize=${a7?.size ?: 0}")
            return a8
        }
    }

    @JvmStatic
    fun updateSettingOpen(savedUid: Boolean) {
        val old = MmkvHolder.isAppLockEnabled()

        val mmkv = MmkvHolder.mmkv
        // Previous keep-alive value for rollback: the current key, else the first legacy key
        // (copied forward), else true; false when MMKV is unavailable.
        val oldKeepAlive = if (mmkv != null) {
            if (mmkv.containsKey("is_keep_alive_enabled")) {
                mmkv.decodeBool("is_keep_alive_enabled", true)
            } else {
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
        MmkvHolder.putBoolean("is_app_lock_enabled", savedUid)
        // Keep-alive always follows the lock switch. Both are written before the database, so the
        // switch takes effect even without a setting row.
        MmkvHolder.mmkv
            ?.encode(
                "is_keep_alive_enabled",
                savedUid
            )
        LogUtils.d("DBHelper", "updateSettingOpen: 内存开关已设置为 $savedUid (之前=$old)")

        // 2. 更新DB态：必须守卫 UID，禁止 UID=null 写入
        val setting =
            settingBean
        // A failed database update restores both MMKV keys to their earlier values and ends the
        // call, so timestamps, widgets and the job keep the old state; with no setting row the new
        // MMKV values stay.
        if (setting != null) {
            try {
                setting.isOpen = savedUid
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
            "updateSettingOpen: 数据库更新跳过 (UID为空)，但内存开关已强制设为 $savedUid"
        )

        // 锁机开始/结束记录开始时间
        if (savedUid) {
            // An existing positive start time is kept, so enabling again does not reset elapsed
            // focus time.
            if (FocusTimer.getStartTime() <= 0L) {
                val b2 = System.currentTimeMillis()
                MmkvHolder.mmkv
                    ?.encode(
                        "startTime",
                        b2
                    )
            }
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
            // Widget and job failures are only logged and never undo the state written above.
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
            if (savedUid) {
                AppBootstrap.getApp().scheduleLockCheckJob()
            } else {
                val b1 =
                    AppBootstrap.getApp()
                        .getSystemService(
                            "jobscheduler"
                        ) as JobScheduler
                b1.cancel(
                    1
                )
            }
        } catch (e: Exception) {
            LogUtils.e("DBHelper", "JobInfo 操作失败: " + e.message)
        }
    }

    @JvmStatic
    fun listAppsByMode(): MutableList<AppBean> {
        val b2 = getAppBeanDao().queryBuilder()
        b2.where(AppBeanDao.Properties.ModeId.eq(getLockModeId()))
        val b4 = b2.list()
        // Never null: an empty list when nothing matches, including when the mode id is 0.
        if (b4 != null && b4.isNotEmpty()) return b4

        return ArrayList()
    }

    @JvmStatic
    fun listModes(): MutableList<ModeBean>? {
        val b2 = getModeBeanDao().queryBuilder()
        b2.where(ModeBeanDao.Properties.Uid.eq(CacheUtil.getUid()))
        val b4 = b2.list()
        // Returns null, not an empty list, when the uid has no modes.
        return if (b4 != null && b4.isNotEmpty()) b4 else null
    }

    @JvmStatic
    fun getModeByName(name: String): ModeBean? {
        // 根据模式名来查询模式
        val b2 = getModeBeanDao().queryBuilder()
        b2.where(ModeBeanDao.Properties.Uid.eq(CacheUtil.getUid()), ModeBeanDao.Properties.Name.eq(
            name
        )
        )
        val b4 = b2.list()
        return if (b4 != null && b4.isNotEmpty()) b4[0] else null
    }

    // 同步更新 SettingBean 表中的 modeId
    @JvmStatic
    fun updateSettingLockModeId(lockModeId: Long) {
        val settingBean =
            settingBean
        // Does nothing without a setting row. The database is updated before MMKV, so if the
        // update throws, the cached id stays as it was.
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
        // The raw MMKV id is read before getLockModeId, which may write the database value back,
        // so the two can differ in the output.
        val mmkvModeId = MmkvHolder.getLong("cross_process_lock_mode_id")
        val b4 = getLockModeId()
        val isOpen = isLockOpen()
        val b6 = getAppBeanDao().queryBuilder()
        b6.where(AppBeanDao.Properties.ModeId.eq(b4))
        val b8 = b6.list()
        // Locked apps are counted in memory from all apps of the mode.
        val locked = b8?.filter { it.isLocked } ?: emptyList()
        return "uid=$uid (mmkv=$mmkvUid), isOpen=$isOpen, modeId=$b4 (mmkv=$mmkvModeId), 总应用数=${b8?.size ?: 0}, 锁定应用数=${locked.size}, 锁定应用=${
            locked.map { it.packageName }
        }"
    }

    @JvmStatic
    fun isLockOpen(): Boolean {
        // Refreshing first keeps isOpen from being served by a stale session.
        AppBootstrap.refreshDaoCache()

        val seenIds = getCurrentUid()
        if (seenIds.length == 0) {
            LogUtils.w("DBHelper", "isOpen: uid 为空，返回 false")
            return false
        } else {
            val a3 = getSettingBeanDao().queryBuilder()
            a3.where(SettingBeanDao.Properties.Uid.eq(seenIds))
            val a5 = a3.list()
            return if (a5 != null && a5.isNotEmpty())
                a5[0].isOpen
            else false
        }
    }

}
