/*
 * Pairs a ReentrantLock with a plain int counter, interestedThreads, which this class never
 * changes itself.
 */
package locks;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class KeyedLock {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
