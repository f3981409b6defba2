/*
 * Exercises the music module under Robolectric, from the song list through the player bar to the
 * detail screen's download, share and set-as-sound actions. setUp starts the backend, resets
 * StandInAds, clears MusicMainActivity's static interstitial flag and maps mp3 to audio/mpeg.
 * Every test therefore starts with no interstitial shown and with MIME lookups working for the
 * songs' URLs. open prepares MusicService and its Paper playlist before building the activity from
 * home tile 1, then waits for six list rows. Detail tests go through openDetail, which taps the
 * first row's more button and waits for the detail views.
 */
package com.music

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.music.ApiManager
import app.music.DrawableResources
import app.music.MusicAdapter
import com.google.android.gms.ads.StandInAds
import com.gun0912.tedpermission.TedPermissionActivity
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.google.android.gms.ads.nativead.NativeAdView
import com.prisanex.offline
import com.prisanex.tapHomeTile
import com.prisanex.layOut
import com.prisanex.waitFor
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.MainActivity
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.R
import io.paperdb.Paper
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import java.util.TimeZone
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import retrofit2.Retrofit
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class MusicModuleTest {
    private lateinit var activity: MusicMainActivity
    /**
     * Kept so tests can reach the service that open built, the same instance whose binder the
     * activity receives.
     */
    private lateinit var service: MusicService
    private val app get() = RuntimeEnvironment.getApplication()
    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    private val songs get() = activity.findViewById<RecyclerView>(R.id.songList)!!

    @Before
    fun setUp() {
        BackendStandIn.start()
        StandInAds.reset()
        // The flag is static, so it would carry over from an earlier test unless cleared here.
        MusicMainActivity.setInterstitialShown(false)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp3", "audio/mpeg")
    }

    /**
     * Opens the module from the home menu's MUSIC tile. Robolectric binds only a service made
     * beforehand, so it is made first, over the playlist the service will find in Paper.
     */
    private fun open(servicePlaylist: List<MusicModel> = citySongs()) {
        Paper.init(app)
        Paper.book().write("paper_songs_key", servicePlaylist)
        service = Robolectric.buildService(MusicService::class.java).create().startCommand(0, 1).get()
        // Registers this service's binder for the MusicService component, so bindService from the
        // activity connects to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.onBind(null))
        val intent: Intent = tapHomeTile(1)
        activity = Robolectric.buildActivity(MusicMainActivity::class.java, intent).setup().get()
        // Six rows are expected whatever playlist was written to Paper. Laying the list out with
        // 4000 afterwards gives the tests view holders for its rows.
        waitFor("the songs") { songs.adapter?.itemCount == 6 }
        layOut(songs, 4000)
    }

    /**
     * Five songs with ids counted from 1, each at audio/song-N.mp3 under the backend URL. For
     * example, Wonderwall is id 3 with song-3.mp3.
     */
    private fun citySongs() = listOf("Blue Moon", "Hey Jude", "Wonderwall", "Champions", "This Is How It Feels")
        .mapIndexed { i, name -> MusicModel(i + 1, "city", name, BackendStandIn.start() + "audio/song-${i + 1}.mp3") }

    private fun player(id: Int) = activity.findViewById<View>(R.id.player)!!.findViewById<View>(id)!!

    @Test
    fun theModuleShowsItsSongsAfterTheInterstitialAndKeepsThePlaylist() {
        offline {
            ApiManager.init(app, "test-key")
            // Another test may have cached the songs already.
            val retrofit = ApiManager::class.java.getDeclaredField("retrofit\$delegate").apply { isAccessible = true }.get(ApiManager) as Lazy<*>
            ((retrofit.value as Retrofit).callFactory() as OkHttpClient).cache!!.evictAll()
            // With no network and an empty cache, fetchMusics must throw. Back online, the next
            // line must return songs.
            assertTrue(runCatching { runBlocking { ApiManager.service.fetchMusics() } }.isFailure)
        }
        assertTrue(runBlocking { ApiManager.service.fetchMusics() }.isNotEmpty())
        // The service starts with only one song in Paper. The following assertions expect Paper to
        // hold all five afterwards, so opening the module writes the full list back.
        open(servicePlaylist = citySongs().take(1))
        // Opening the module must request the interstitial exactly once.
        assertEquals(1, StandInAds.requestedAdUnits.count { it == "YOUR_INTERSTITIAL_MAX_AD_UNIT_ID" })
        val playlist = Paper.book().read<List<MusicModel>>("paper_songs_key")!!
        assertEquals(listOf("Blue Moon", "Hey Jude", "Wonderwall", "Champions", "This Is How It Feels"), playlist.map { it.musicName })
        // Besides binding, the activity must also start MusicService itself.
        assertEquals(MusicService::class.java.name, shadowOf(activity).nextStartedService.component!!.className)
        // Advancing the main looper clock by a second lets delayed work run before the wait for
        // the native ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor("the native ad") { activity.findViewById<android.widget.LinearLayout>(R.id.nativeLarge)!!.getChildAt(0) is NativeAdView }

        MusicMainActivity.setInterstitialShown(false)
        // The interstitial flag is cleared again and the moduleIntersConfigure extra is removed.
        // The list must still load, so the module works without that extra.
        val plain = Robolectric.buildActivity(MusicMainActivity::class.java, tapHomeTile(1).apply { removeExtra("moduleIntersConfigure") }).setup().get()
        waitFor("the songs without an ad configuration") { plain.findViewById<RecyclerView>(R.id.songList)!!.adapter?.itemCount == 6 }

        // A destroyed service's position loop ends with it.
        val stopped = Robolectric.buildService(MusicService::class.java).create().startCommand(0, 1).destroy().get()
        // serviceJob is private, so it is read by reflection, and destroy must have cancelled it.
        assertTrue((MusicService::class.java.getDeclaredField("serviceJob").apply { isAccessible = true }.get(stopped) as Job).isCancelled)
    }

    @Test
    fun rowsNextAndPreviousMoveThroughThePlaylistAndWrapAtItsEnds() {
        val zone = TimeZone.getDefault()
        // The default zone is swapped only while the duration is read, and the previous zone is
        // restored right after.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        open()
        // Tapping the name in row 2 plays the third song.
        songs.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.musicName)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val title = player(R.id.title) as TextView
        assertEquals("Wonderwall", title.text)
        // Kolkata is 5:30 ahead, which a duration must not show.
        assertTrue((player(R.id.duration) as TextView).text.startsWith("00:"))
        TimeZone.setDefault(zone)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.player)!!.visibility)
        // Next moves from index 2 to 3. Three previous steps go back to 0, and one more wraps
        // round to index 4, the last song.
        player(R.id.nextButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Champions", title.text)
        player(R.id.prevButton).performClick()
        player(R.id.prevButton).performClick()
        player(R.id.prevButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Blue Moon", title.text)
        player(R.id.prevButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("This Is How It Feels", title.text)

        player(R.id.playPauseButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After play/pause the button's background must come from the loading icon resource.
        assertEquals(DrawableResources.loadingIcon, shadowOf(player(R.id.playPauseButton).background).createdFromResId)

        val row = songs.findViewHolderForAdapterPosition(0) as MusicAdapter.ViewHolder
        // Binding row 0's holder to position 5, past the last song index 4, must clear the name
        // and remove its click listener.
        songs.adapter!!.onBindViewHolder(row, 5)
        assertEquals("", row.binding.musicName.text.toString())
        assertFalse(row.binding.musicName.hasOnClickListeners())
    }

    private fun openDetail() {
        open()
        songs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.moreButton)!!.performClick()
        // Waits for both the detail destination and its setRingtoneButton, so the fragment's views
        // exist before the menu is used.
        waitFor("the detail") { nav.currentDestination?.id == R.id.musicDetailFragment && activity.findViewById<View>(R.id.setRingtoneButton) != null }
    }

    @Test
    fun detailDownloadsTheSongAndSharesIt() {
        openDetail()
        // The detail's action bar title is the name of the tapped song.
        assertEquals("Blue Moon", activity.supportActionBar!!.title)
        shadowOf(activity).clickMenuItem(R.id.actionDownload)
        waitFor("the download") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.download_complete) }
        val saved = shadowOf(activity.contentResolver).insertStatements.last().contentValues
        // Spaces in the name become underscores in the saved file name, so Blue Moon is saved as
        // Blue_Moon.mp3.
        assertEquals("Blue_Moon.mp3", saved.getAsString(MediaStore.Audio.Media.DISPLAY_NAME))

        shadowOf(activity).clickMenuItem(R.id.actionShare)
        waitFor("the chooser") { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("audio/*", send.type)
    }

    @Test
    fun settingASoundAsksForTheSettingsGrantThenSetsEachKind() {
        openDetail()
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // MODE_ERRORED withholds the write-settings grant, so the ringtone action must show a
        // rationale dialog first.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        shadowOf(activity).clickMenuItem(R.id.actionRingtone)
        waitFor("the rationale") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every started activity. Exactly one must open the write-settings screen, and it
        // must not carry FLAG_ACTIVITY_NEW_TASK.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        val settings = started.single { it.action == android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS }
        assertEquals(0, settings.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        // With the grant allowed, each menu item sets its own kind of default sound. Each one is
        // confirmed by its toast and by a non-null default URI.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        for ((item, type, text) in listOf(
            Triple(R.id.actionRingtone, RingtoneManager.TYPE_RINGTONE, R.string.ringtone_set),
            Triple(R.id.actionAlarm, RingtoneManager.TYPE_ALARM, R.string.alarm_set),
            Triple(R.id.actionNotification, RingtoneManager.TYPE_NOTIFICATION, R.string.notification_set)
        )) {
            shadowOf(activity).clickMenuItem(item)
            waitFor("the sound set") { ShadowToast.getTextOfLatestToast() == activity.getString(text) }
            assertTrue(RingtoneManager.getActualDefaultRingtoneUri(activity, type) != null)
        }
        val values = shadowOf(activity.contentResolver).insertStatements.last().contentValues
        // The last insert comes from the notification item: its title is the song name plus .mpeg,
        // and it is flagged IS_NOTIFICATION.
        assertEquals("Blue Moon.mpeg", values.getAsString(MediaStore.MediaColumns.TITLE))
        assertTrue(values.getAsBoolean(MediaStore.Audio.Media.IS_NOTIFICATION))

        // The alarm default is cleared and its item tapped, and the progress bar shows. The screen
        // is then popped, and the alarm must still be set after the detail is gone.
        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM, null)
        shadowOf(activity).clickMenuItem(R.id.actionAlarm)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progressBar)!!.visibility)
        nav.popBackStack()
        // Runs the pop at once, so the fragment has really left before the wait begins.
        activity.supportFragmentManager.executePendingTransactions()
        waitFor("the alarm set after leaving") { RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM) != null }
    }

    @Test
    fun belowAndroidQTheDownloadWaitsForStorageAndFailedDownloadsSaySo() {
        openDetail()
        // Android creates the manifest's providers at start; Robolectric only when asked.
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, "${app.packageName}.tedpermissionprovider")
        // Storage permission is granted at the app level, yet at API level P the download must
        // still go through TedPermissionActivity.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is forced to P only around the download click and restored in finally, so later
        // steps and tests run at the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            shadowOf(activity).clickMenuItem(R.id.actionDownload)
            shadowOf(Looper.getMainLooper()).idle()
            val ask = shadowOf(app).nextStartedActivity
            assertEquals(TedPermissionActivity::class.java.name, ask.component!!.className)
            // Running the permission activity completes the request, which lets the held download
            // finish.
            Robolectric.buildActivity(TedPermissionActivity::class.java, ask).setup()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        waitFor("the download") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.download_complete) }

        // A URL on port 1 of the loopback address refuses the connection, so sharing this song
        // must show the download_failed toast.
        nav.navigate(R.id.musicDetailFragment, bundleOf("musicName" to "Missing", "musicUrl" to "http://127.0.0.1:1/missing.mp3"))
        waitFor("the broken detail") { activity.supportActionBar!!.title == "Missing" }
        shadowOf(activity).clickMenuItem(R.id.actionShare)
        waitFor("the failure") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.download_failed) }
    }
}
