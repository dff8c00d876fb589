/*
 * Today's stored value counts only when the day of year and the year saved with it both match the
 * current calendar. The session length is taken from FocusTimer's start time.
 */
package stats;

import com.tencent.mmkv.MMKV;

import java.util.Calendar;

import app.focus.FocusTimer;
import app.storage.MmkvHolder;

/**
 * 专注时长统计（分钟）：今日已记录的时长，以及进行中专注的时长。
 */
public final class FocusStats {

    private FocusStats() {
    }

    /**
     * 今日已记录的专注分钟数；记录不是今天写入的则为 0。
     */
    public static int getTodayFocusDuration() {
        MMKV mmkv = MmkvHolder.mmkv;
        if (mmkv == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        // Both parts are compared because the day of year alone repeats each year; a missing key
        // reads -1 and never matches.
        if (mmkv.decodeInt("todayFocusMinutes_day", -1) != now.get(Calendar.DAY_OF_YEAR)
                || mmkv.decodeInt("todayFocusMinutes_year", -1) != now.get(Calendar.YEAR)) {
            return 0;
        }
        return mmkv.decodeInt("todayFocusMinutes_value", 0);
    }

    /**
     * 进行中专注已持续的分钟数；未开始时为 0。
     */
    public static int getCurrentSessionDuration() {
        long startTime = FocusTimer.getStartTime();
        // A start time of zero or less means no session has started.
        if (startTime <= 0) {
            return 0;
        }
        // Whole minutes, rounded down: a start 150000 ms ago gives 2.
        return (int) ((System.currentTimeMillis() - startTime) / 60000L);
    }
}
