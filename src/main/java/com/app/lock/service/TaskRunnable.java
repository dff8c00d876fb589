/*
 * Runs one of many fixed actions picked by an integer task id, so a single Runnable class can be
 * posted for keep-alive checks, LockActivity and MainActivity toasts and logs, a view-model
 * refresh, warning dismissal, or draining the MainThreadDispatcher queue. The id is fixed in the
 * constructor and run switches on it each time it runs.
 */
package com.app.lock.service;

import com.app.lock.app.AppLockCompanion;
import com.app.lock.ui.main.act.LockActivity;
import com.app.lock.ui.main.act.MainActivity;
import com.app.lock.utils.MainThreadDispatcher;
import com.app.lock.utils.ServiceHealthMonitor;
import com.blankj.utilcode.util.LogUtils;

import kotlin.jvm.functions.Function0;

public final class TaskRunnable implements Runnable {
    public final int taskId;

    public TaskRunnable(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                KeepAliveService.runDirectPostCheck();
                break;
            case 1:
                LockActivity.logMifareVerified();
                break;
            case 2:
                LockActivity.showMifareToast();
                break;
            case 3:
                LockActivity.showFocusCooldownToast();
                break;
            case 4:
                LockActivity.showUnsupportedTagToast();
                break;
            case 5:
                LockActivity.showNfcVerifiedToast();
                break;
            case 6:
                LockActivity.showNfcReadToast();
                break;
            case 7:
                LockActivity.logSyncSucceeded();
                break;
            case 8:
                LockActivity.updateDatabaseWithRetry();
                break;
            case 9:
                LockActivity.showNfcDisabledToast();
                break;
            case 10:
                LockActivity.logNfcSyncSucceeded();
                break;
            case 11:
                MainActivity.showNfcFailedToast();
                break;
            case 12:
                MainActivity.showUnsupportedTagToast();
                break;
            case 13:
                // LiveData.setValue must run on the main thread, so this task has to be posted
                // there.
                AppLockCompanion.getAppViewModel().getRefreshStatusLiveData().setValue(Boolean.TRUE);
                break;
            case 14:
                // The compareAndSet lets only one drain run at a time; a second run that arrives
                // meanwhile skips the case entirely.
                if (MainThreadDispatcher.draining.compareAndSet(false, true)) {
                    try {
                        int processed = 0;
                        // Only successful tasks count toward the batch cap, so with a cap of 3 and
                        // tasks ok, throws, ok, ok, four tasks run and processed ends at 3.
                        while (processed < MainThreadDispatcher.maxDrainBatch) {
                            Function0 task;
                            // Each poll takes the queue's lock, but tasks run outside it so they
                            // can enqueue more work without blocking.
                            synchronized (MainThreadDispatcher.pendingMessages) {
                                task = MainThreadDispatcher.pendingMessages.poll();
                            }

                            if (task == null) {
                                break;
                            }

                            try {
                                task.invoke();
                                processed++;
                            } catch (Exception e) {
                                LogUtils.e("队列消息执行失败: " + e.getMessage());
                            }
                        }

                        if (processed > 0) {
                            LogUtils.a("处理了 " + processed + " 个队列消息，剩余: " + MainThreadDispatcher.pendingMessages.size());
                        }

                        // scheduled is cleared before the queue is checked again, so leftovers
                        // from the batch cap or added meanwhile get a new post only if no other
                        // post has already claimed the flag.
                        MainThreadDispatcher.scheduled.set(false);

                        if (!MainThreadDispatcher.pendingMessages.isEmpty()
                                && MainThreadDispatcher.scheduled.compareAndSet(false, true)) {
                            // Remaining work runs in a later main-thread message, letting other
                            // queued main-thread work run between batches.
                            MainThreadDispatcher.mainHandler.post(MainThreadDispatcher.drainRunnable);
                        }
                    } finally {
                        // Reset in finally so a failure in logging or posting cannot leave
                        // draining stuck at true.
                        MainThreadDispatcher.draining.set(false);
                    }
                }
                break;
            case 15:
                ServiceHealthMonitor.dismissWarningOnReset();
                break;
            case 16:
                ServiceHealthMonitor.dismissWarningOnMain();
                break;
            default:
                // Ids above 16 and negative ids all land here.
                ServiceHealthMonitor.dismissWarningView();
                break;
        }
    }
}
