/*
 * Supplies PlayerNotificationManager with the title, tap intent and large icon for the playback
 * notification. The title is the musicName in songList at the player's current media item index,
 * so songList must follow the player's playlist order. Asking for the title is also where
 * newSongCallback learns the current index.
 */
package app.music

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.music.MusicMainActivity
import com.music.MusicModel

class MusicNotificationProvider(
    private val context: Context,
    private val songList: List<MusicModel>,
    private val newSongCallback: (Int) -> Unit
) : PlayerNotificationManager.MediaDescriptionAdapter {
    override fun getCurrentContentTitle(player: Player): CharSequence {
        val windowIndex = player.currentMediaItemIndex


        // The callback fires on each title request made while the player is ready, so it can
        // receive the same index more than once.
        if (player.playbackState == Player.STATE_READY) {
            newSongCallback(windowIndex)
        }

        // An index past the end of songList throws IndexOutOfBoundsException.
        return songList[windowIndex].musicName
    }

    override fun getCurrentContentText(player: Player): CharSequence? = null

    override fun getCurrentSubText(player: Player): CharSequence {
        return ""
    }

    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        val intent = Intent(context, MusicMainActivity::class.java)
        val pendingFlags: Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // FLAG_IMMUTABLE was introduced in API level 23 (M).
                FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
            } else {
                FLAG_UPDATE_CURRENT
            }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for the activity each
        // time.
        return PendingIntent.getActivity(context, 0, intent, pendingFlags)
    }

    override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
        // The bitmap is decoded anew on each call and returned at once, so the callback is never
        // used.
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.empty)

        return bitmap
    }
}
