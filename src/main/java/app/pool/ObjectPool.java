/*
 * A pool that hands out instances and takes them back.
 */
package app.pool;

public interface ObjectPool {
    boolean release(Object obj);

    Object acquire();
}
