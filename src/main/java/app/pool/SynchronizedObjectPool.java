/*
 * Wraps each base pool operation in one shared lock, so concurrent acquire and release calls run
 * one at a time.
 */
package app.pool;

import app.lock.support.PlatformHelper;

import pools.BaseObjectPool;

public final class SynchronizedObjectPool extends BaseObjectPool {
    public final Object lock = new Object();

    public SynchronizedObjectPool(int maxSize) {
        super(maxSize, 1);
    }

    @Override
    public final boolean release(Object instance) {
        // The null check runs before the lock is taken, so a null instance never enters the pool.
        PlatformHelper.checkParameterNotNull(instance, "instance");
        synchronized (lock) {
            return super.release(instance);
        }
    }

    @Override
    public final Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
