/*
 * Measures how long each app spends in the foreground, using the system usage-event log, for
 * today, for the current week, for the last seven days, or from a given time. Each public query
 * builds a time window and gets foreground/background events from getUsageEvents, which first
 * checks the usage-access app op. It then replays them in time order through a state machine that
 * tracks one current foreground app. Each closed interval goes to a helper that turns milliseconds
 * into whole seconds and adds them to a map keyed first by short weekday name, then by app name.
 * The default launcher is skipped in every replay.
 */
package com.app.lock.utils

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds only the Context and two services taken from it. Each call works out its own window and
 * result map, so no usage totals are kept between calls.
 */
class ScreenTimeAnalyzer(
    private val context: Context
) {

    companion object {
        private const val TAG = "ScreenTimeAnalyzer"
    }

    /**
     * Lazy, so the service is looked up only the first time a query runs after the permission
     * check passes.
     */
    private val usageStatsManager: UsageStatsManager by lazy {
        context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    }

    private val packageManager = context.packageManager

    /**
     * A copy of the three fields read from the system event. The system event object is refilled
     * in place for each record, so its values must be copied out.
     */
    data class UsageEvent(
        val packageName: String,
        val timeStamp: Long,
        val eventType: Int
    )

    /**
     * 检查是否有 UsageStats 权限
     */
    fun hasUsageStatsPermission(): Boolean {
        return try {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as android.app.AppOpsManager
            // checkOpNoThrow reports the app-op mode for this app's own uid and package rather
            // than throwing. The user grants this access in system settings, not through a runtime
            // permission prompt.
            val mode = appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(),
                context.packageName
            )
            // Only MODE_ALLOWED counts as granted, so MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED
            // all return false.
            val hasPermission = mode == android.app.AppOpsManager.MODE_ALLOWED
            LogUtils.a(TAG, "hasUsageStatsPermission: $hasPermission (mode=$mode)")
            hasPermission
        } catch (e: Exception) {
            LogUtils.e(TAG, "检查 UsageStats 权限异常: ${e.message}", e)
            false
        }
    }

    /**
     * 跳转到 UsageStats 权限设置页面
     */
    fun requestUsageStatsPermission() {
        try {
            val intent = Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS)
            // The context may not be an Activity, and starting an activity from a non-Activity
            // context needs FLAG_ACTIVITY_NEW_TASK. A failure is only logged, so the caller gets
            // no signal back.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            LogUtils.i(TAG, "已跳转到 UsageStats 权限设置页面")
        } catch (e: Exception) {
            LogUtils.e(TAG, "跳转权限设置失败: ${e.message}", e)
        }
    }

    /**
     * 获取本周开始时间（确保返回本周一的日期）
     */
    private fun getStartOfCurrentWeek(): Calendar {
        // Setting firstDayOfWeek before DAY_OF_WEEK makes the Calendar resolve Monday inside a
        // Monday-to-Sunday week. The time is then cleared to 00:00:00.000, so the window starts at
        // that Monday's midnight.
        return Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.MONDAY
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            // 如果当前是周日，需要往前调整一周
            if (get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                add(Calendar.DAY_OF_YEAR, -7)
            }
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }

    /**
     * 获取指定时间段的事件列表（只在有权限时返回数据）
     */
    private fun getUsageEvents(startTime: Long, endTime: Long): List<UsageEvent> {
        // The same list is returned on every path. A missing permission or an exception gives an
        // empty list, or whatever events were collected before the failure.
        val events = mutableListOf<UsageEvent>()

        if (!hasUsageStatsPermission()) {
            LogUtils.w(TAG, "getUsageEvents: 没有 UsageStats 权限，返回空列表")
            return events
        }

        try {
            LogUtils.a(TAG, "getUsageEvents: 查询时间范围 ${TimeUtils.millis2String(startTime)} ~ ${TimeUtils.millis2String(endTime)}")
            // queryEvents returns events in [startTime, endTime). The system may keep only a
            // limited history, so older windows can come back short.
            val usageEvents = usageStatsManager.queryEvents(startTime, endTime)
            val currentEvent = UsageEvents.Event()

            while (usageEvents.hasNextEvent()) {
                // Fills the single reused Event in place, which is why UsageEvent copies its
                // fields before the next read.
                usageEvents.getNextEvent(currentEvent)
                // 只处理前台和后台事件
                if (currentEvent.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND ||
                    currentEvent.eventType == UsageEvents.Event.MOVE_TO_BACKGROUND ) {
                    // Only MOVE_TO_FOREGROUND and MOVE_TO_BACKGROUND are kept. Every other event
                    // type is dropped before the replay.
                    events.add(
                        UsageEvent(
                            packageName = currentEvent.packageName,
                            timeStamp = currentEvent.timeStamp,
                            eventType = currentEvent.eventType
                        )
                    )
                }
            }

            LogUtils.a(TAG, "getUsageEvents: 获取到 ${events.size} 条使用事件")

            if (events.isEmpty()) {
                LogUtils.w(TAG, "getUsageEvents: 事件列表为空，可能原因：\n" +
                    "  1. 时间范围内没有应用使用记录\n" +
                    "  2. 系统限制了 UsageStats 数据访问\n" +
                    "  3. 设备刚重启，数据还未生成")
            }

        } catch (e: SecurityException) {
            LogUtils.e(TAG, "getUsageEvents: 安全异常（权限被拒绝）: ${e.message}", e)
        } catch (e: Exception) {
            LogUtils.e(TAG, "getUsageEvents: 查询异常: ${e.message}", e)
        }

        // The replay loops depend on time order because each foreground event closes the previous
        // interval.
        return events.sortedBy { it.timeStamp }
    }

    /**
     * 处理今日应用使用时长
     * @return Map<日期, Map<应用名称, 使用时长(秒)>>
     */
    fun getTodayAppUsageWithSeconds(): Map<String, Map<String, Long>> {
        // The start is yesterday at 23:59:59.999, which is 1 ms before today's midnight, so the
        // query covers today up to now.
        val startDate = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -1)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis

        val events = getUsageEvents(startDate, System.currentTimeMillis())
        // Durations are stored under weekday names such as "Mon", with app keys of the form
        // "label/package". The preset "今天" entry stays in the map as well.
        return processTodayUsageWithSeconds(events)
    }

    /**
     * 处理本周应用使用时长
     * @return Map<星期几, Map<应用名称, 使用时长(秒)>>
     */
    fun getWeeklyAppUsageWithSeconds(): Map<String, Map<String, Long>> {
        LogUtils.a(TAG, "getWeeklyAppUsageWithSeconds: 开始获取本周数据")
        val startDate = getStartOfCurrentWeek()
        val startTime = startDate.timeInMillis
        val endTime = System.currentTimeMillis()

        LogUtils.a(TAG, "查询范围: ${TimeUtils.millis2String(startTime)} ~ ${TimeUtils.millis2String(endTime)}")

        val events = getUsageEvents(startTime, endTime)

        // With no events, the caller still gets seven weekday keys starting from this Monday, each
        // mapped to an empty map, so the key shape matches the non-empty case.
        if (events.isEmpty()) {
            LogUtils.w(TAG, "getWeeklyAppUsageWithSeconds: 没有获取到使用事件，返回空数据")
            val emptyData = mutableMapOf<String, Map<String, Long>>()

            val dateFormat = SimpleDateFormat("E", Locale.getDefault())
            val currentDate = startDate.clone() as Calendar

            for (i in 0 until 7) {
                val dayName = dateFormat.format(Date(currentDate.timeInMillis))
                emptyData[dayName] = emptyMap()
                currentDate.add(Calendar.DAY_OF_YEAR, 1)
            }
            return emptyData
        }

        val result = processWeeklyUsageWithSeconds(events, startDate)

        // 输出每天的统计并累计本周总时长
        var weekTotalSeconds = 0L
        // Only logs per-day and weekly totals. Integer division shows minutes rounded down, for
        // example 185 s shows as 3 minutes.
        result.forEach { (day, apps) ->
            val totalSeconds = apps.values.sum()
            weekTotalSeconds += totalSeconds
            val appCount = apps.size
            LogUtils.a(TAG, "$day: ${totalSeconds}秒 (${totalSeconds / 60}分钟), 应用数=$appCount")
        }
        LogUtils.a(TAG, "本周总计: ${weekTotalSeconds}秒 (${weekTotalSeconds / 60}分钟)")

        return result
    }

    /**
     * 处理今日使用数据（精确到秒）
     */
    private fun processTodayUsageWithSeconds(events: List<UsageEvent>): Map<String, Map<String, Long>> {
        // An empty string with 0 means no app is currently in the foreground. Both fields are
        // checked before any interval is closed.
        var lastForegroundApp = ""
        var lastTimestamp = 0L
        val result = mutableMapOf<String, MutableMap<String, Long>>()

        // 获取默认桌面应用
        val launcherPackageName = getDefaultLauncherPackageName()

        // 初始化今日数据
        result["今天"] = mutableMapOf()

        // Launcher events are skipped entirely. Going home therefore does not end the current
        // app's interval; only that app's own background event or another app's foreground event
        // ends it.
        for (event in events) {
            // 跳过桌面应用
            if (event.packageName == launcherPackageName) continue

            when (event.eventType) {
                // A new foreground event closes the previous app's interval at this timestamp,
                // even if no background event came for it. Example: A foreground at 10:00:00, then
                // B foreground at 10:05:00, gives A 300 s.
                UsageEvents.Event.MOVE_TO_FOREGROUND -> {
                    // 记录前一个应用的时长
                    if (lastForegroundApp.isNotEmpty() && lastTimestamp > 0) {
                        calculateTodayUsageWithSeconds(lastForegroundApp, lastTimestamp, event.timeStamp, result)
                    }

                    lastForegroundApp = event.packageName
                    lastTimestamp = event.timeStamp
                }
                UsageEvents.Event.MOVE_TO_BACKGROUND -> {
                    // A background event counts only for the app currently tracked. If B is now
                    // tracked, A's background event at 10:05:01 is ignored.
                    if (lastForegroundApp == event.packageName && lastTimestamp > 0) {
                        calculateTodayUsageWithSeconds(lastForegroundApp, lastTimestamp, event.timeStamp, result)
                        // 应用已退到后台，清空前台记录
                        lastForegroundApp = ""
                        lastTimestamp = 0L
                    }
                }
            }
        }

        // 处理最后一个应用
        if (lastForegroundApp.isNotEmpty() && lastTimestamp > 0) {
            // An app still in the foreground at the end of the events is counted up to the current
            // time.
            calculateTodayUsageWithSeconds(lastForegroundApp, lastTimestamp, System.currentTimeMillis(), result)
        }

        return result
    }

    /**
     * 处理本周使用数据（精确到秒）
     */
    private fun processWeeklyUsageWithSeconds(events: List<UsageEvent>, startDate: Calendar): Map<String, Map<String, Long>> {
        // Same replay rules as the today version. The difference is that the map is preset with
        // the week's seven weekday keys and that app keys are labels only.
        var lastForegroundApp = ""
        var lastTimestamp = 0L
        val result = mutableMapOf<String, MutableMap<String, Long>>()

        // 获取默认桌面应用
        val launcherPackageName = getDefaultLauncherPackageName()

        // 初始化一周数据
        prepareWeekDays(startDate).forEach { (day, _) ->
            result[day] = mutableMapOf()
        }

        for (event in events) {
            // 跳过桌面应用
            if (event.packageName == launcherPackageName) continue

            when (event.eventType) {
                UsageEvents.Event.MOVE_TO_FOREGROUND -> {
                    // 记录前一个应用的时长
                    if (lastForegroundApp.isNotEmpty() && lastTimestamp > 0) {
                        // App keys are labels only, so two packages with the same label add into
                        // one entry.
                        calculateUsageWithSeconds(lastForegroundApp, lastTimestamp, event.timeStamp, result)
                    }

                    lastForegroundApp = event.packageName
                    lastTimestamp = event.timeStamp
                }
                UsageEvents.Event.MOVE_TO_BACKGROUND -> {
                    if (lastForegroundApp == event.packageName && lastTimestamp > 0) {
                        calculateUsageWithSeconds(lastForegroundApp, lastTimestamp, event.timeStamp, result)
                        // 应用已退到后台，清空前台记录
                        lastForegroundApp = ""
                        lastTimestamp = 0L
                    }
                }
            }
        }

        // 处理最后一个应用
        if (lastForegroundApp.isNotEmpty() && lastTimestamp > 0) {
            calculateUsageWithSeconds(lastForegroundApp, lastTimestamp, System.currentTimeMillis(), result)
        }

        return result
    }

    /**
     * 获取默认桌面应用包名
     */
    private fun getDefaultLauncherPackageName(): String {
        // Resolves the activity that handles the HOME intent. The result is "" when nothing
        // resolves, and no app event has an empty package name.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        val res = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return res?.activityInfo?.packageName ?: ""
    }

    /**
     * 获取日期键（星期几）
     */
    private fun getDayKey(timestamp: Long): String {
        // "E" gives the short weekday name in the device locale, for example "Mon" or "周一".
        // Timestamps from different weeks with the same weekday get the same key.
        val dateFormat = SimpleDateFormat("E", Locale.getDefault())
        return dateFormat.format(Date(timestamp))
    }

    /**
     * 获取应用名称
     */
    private fun getAppName(packageName: String): String {
        return try {
            val appInfo = packageManager.getApplicationInfo(packageName, 0)
            packageManager.getApplicationLabel(appInfo).toString()
        } catch (e: Exception) {
            // Any lookup failure, for example an uninstalled package, falls back to the package
            // name, so a key is always produced.
            packageName
        }
    }

    /**
     * 计算今日应用使用时长（精确到秒）
     */
    private fun calculateTodayUsageWithSeconds(
        packageName: String,
        startTime: Long,
        endTime: Long,
        result: MutableMap<String, MutableMap<String, Long>>
    ) {
        // A zero or negative interval is dropped before any lookup is done.
        val duration = endTime - startTime
        if (duration <= 0) return

        val appName = getAppName(packageName)
        val formattedAppName = "$appName/$packageName"
        val startDay = getDayKey(startTime)
        val endDay = getDayKey(endTime)

        // 如果开始和结束在同一天
        if (startDay == endDay) {
            val durationInSeconds = duration / 1000 // 毫秒转秒
            // Truncation to whole seconds means an interval under 1000 ms adds nothing here.
            if (durationInSeconds > 0) {
                val dayUsage = result[startDay] ?: mutableMapOf()
                dayUsage[formattedAppName] = (dayUsage[formattedAppName] ?: 0) + durationInSeconds
                result[startDay] = dayUsage
            }
        } else {
            // 跨天的情况，需要计算每一天的时长
            // 第一天的部分（从startTime到次日零点）
            val endOfDay1 = getMidnightTime(startTime)
            // The interval is split at the first midnight after startTime. Example: 23:50:00.000
            // to 00:10:30.000 gives 600 s to the start day and 630 s to the end day.
            val duration1 = (endOfDay1 - startTime) / 1000 // 转换为秒

            if (duration1 > 0) {
                val dayUsage = result[startDay] ?: mutableMapOf()
                dayUsage[formattedAppName] = (dayUsage[formattedAppName] ?: 0) + duration1
                result[startDay] = dayUsage
            }

            // 第二天的部分（从第二天的00:00到endTime）
            val startOfDay2 = endOfDay1
            // The remainder after that midnight goes entirely to the end day's key.
            val duration2 = (endTime - startOfDay2) / 1000 // 转换为秒

            if (duration2 > 0) {
                val dayUsage = result[endDay] ?: mutableMapOf()
                dayUsage[formattedAppName] = (dayUsage[formattedAppName] ?: 0) + duration2
                result[endDay] = dayUsage
            }
        }
    }

    /**
     * 计算本周应用使用时长（精确到秒）
     */
    private fun calculateUsageWithSeconds(
        packageName: String,
        startTime: Long,
        endTime: Long,
        result: MutableMap<String, MutableMap<String, Long>>
    ) {
        val duration = endTime - startTime
        if (duration <= 0) return

        val appName = getAppName(packageName)
        val startDay = getDayKey(startTime)  // 例如 "Mon", "Tue"
        val endDay = getDayKey(endTime)

        if (startDay == endDay) {
            // Unlike the today version, there is no check for a positive value, so an interval
            // under 1 s still creates the app's entry with 0 added.
            val durationInSeconds = duration / 1000 // 毫秒转秒
            val dayUsage = result[startDay] ?: mutableMapOf()
            dayUsage[appName] = (dayUsage[appName] ?: 0L) + durationInSeconds
            result[startDay] = dayUsage
        } else {
            // 处理跨天情况
            // 第一天部分
            val endOfDay1 = getMidnightTime(startTime)
            // The same midnight split as the today version: the time from startTime up to the next
            // midnight, in whole seconds.
            val duration1 = (endOfDay1 - startTime) / 1000 // 转换为秒

            if (duration1 > 0) {
                val dayUsage = result[startDay] ?: mutableMapOf()
                dayUsage[appName] = (dayUsage[appName] ?: 0L) + duration1
                result[startDay] = dayUsage
            }

            // 第二天部分
            val duration2 = (endTime - endOfDay1) / 1000 // 转换为秒

            // The remainder from midnight to endTime goes to the end day's key.
            if (duration2 > 0) {
                val dayUsage = result[endDay] ?: mutableMapOf()
                dayUsage[appName] = (dayUsage[appName] ?: 0L) + duration2
                result[endDay] = dayUsage
            }
        }
    }

    /**
     * 准备一周的日期映射
     */
    private fun prepareWeekDays(startDate: Calendar): Map<String, LongRange> {
        // Builds seven consecutive days from startDate, keyed by short weekday name. Each value
        // spans from the day's midnight to 1 ms before the next midnight.
        val result = mutableMapOf<String, LongRange>()
        val dateFormat = SimpleDateFormat("E", Locale.getDefault())
        val currentDate = startDate.clone() as Calendar

        for (i in 0 until 7) {
            val startTime = currentDate.timeInMillis
            // Adding DAY_OF_YEAR rolls over month and year boundaries. Each day ends where the
            // next one starts, so the ranges do not overlap.
            currentDate.add(Calendar.DAY_OF_YEAR, 1)
            val endTime = currentDate.timeInMillis - 1 // 当天最后一毫秒

            val dayName = dateFormat.format(Date(startTime))
            result[dayName] = LongRange(startTime, endTime)
        }

        return result
    }

    /**
     * 获取某个时间次日的零点
     */
    private fun getMidnightTime(timestamp: Long): Long {
        // Adds one day and then clears the time fields, so any moment of a day maps to the next
        // day's 00:00:00.000 in the default time zone.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * 获取从指定时间起的总使用时长（秒）
     */
    fun getScreenUsageTimeFrom(startTime: Long): Long {
        val events = getUsageEvents(startTime, System.currentTimeMillis())
        // Uses the variant that charges each whole interval to the weekday of its start, without a
        // split. The sum across all days is what this method returns.
        val weeklyUsage = processUsageWithSeconds(events)

        // 计算总时长（秒）
        var totalSeconds = 0L
        // Adds up every app in every day bucket, including the empty "今天" entry, to give one total
        // in seconds.
        weeklyUsage.forEach { (day, apps) ->
            totalSeconds += apps.values.sum()
        }

        return totalSeconds
    }

    /**
     * 处理使用数据（精确到秒）
     */
    private fun processUsageWithSeconds(events: List<UsageEvent>): Map<String, Map<String, Long>> {
        // Same replay rules as the today version, but intervals go to usageWithSeconds.
        var lastForegroundApp = ""
        var lastTimestamp = 0L
        val result = mutableMapOf<String, MutableMap<String, Long>>()

        // 获取默认桌面应用
        val launcherPackageName = getDefaultLauncherPackageName()

        // 初始化今日数据
        result["今天"] = mutableMapOf()

        for (event in events) {
            // 跳过桌面应用
            if (event.packageName == launcherPackageName) continue

            when (event.eventType) {
                UsageEvents.Event.MOVE_TO_FOREGROUND -> {
                    // 记录前一个应用的时长
                    if (lastForegroundApp.isNotEmpty() && lastTimestamp > 0) {
                        usageWithSeconds(lastForegroundApp, lastTimestamp, event.timeStamp, result)
                    }

                    lastForegroundApp = event.packageName
                    lastTimestamp = event.timeStamp
                }
                UsageEvents.Event.MOVE_TO_BACKGROUND -> {
                    if (lastForegroundApp == event.packageName && lastTimestamp > 0) {
                        usageWithSeconds(lastForegroundApp, lastTimestamp, event.timeStamp, result)
                        // 应用已退到后台，清空前台记录
                        lastForegroundApp = ""
                        lastTimestamp = 0L
                    }
                }
            }
        }

        // 处理最后一个应用
        if (lastForegroundApp.isNotEmpty() && lastTimestamp > 0) {
            usageWithSeconds(lastForegroundApp, lastTimestamp, System.currentTimeMillis(), result)
        }

        return result
    }

    /**
     * 计算总使用时长（精确到秒）
     */
    private fun usageWithSeconds(
        packageName: String,
        startTime: Long,
        endTime: Long,
        result: MutableMap<String, MutableMap<String, Long>>
    ) {
        val duration = endTime - startTime
        if (duration <= 0) return

        val appName = getAppName(packageName)
        val formattedAppName = "$appName/$packageName"
        // The whole interval is filed under the weekday of its start. Example: 23:50 to 00:10 puts
        // 1200 s on the first day.
        val day = getDayKey(startTime)
        val durationInSeconds = duration / 1000 // 毫秒转秒

        // Intervals under one second are skipped, as in the today version.
        if (durationInSeconds > 0) {
            val dayUsage = result[day] ?: mutableMapOf()
            dayUsage[formattedAppName] = (dayUsage[formattedAppName] ?: 0L) + durationInSeconds
            result[day] = dayUsage
        }
    }


    /**
     * 获取最近7天的总使用时长和日均使用时长（秒）
     * 使用queryEvents方式，与每日使用时长保持一致
     */
    fun getLast7DaysScreenTime(): Pair<Long, Long> {
        // The end is yesterday at 23:59:59.999, so today is excluded.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        // 设置为昨天的23:59:59.999，作为查询的结束时间
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        val endTime = calendar.timeInMillis

        // 计算7天前的开始时间（00:00:00.000）
        val startCalendar = Calendar.getInstance().apply {
            // The start is 00:00 seven days ago. Example: on Wednesday the 15th, the window runs
            // from Wednesday the 8th at 00:00 to Tuesday the 14th at 23:59:59.999, which is seven
            // full days.
            add(Calendar.DAY_OF_YEAR, -7)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val startTime = startCalendar.timeInMillis


        LogUtils.a(TimeUtils.millis2String(startTime))
        LogUtils.a(TimeUtils.millis2String(endTime))

        // 使用queryEvents方式获取事件
        val events = getUsageEvents(startTime, endTime)

        // 使用与每日使用时长相同的处理方式
        val weeklyUsage = processWeeklyUsageWithSeconds(events, startCalendar)

        // 计算总时长（秒）
        var totalSeconds = 0L
        // Counts the day buckets that have no usage, so the average covers only the days that had
        // some.
        var emptyCount = 0
        weeklyUsage.forEach { (day, apps) ->
            val daySeconds = apps.values.sum()
            if (daySeconds > 0) {
                totalSeconds += daySeconds
            } else {
                emptyCount++
            }
        }

        // 没有任何使用记录时平均值为0
        val activeDays = 7 - emptyCount
        // Example: 21000 s spread over 3 active days gives 7000 s. If every day is empty, both
        // values are 0 and no division by zero happens.
        val avg = if (activeDays > 0) totalSeconds / activeDays else 0L

        // 总使用时长与7天平均使用时长
        return Pair(totalSeconds, avg)
    }
}
