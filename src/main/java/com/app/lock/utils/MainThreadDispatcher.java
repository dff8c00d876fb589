/*
 * Runs tasks on the main thread. A caller already on the main looper runs the task at once, while
 * other threads add it to a queue capped at 50 and post drainRunnable to the main Handler, using
 * the scheduled flag so the drain is posted only when that flag was false.
 */
package com.app.lock.utils;

import android.os.Handler;
import android.os.Looper;

import com.app.lock.service.TaskRunnable;
import com.blankj.utilcode.util.LogUtils;

import kotlin.jvm.functions.Function0;

import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MainThreadDispatcher {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ConcurrentLinkedQueue<Function0> pendingMessages = new ConcurrentLinkedQueue<>();
    public static final AtomicBoolean draining = new AtomicBoolean(false);
    public static final AtomicBoolean scheduled = new AtomicBoolean(false);
    public static final int maxQueueSize = 50;
    public static final int maxDrainBatch = 10;

    public static final TaskRunnable drainRunnable = new TaskRunnable(
            14);

    /**
     * 在主线程执行任务：已在主线程时直接执行，否则入队并投递排空任务
     *
     * @param task 要执行的任务
     */
    public static void runOnMainThread(Function0 task) {
        // Main-thread callers run at once, so their task can run before tasks that other threads
        // queued earlier; exceptions are logged, not thrown.
        if (Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
            try {
                task.invoke();
            } catch (Exception e) {
                LogUtils.e("主线程消息执行失败: " + e.getMessage());
            }
            return;
        }
        
        // 队列已满时丢弃最旧的消息
        ConcurrentLinkedQueue<Function0> queue = pendingMessages;
        // Locking the queue makes the size check, eviction and offer one step; without it, two
        // threads could both see 49 and push the queue past 50.
        synchronized (queue) {
            if (queue.size() >= maxQueueSize) {
                LogUtils.w("消息队列已满，丢弃最旧的消息");
                queue.poll();
            }
            queue.offer(task);
        }
        
        // 尚未投递排空任务时才投递一次
        if (scheduled.compareAndSet(false, true)) {
            mainHandler.post(drainRunnable);
        }
    }

    /**
     * 发送主线程消息 (延迟执行)
     *
     * @param task 要执行的任务
     * @param delayMs 延迟毫秒数
     */
    public static void runOnMainThreadDelayed(Function0 task, long delayMs) {
        // Unlike runOnMainThread, this neither queues the task nor catches its exceptions, and it
        // posts even when called from the main thread.
        mainHandler.postDelayed(() -> task.invoke(), delayMs);
    }
}
