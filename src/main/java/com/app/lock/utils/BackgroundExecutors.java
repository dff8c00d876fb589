/*
 * Holds one static fixed pool of two threads, created when the class first loads.
 */
package com.app.lock.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池工具：固定大小为 2 的后台线程池，在进程存活期间复用。
 */
public abstract class BackgroundExecutors {
    public static final ExecutorService executor;

    static {
        executor = Executors.newFixedThreadPool(2);
    }
}
