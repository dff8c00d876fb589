/*
 * Reports whether the given NotificationManager currently lets this app post notifications, with
 * nothing cached.
 */
package notifications

import android.app.NotificationManager

object NotificationsApi {

    @JvmStatic
    fun areNotificationsEnabled(manager: NotificationManager): Boolean {
        return manager.areNotificationsEnabled()
    }
}
