/*
 * Cancels the WorkManager unique work named LockCheckWorker and logs the outcome. Any exception,
 * including one from getting the WorkManager instance, is caught and logged rather than thrown.
 */
package com.app.lock.utils;

import android.content.Context;

import androidx.work.WorkManager;

import com.blankj.utilcode.util.LogUtils;

/**
 * 心跳工作取消器：取消名为 LockCheckWorker 的 WorkManager 唯一任务。
 */
public final class HeartbeatWorkCanceller {
    public static void cancelHeartbeatWork(Context context) {
        try {
            WorkManager workManager = WorkManager.getInstance(context);
            workManager.cancelUniqueWork("LockCheckWorker");
            LogUtils.i("LockCheckWorker: WorkManager 心跳任务已取消");
        } catch (Exception e) {
            LogUtils.e("LockCheckWorker: 取消 WorkManager 失败: " + e.getMessage());
        }
    }
}
