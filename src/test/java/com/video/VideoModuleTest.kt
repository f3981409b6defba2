/*
 * Robolectric tests of the video module: each opens VideoMainActivity as the home tile would,
 * waits for its four videos, and drives the list, the detail player and the ad record. The
 * player's page never runs here, so the tests fire player events themselves through the listener
 * list playerListeners returns.
 */
package com.video

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.resid.DrawableIds
import app.videoapi.VideoApiHolder
import com.google.android.gms.ads.StandInAds
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.prisanex.offline
import com.prisanex.tapHomeTile
import com.prisanex.layOut
import com.prisanex.waitFor
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.MainActivity
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.R
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class VideoModuleTest {
    private lateinit var activity: VideoMainActivity
    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    private val list get() = activity.findViewById<RecyclerView>(R.id.videoList)!!

    @Before
    fun setUp() {
        BackendStandIn.start()
        StandInAds.reset()
    }

    private fun open() {
        val intent: Intent = tapHomeTile(7)
        activity = Robolectric.buildActivity(VideoMainActivity::class.java, intent).setup().get()
        waitFor("the videos") { list.adapter?.itemCount == 4 }
        layOut(list, 4000)
    }

    /** The player's listeners, as the page's script would call them. */
    private fun playerListeners(): Pair<YouTubePlayer, Collection<YouTubePlayerListener>> {
        val view = activity.findViewById<YouTubePlayerView>(R.id.youtubePlayerView)!!
        // Each step reads a private or internal member of the player library by name, so a rename
        // there throws here before any assertion.
        val legacy = YouTubePlayerView::class.java.getDeclaredField("legacyTubePlayerView").apply { isAccessible = true }.get(view)
        val webView = legacy.javaClass.getMethod("getWebViewYouTubePlayer\$core_release").invoke(legacy)
        val player = webView.javaClass.getDeclaredField("_youTubePlayer").apply { isAccessible = true }.get(webView) as YouTubePlayer
        @Suppress("UNCHECKED_CAST")
        return player to (webView.javaClass.getMethod("getListeners").invoke(webView) as Collection<YouTubePlayerListener>)
    }

    @Test
    fun homeMenuOpensTheModulesVideosAndATapPlaysOne() {
        offline {
            VideoApiHolder.init(RuntimeEnvironment.getApplication(), "")
            // Another test may have cached the videos already.
            ((VideoApiHolder::class.java.getDeclaredMethod("getRetrofit").apply { isAccessible = true }.invoke(VideoApiHolder) as Retrofit)
                .callFactory() as OkHttpClient).cache!!.evictAll()
            // Offline with nothing cached the call gets 504; the next call, online, is refused
            // with 401.
            assertEquals(504, runBlocking { VideoApiHolder.getVideoService().getVideos() }.code())
        }
        assertEquals(401, runBlocking { VideoApiHolder.getVideoService().getVideos() }.code())
        open()
        assertEquals("Title race decider", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.videoTitle)!!.text)
        // Position 1 is the second video, whose id the page must then receive.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor("the player") { nav.currentDestination?.id == R.id.videoDetailFragment && activity.findViewById<View>(R.id.youtubePlayerView) != null }
        val (player, listeners) = playerListeners()
        // Reporting ready is what leads the screen to load its video; idling then lets the queued
        // work finish.
        listeners.forEach { it.onReady(player) }
        shadowOf(Looper.getMainLooper()).idle()
        val web = activity.findViewById<YouTubePlayerView>(R.id.youtubePlayerView)!!.let { findWebView(it) }
        // The id may reach the page as a loaded URL or as evaluated script, so both are joined;
        // the joined text is also the failure message.
        assertTrue(shadowOf(web).lastLoadedUrl.orEmpty() + shadowOf(web).lastEvaluatedJavascript.orEmpty(), (shadowOf(web).lastLoadedUrl.orEmpty() + shadowOf(web).lastEvaluatedJavascript.orEmpty()).contains("vid0000002"))

        // A player whose view goes to the back stack is released with it.
        nav.navigate(R.id.videoDetailFragment, bundleOf())
        // Navigating again adds a new detail entry, and this polls until the first screen's
        // WebView has been destroyed.
        waitFor("the old player released") { shadowOf(web).wasDestroyCalled() }
    }

    /**
     * Depth-first search: a branch without a WebView throws, runCatching turns that into null and
     * firstNotNullOf moves to the next child; a view with no WebView at all, empty groups
     * included, throws NoSuchElementException to the caller.
     */
    private fun findWebView(view: View): WebView = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).map { view.getChildAt(it) }.firstNotNullOf { runCatching { findWebView(it) }.getOrNull() }
        else -> throw NoSuchElementException()
    }

    @Test
    fun playerErrorsSaySoAndTheEndOfAVideoShowsTheInterstitial() {
        open()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("the player") { activity.findViewById<View>(R.id.youtubePlayerView) != null }
        val (player, listeners) = playerListeners()
        // Every listener gets the error as the page would send it; the screen must answer with the
        // video_error toast.
        listeners.forEach { it.onError(player, PlayerConstants.PlayerError.VIDEO_NOT_FOUND) }
        assertEquals(activity.getString(R.string.video_error), ShadowToast.getTextOfLatestToast())
        // Ads requested plus ads shown: the end of a video may load an interstitial or show one
        // already loaded, and either raises the sum.
        val before = StandInAds.requestedAdUnits.size + StandInAds.shownAds
        listeners.forEach { it.onStateChange(player, PlayerConstants.PlayerState.ENDED) }
        // StandInAds counts a show only inside a posted task, so the looper must run first.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(StandInAds.requestedAdUnits.size + StandInAds.shownAds > before)
    }

    @Test
    fun withoutAVideoIdNoPlayerStartsAndHeartsKeepFavouriteVideos() {
        open()
        // A lambda, so the row and its heart are looked up afresh after a rebind that may replace
        // them.
        val heart = { list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<ImageView>(R.id.favoriteButton)!! }
        heart().performClick()
        waitFor("the favourite") {
            layOut(list, 4000)
            // The heart counts as set once its drawable was made from the selected icon resource.
            shadowOf(heart().drawable).createdFromResId == DrawableIds.icFavoriteSelected
        }
        // An empty bundle means no video id reaches the detail screen.
        nav.navigate(R.id.videoDetailFragment, bundleOf())
        waitFor("the empty player") { activity.findViewById<View>(R.id.youtubePlayerView) != null }
        // No listener from the module's package was added, because there was no video id to play.
        assertTrue(playerListeners().second.none { it.javaClass.name.startsWith("com.video") })
    }
}
