/*
 * The manager is looked up once per instance, while the listener package query is static and needs
 * only a Context.
 */
package notifications

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * 通知管理：持有系统 NotificationManager，并查询已启用的通知监听包名。
 */
class NotificationsHelper(context: Context) {

    /**
     * The cast throws if the system returns no notification service.
     */
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    companion object {
        @JvmStatic
        fun getEnabledListenerPackages(context: Context): Set<String> {
            return NotificationManagerCompat.getEnabledListenerPackages(context)
        }
    }
}
