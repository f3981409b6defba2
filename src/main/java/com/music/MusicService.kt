/*
 * Runs an ExoPlayer inside a bound Android service, loading the saved song list from Paper in
 * onCreate and wiring a media session and player notification in onStartCommand. Clients bind
 * through MusicBinder to reach the service, call its playback methods and observe the four
 * LiveData fields. The service fills those fields after seeks, skips and toggles, when the player
 * reaches STATE_READY, and through the notification provider's callback. While playing, a
 * main-thread coroutine republishes the position in a loop until playWhenReady or
 * positionUpdatesEnabled is false, and onDestroy cancels that scope and releases the notification,
 * session and player.
 */
package com.music

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.music.ColorResources
import app.music.DrawableResources
import app.music.MusicNotificationProvider
import app.music.NotificationListener
import app.music.StringIds
import app.music.toMediaItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import io.paperdb.Paper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MusicService : Service() {

    /**
     * Built in onCreate, so the public methods rely on onCreate having run first.
     */
    private lateinit var exoPlayer: ExoPlayer
    /**
     * Assigned only in onStartCommand, which is why onDestroy checks isInitialized before
     * releasing it.
     */
    private lateinit var mediaSessionCompat: MediaSessionCompat
    private var notificationManager: PlayerNotificationManager? = null
    private var playlist: List<MusicModel> = emptyList()
    /**
     * Set only by toggleOrPlay, so play or pause from the notification or media session does not
     * change it; the position loop reads this flag, not the player's own.
     */
    private var playWhenReady = false
    /**
     * Cleared by updateCurPosition(false) to stop the position loop without pausing playback.
     */
    private var positionUpdatesEnabled = true

    val duration = MutableLiveData<Int>()
    val currentPosition = MutableLiveData<Int>()
    val currentIndex = MutableLiveData<Int>()
    val playingState = MutableLiveData<Boolean>()

    /**
     * Parent of every coroutine launched here; cancelling it in onDestroy ends the position loop.
     */
    private val serviceJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.Main + serviceJob)

    // publishes the playback position every 100 ms while playing and updates are enabled
    private suspend fun updateCurrentPosition() {
        if (playWhenReady.not()) {
            return
        }

        if (positionUpdatesEnabled.not()) {
            return
        }

        // Milliseconds are cut to Int, which holds up to 2,147,483,647 ms, about 24.8 days.
        currentPosition.value = exoPlayer.currentPosition.toInt()
        delay(100)

        // Each pass rechecks both flags after the delay, so the loop ends at the first failed
        // check rather than by cancellation.
        updateCurrentPosition()
    }

    /**
     * Used on STATE_READY and by the notification provider's callback, so observers catch up with
     * changes made outside this class's methods.
     */
    private fun refreshPlayerState() {
        currentIndex.value = exoPlayer.currentMediaItemIndex
        playingState.value = exoPlayer.isPlaying
        duration.value = exoPlayer.duration.toInt()
        currentPosition.value = exoPlayer.currentPosition.toInt()
    }

    fun seekToPosition(windowIndex: Int, positionMs: Long){
        try {
            exoPlayer.seekTo(windowIndex, positionMs)
            currentIndex.value = windowIndex
            // The index is published as passed in, and the duration is clamped to 0 because the
            // new item's length may still be unknown just after the seek.
            duration.value = exoPlayer.duration.coerceAtLeast(0).toInt()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun seekToTime(positionMs: Long){
        try {
            // Seeks within the current item only, so the index and duration are left as they are.
            exoPlayer.seekTo(positionMs)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun skipToNext() {
        if (exoPlayer.hasNext()) {
            exoPlayer.next()
        }
        // The index and duration are republished even when no skip happened; an unknown duration
        // is published as 0.
        currentIndex.value = exoPlayer.currentMediaItemIndex
        duration.value = exoPlayer.duration.coerceAtLeast(0).toInt()
    }

    fun skipToPrevious() {
        // With REPEAT_MODE_ALL set in onCreate, hasPrevious is true on the first item of a
        // non-empty list and wraps to the last.
        if (exoPlayer.hasPrevious()) {
            exoPlayer.previous()
        }
        currentIndex.value = exoPlayer.currentMediaItemIndex
        duration.value = exoPlayer.duration.coerceAtLeast(0).toInt()
    }

    //play or pause music
    fun toggleOrPlay() {
        // Decides by isPlaying, so a player that is buffering with playWhenReady set counts as
        // paused and is told to play again.
        if (exoPlayer.isPlaying) {
            exoPlayer.playWhenReady = false
            playWhenReady = false
            playingState.value = false
        } else {
            exoPlayer.playWhenReady = true
            playWhenReady = true
            playingState.value = true
            coroutineScope.launch {
                updateCurrentPosition()
            }
        }
    }

    fun updateCurPosition(enabled: Boolean) {
        positionUpdatesEnabled = enabled
        // Restarts the loop when re-enabled; it returns at once if playback is paused.
        if (positionUpdatesEnabled) {
            coroutineScope.launch {
                updateCurrentPosition()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return MusicBinder()
    }

    override fun onCreate() {
        super.onCreate()
        exoPlayer = ExoPlayer.Builder(this).build()
        // Missing data falls back to an empty list; the !! fails only if the read returns null.
        playlist = Paper.book().read("paper_songs_key", emptyList<MusicModel>())!!

        for (music in playlist) {
            exoPlayer.addMediaItem(music.toMediaItem())
        }

        exoPlayer.prepare()
        // REPEAT_MODE_ALL makes the last song continue to the first.
        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
    }

    override fun onDestroy() {
        notificationManager?.setPlayer(null)
        serviceJob.cancel()
        if (::mediaSessionCompat.isInitialized) mediaSessionCompat.release()
        exoPlayer.release()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // FLAG_IMMUTABLE exists from API 23, so older versions get only FLAG_UPDATE_CURRENT.
        val pendingIntentFlags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }else{
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        var pendingIntent: PendingIntent? = null

        // When the package has no launch activity, pendingIntent stays null and the session opens
        // no activity.
        val notificationIntent = packageManager?.getLaunchIntentForPackage(packageName)
        if(notificationIntent != null){
            pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, pendingIntentFlags)
        }

        //initializing MediaSessionCompat(), releasing the one an earlier start made
        if (::mediaSessionCompat.isInitialized) mediaSessionCompat.release()
        mediaSessionCompat = MediaSessionCompat(this, "SERVICE_TAG").apply {
            setSessionActivity(pendingIntent)
            isActive = true
        }

        //initializing MediaSessionConnector()
        val mediaSessionConnector = MediaSessionConnector(mediaSessionCompat)
        //connecting exoplayer object with mediaSessionConnector
        mediaSessionConnector.setPlayer(exoPlayer)

        //provides the notification content for the playlist
        val musicNotificationProvider =
            MusicNotificationProvider(this, playlist) {
                // Invoked by the provider so the LiveData fields follow changes it reports.
                refreshPlayerState()
            }

        //setting the player notification manager
        notificationManager = PlayerNotificationManager.Builder(
            this, 143, "music", musicNotificationProvider)
            .setNotificationListener(NotificationListener())
            .setChannelNameResourceId(StringIds.channelName)
            .setChannelDescriptionResourceId(StringIds.channelDescription)
            .setChannelImportance(NotificationManager.IMPORTANCE_LOW)
            .build().apply {
                setSmallIcon(DrawableResources.notificationIcon)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                setColor(ContextCompat.getColor(this@MusicService, ColorResources.notificationColor))
                // Passing the session token lets the notification show as a media-style
                // notification tied to this session.
                setMediaSessionToken(mediaSessionCompat.sessionToken)
            }

        // The player is attached last, after the session token and styling are set on the manager.
        notificationManager?.setPlayer(exoPlayer)

        exoPlayer.addListener(object: Player.Listener{
            override fun onPlaybackStateChanged(playbackState: Int) {
                // STATE_READY is when the duration and position become available, for example
                // after prepare in onCreate or after a seek.
                if(playbackState == Player.STATE_READY){
                    refreshPlayerState()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                Toast.makeText(this@MusicService, "An unknown error occurred", Toast.LENGTH_LONG)
                    .show()
            }
        })

        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    inner class MusicBinder : Binder() {
        /**
         * Hands bound clients the service instance itself, so they call its methods and observe
         * its LiveData directly.
         */
        fun getService(): MusicService = this@MusicService
    }
}
