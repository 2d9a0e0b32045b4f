/*
 * Asks NotificationManagerCompat, on each call and with the given Context, whether this app's
 * notifications are allowed.
 */
package app.permission

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the system lets this app post notifications.
 */
class NotificationPermission(private val context: Context) {

    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
