/*
 * Schedules and shows one repeating daily notification. checkDailyNotification reports whether the
 * activity came from a notification tap and sets an inexact daily alarm whose broadcast targets
 * Receiver, which calls showDailyNotification. That method picks a HomeCategory from the day of
 * the year and builds a notification whose tap starts FirstActivity with the entry's ordinal under
 * MENU_KEY, the extra checkDailyNotification reads back.
 */
package notification

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.config.HomeCategory
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.FirstActivity
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.R
import java.util.Calendar

/**
 * The daily notification: each day it offers one home menu entry, and its tap opens FirstActivity
 * with that entry's "notif_menu_key".
 */
object NotificationHelper {
    private const val MENU_KEY = "notif_menu_key"
    private const val CHANNEL_ID = "daily"

    /**
     * Tells callback whether the activity was opened from the daily notification, and keeps the
     * daily notification scheduled.
     */
    fun checkDailyNotification(activity: Activity, callback: (Boolean) -> Unit) {
        // Ordinals start at 0, so the -1 default marks an intent that did not come from the
        // notification.
        callback(activity.intent.getIntExtra(MENU_KEY, -1) != -1)
        // Request code 0 and the same intent give the same PendingIntent on each call, so the new
        // alarm replaces the old one and the first firing moves to a day past the latest call.
        val pending = PendingIntent.getBroadcast(
            activity, 0, Intent(activity, Receiver::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        activity.getSystemService(AlarmManager::class.java)!!.setInexactRepeating(
            AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
            AlarmManager.INTERVAL_DAY, pending
        )
    }

    fun showDailyNotification(context: Context) {
        val categories = HomeCategory.values()
        // DAY_OF_YEAR starts at 1, so with four entries day 37 gives 37 % 4 = 1, the second entry,
        // and the entries rotate one per day.
        val category = categories[Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % categories.size]
        val manager = context.getSystemService(NotificationManager::class.java)!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val open = Intent(context, FirstActivity::class.java)
            .putExtra(MENU_KEY, category.ordinal)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(category.iconRes)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(category.titleRes))
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    context, 0, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            .build()
        manager.notify(1, notification)
    }

    class Receiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = showDailyNotification(context)
    }
}
