/*
 * Tracks whether a call is in progress through two MMKV entries, an in-call flag and a start time
 * in epoch milliseconds. onCallStarted sets both, onCallEnded and reset clear them, and
 * isInCallState reads them and clears them itself once the call has lasted past the timeout. No
 * state is held in fields, so every query reads the stored values again.
 */
package com.app.lock.service;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.mmkv.MMKV;

import app.storage.MmkvHolder;

/**
 * 来电状态管理器（提供状态查询和调试工具）
 * 所有状态统一同步到MMKV
 */
public final class LockStateManager {

    private LockStateManager() {
    }
    private static final String TAG = "LockStateManager";
    public static final LockStateManager INSTANCE = new LockStateManager();
    /**
     * 2 × 60 × 60 × 1000 = 7,200,000 ms, so a call flag older than two hours counts as stale.
     */
    private static final long CALL_TIMEOUT_MS = 2 * 60 * 60 * 1000L;

    /**
     * 返回当前状态的描述文本（调试用）
     */
    public String getStateDescription() {
        StringBuilder sb = new StringBuilder();

        if (MmkvHolder.getBoolean("state_is_in_call", "is_in_call")) {
            long callStartTime = MmkvHolder.getLong("state_call_start_time", "call_start_time");
            // Whole seconds, truncated: a start 90,500 ms ago shows as 90.
            long duration = (System.currentTimeMillis() - callStartTime) / 1000;
            sb.append("通话中 (").append(duration).append("秒)");
        } else {
            sb.append("空闲");
        }

        return sb.toString();
    }

    /**
     * 判断是否处于来电状态，超过超时时间则自动解除
     */
    public static boolean isInCallState() {
        if (!MmkvHolder.getBoolean("state_is_in_call", "is_in_call")) {
            return false;
        }

        long callStartTime = MmkvHolder.getLong("state_call_start_time", "call_start_time");
        long callDuration = System.currentTimeMillis() - callStartTime;

        // A start time of 0 skips the timeout, so the flag alone decides; a start 3 hours ago
        // gives 10,800,000 ms, which is over 7,200,000, and logs 180 minutes.
        if (callStartTime > 0 && callDuration > CALL_TIMEOUT_MS) {
            LogUtils.w(TAG + ": 来电状态超时（" + (callDuration / 1000 / 60) + "分钟），自动解除");

            MmkvHolder.putBoolean("state_is_in_call", false);
            MmkvHolder.putLong(0L, "state_call_start_time");

            return false;
        }

        return true;
    }

    /**
     * 来电结束时更新状态
     */
    public static void onCallEnded() {
        // Each write fetches MmkvHolder.mmkv again and is skipped when it is null, while the log
        // line below is written either way.
        MMKV mmkv = MmkvHolder.mmkv;
        if (mmkv != null) {
            mmkv.encode("state_is_in_call", false);
        }
        mmkv = MmkvHolder.mmkv;
        if (mmkv != null) {
            mmkv.encode("state_call_start_time", 0L);
        }

        LogUtils.i(TAG + ": 来电结束，已同步到MMKV");
    }

    /**
     * 来电开始时更新状态
     */
    public static void onCallStarted() {
        MMKV mmkv = MmkvHolder.mmkv;
        if (mmkv != null) {
            mmkv.encode("state_is_in_call", true);
        }
        // Taken after the flag is written, so the stored start time is never earlier than the flag
        // change.
        long startTime = System.currentTimeMillis();
        mmkv = MmkvHolder.mmkv;
        if (mmkv != null) {
            mmkv.encode("state_call_start_time", startTime);
        }

        LogUtils.i(TAG + ": 来电开始，已同步到MMKV");
    }

    /**
     * 强制重置所有状态
     */
    public void reset() {
        // Same two writes as onCallEnded, differing only in the log level used.
        MMKV mmkv = MmkvHolder.mmkv;
        if (mmkv != null) {
            mmkv.encode("state_is_in_call", false);
        }
        mmkv = MmkvHolder.mmkv;
        if (mmkv != null) {
            mmkv.encode("state_call_start_time", 0L);
        }

        LogUtils.a(TAG + ": 状态已重置");
    }
}
