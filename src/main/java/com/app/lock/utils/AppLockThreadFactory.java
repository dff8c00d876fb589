/*
 * Thread factory that passes each Runnable to AppLockManager.newDaemonThread and returns the
 * thread it builds.
 */
package com.app.lock.utils;

import java.util.concurrent.ThreadFactory;

/**
 * 后台线程工厂，线程的创建交给 {@link AppLockManager}。
 */
public final class AppLockThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        return AppLockManager.newDaemonThread(r);
    }
}
