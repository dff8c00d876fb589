package com.app.lock.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import com.app.lock.utils.AppLockManager;

/**
 * JobScheduler 任务（id 1，每 15 分钟）：检测一次前台应用，锁定时拉起锁屏。
 */
public class LockCheckJobService extends JobService {
    private static final String TAG = "LockCheckJobService";

    @Override
    public boolean onStartJob(JobParameters params) {
        try {
            AppLockManager.getInstance(this).checkCurrentAppAndLock();
        } catch (Exception e) {
            Log.e(TAG, "定时检测失败", e);
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
