/*
 * Passes both notification events on to the interface's default methods, so posting or cancelling
 * a notification adds no behaviour of its own here.
 */
package app.music

import android.app.Notification
import com.google.android.exoplayer2.ui.PlayerNotificationManager

class NotificationListener : PlayerNotificationManager.NotificationListener {
    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        super.onNotificationCancelled(notificationId, dismissedByUser)
    }

    override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
        super.onNotificationPosted(notificationId, notification, ongoing)
    }
}
