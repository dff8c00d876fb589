/*
 * Builds threads in the thread group of whoever constructs the factory. Each thread is named
 * prefix + pool number + "-thread-" + thread number. The pool number is shared across all
 * factories, and the thread number counts up from 1 within each factory.
 */
package imageloader

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * 图片加载线程工厂：按前缀命名，非守护线程，使用给定优先级。
 */
class ImageLoaderThreadFactory(private val priority: Int, prefix: String) : ThreadFactory {

    /**
     * Captured once at construction; the !! throws if the constructing thread reports no group.
     */
    private val group: ThreadGroup = Thread.currentThread().threadGroup!!
    private val threadNumber = AtomicInteger(1)
    /**
     * Example: the second factory created with prefix "img-" names its threads img-2-thread-1,
     * img-2-thread-2 and so on.
     */
    private val namePrefix = prefix + poolNumber.getAndIncrement() + "-thread-"

    override fun newThread(r: Runnable): Thread {
        // A stack size of 0 leaves the stack size to the platform default.
        val t = Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0)
        // A new Thread inherits the daemon flag of the thread calling newThread, so the flag is
        // cleared here whatever the caller's flag is.
        if (t.isDaemon) t.isDaemon = false
        t.priority = priority
        return t
    }

    companion object {
        private val poolNumber = AtomicInteger(1)
    }
}
