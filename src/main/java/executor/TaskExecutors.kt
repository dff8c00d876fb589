/*
 * Gives out Executors that post each task to one Handler on the main Looper, so tasks run there in
 * the order they are posted.
 */
package executor

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

// 回调交付到主线程
object TaskExecutors {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun executor(): Executor = Executor { mainHandler.post(it) }
}
