/*
 * A fixed-capacity stack of released objects. release pushes at index poolSize and acquire pops
 * the top, so the most recently released object is handed out first. Slots below poolSize hold
 * objects and the rest are null.
 */
package pools;

import app.pool.ObjectPool;

/** Keeps up to maxSize released objects and hands them out again. */
public class BaseObjectPool implements ObjectPool {
    public final Object[] pool;
    public int poolSize;

    /** kind 1: a pool of any objects. */
    public BaseObjectPool(int maxSize, int kind) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxSize];
    }

    @Override
    public Object acquire() {
        // An empty pool returns null.
        if (poolSize > 0) {
            int last = poolSize - 1;
            Object instance = pool[last];
            // Clearing the slot stops the pool from still referencing an object it has handed out.
            pool[last] = null;
            poolSize--;
            return instance;
        }
        return null;
    }

    @Override
    public boolean release(Object instance) {
        // Duplicates are checked by identity over the filled slots: releasing an instance already
        // held throws, while an equal but distinct object is accepted.
        for (int i = 0; i < poolSize; i++) {
            if (pool[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        // A full pool keeps nothing and returns false; with maxSize 2 and two objects held, a
        // third release is refused.
        if (poolSize < pool.length) {
            pool[poolSize] = instance;
            poolSize++;
            return true;
        }
        return false;
    }
}
