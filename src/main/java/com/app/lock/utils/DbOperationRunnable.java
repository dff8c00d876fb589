/*
 * Runs the lock-state check task and logs a warning when it takes longer than the threshold. It
 * then posts the result to onSuccess, or the caught exception to onError, through
 * MainThreadDispatcher.
 */
package com.app.lock.utils;

import com.app.lock.ui.main.act.ModeBanHandler;
import com.blankj.utilcode.util.LogUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 数据库操作 Runnable。
 *
 * <p>执行操作 → 记录耗时 → 回到主线程分发回调（成功/异常）。</p>
 */
public final class DbOperationRunnable implements Runnable {
    public final Function0 operation;
    public final long slowThresholdMs;
    public final Function1 onSuccess;
    public final Function1 onError;

    public DbOperationRunnable(long slowThresholdMs, ModeBanHandler onSuccess,
                               Function1 onError) {
        // The operation is always LockStateCheckTask.LOCK_STATE_CHECK; the constructor takes no
        // operation argument.
        this.operation = LockStateCheckTask.LOCK_STATE_CHECK;
        this.slowThresholdMs = slowThresholdMs;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void run() {
        try {
            long startTime = System.currentTimeMillis();
            Object result = operation.invoke();
            long duration = System.currentTimeMillis() - startTime;
            // The test is strictly greater, so a run that takes exactly slowThresholdMs is not
            // logged.
            if (duration > slowThresholdMs) {
                LogUtils.w("数据库操作耗时过长: " + duration + "ms");
            }
            MainThreadDispatcher.runOnMainThread(new SuccessCallbackTask(result, onSuccess));
        } catch (Exception e) {
            LogUtils.e("数据库操作异常: " + e.getMessage());
            MainThreadDispatcher.runOnMainThread(new ErrorCallbackTask(onError, e));
        }
    }
}
