/*
 * Drives the GIF and sticker module end to end under Robolectric. Each UI test opens
 * GifMainActivity from the intent that tapHomeTile builds, then polls with waitFor until the list
 * holds the expected number of items before it taps anything. The nav, gifs and bannerShown
 * helpers read the live activity each time, so they follow whichever activity the last open call
 * built. Assertions cover navigation destinations, ad views, favourite hearts, content resolver
 * inserts and toasts. The last test calls GifPagingSource directly, through a Retrofit GifService
 * aimed at the same backend, to pin down its offset keys.
 */
package com.landeza

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import app.gif.data.GifPagingSource
import app.gif.data.GifService
import app.resid.DrawableIds
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.StandInAds
import com.google.android.gms.ads.nativead.NativeAdView
import com.prisanex.tapHomeTile
import com.prisanex.layOut
import com.prisanex.waitFor
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.MainActivity
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class GifModuleTest {
    private lateinit var activity: GifMainActivity
    /**
     * Looked up on every access rather than cached, because the NavHostFragment belongs to the
     * activity that open last built. Reading it before open throws, since activity is lateinit.
     */
    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    private val gifs get() = activity.findViewById<RecyclerView>(R.id.gifs)!!

    @Before
    fun setUp() {
        // Runs before every test so each activity that opens can reach the backend.
        // pagesRunByOffsetAndEndWithTheResults calls start() again and uses its return value as
        // the Retrofit base URL.
        BackendStandIn.start()
        // Reset before each test so every test begins from the same ad state.
        StandInAds.reset()
    }


    /** Opens the module from the home menu's tile at index (GIFS 5, STICKERS 6), and waits for count items. */
    private fun open(tile: Int, count: Int) {
        val intent: Intent = tapHomeTile(tile)
        activity = Robolectric.buildActivity(GifMainActivity::class.java, intent).setup().get()
        waitForItems(count)
    }

    /**
     * Lays the list out on every poll because RecyclerView creates view holders only during
     * layout. Without it, findViewHolderForAdapterPosition in later steps returns null even when
     * itemCount already matches.
     */
    private fun waitForItems(count: Int) = waitFor("$count items") { layOut(gifs); gifs.adapter?.itemCount == count }

    /**
     * Checks the container's visibility, not the ad inside it, so a hidden container counts as no
     * banner.
     */
    private fun bannerShown() = activity.findViewById<View>(R.id.bannerTopContainer)!!.visibility == View.VISIBLE

    private fun openDetail(position: Int) {
        gifs.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Waits for both the destination and the gifImage view, so the detail fragment's views
        // exist before the test reads them.
        waitFor("the detail") { nav.currentDestination?.id == R.id.gifDetailFragment && activity.findViewById<View>(R.id.gifImage) != null }
    }

    @Test
    fun gifsOpenWithTabsTheBannerAndTheFirstTabsQuery() {
        // Tile 5 is the GIFS tile, and the first tab's query is expected to give 8 items.
        open(5, 8)
        assertEquals("GIFs", activity.supportActionBar!!.title)
        assertTrue(bannerShown())
        assertTrue(activity.findViewById<ViewGroup>(R.id.bannerTop)!!.getChildAt(0) is AdView)
        assertEquals(4, activity.findViewById<RecyclerView>(R.id.tabs)!!.adapter!!.itemCount)
        assertTrue(activity.findViewById<LinearLayout>(R.id.nativeLarge)!!.getChildAt(0) is NativeAdView)
    }

    @Test
    fun aTabLoadsItsQueryAndStickersAreTheirOwnSearch() {
        open(5, 8)
        val tabs = activity.findViewById<RecyclerView>(R.id.tabs)!!
        layOut(tabs)
        // Tapping the tab at position 1 must replace the list with that tab's query. The count
        // moving from 8 to 30 shows the new query ran.
        tabs.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitForItems(30)

        // Opening tile 6 builds a new activity, which the nav and gifs getters now read. Its 2
        // items and its own title separate the sticker search from the GIF tabs.
        open(6, 2)
        assertEquals("Stickers", activity.supportActionBar!!.title)
    }

    @Test
    fun heartsKeepFavouritesThatTheFavouritesScreenLists() {
        open(5, 8)
        // A lambda rather than a stored view, so the heart is fetched again from whatever view
        // holder row 0 has after each layout.
        val heart = { gifs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.favoriteButton)!! }
        heart().performClick()
        // The shadow exposes the resource id the drawable was created from, which tells the
        // selected icon from the unselected one.
        waitFor("the favourite") { layOut(gifs); shadowOf(heart().drawable).createdFromResId == DrawableIds.icFavoriteSelected }
        shadowOf(activity).clickMenuItem(R.id.favoriteMenuItem)
        waitFor("the favourites") { nav.currentDestination?.id == R.id.gifFavouriteFragment }
        waitFor("one favourite") { activity.findViewById<RecyclerView>(R.id.favouriteList)?.adapter?.itemCount == 1 }
        assertTrue(bannerShown())
        // Back returns to the list, which must show its 8 items again before the heart is tapped a
        // second time to remove the favourite.
        @Suppress("DEPRECATION") activity.onBackPressed()
        waitForItems(8)
        heart().performClick()
        waitFor("the removed favourite") { layOut(gifs); shadowOf(heart().drawable).createdFromResId == DrawableIds.icFavoriteUnselected }
    }

    @Test
    fun detailShowsTheGifWithoutTheBannerAndDownloadsIt() {
        open(5, 8)
        openDetail(0)
        val title = activity.findViewById<TextView>(R.id.titleText)!!.text.toString()
        assertEquals("Football gif 1", title)
        // On the detail screen the top banner container is hidden, and a native ad fills
        // layoutNative instead.
        assertTrue(!bannerShown())
        assertTrue(activity.findViewById<LinearLayout>(R.id.layoutNative)!!.getChildAt(0) is NativeAdView)
        activity.findViewById<View>(R.id.downloadButton)!!.performClick()
        // The save is detected through the inserts the shadow content resolver records. The last
        // insert carries the title plus .gif as its display name and image/gif as its MIME type.
        waitFor("the saved gif") { shadowOf(activity.contentResolver).insertStatements.isNotEmpty() }
        val saved = shadowOf(activity.contentResolver).insertStatements.last().contentValues
        assertEquals("$title.gif", saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        assertEquals("image/gif", saved.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }

    @Test
    fun shareOffersTheGifAndSaysSoWhenItFails() {
        open(5, 8)
        openDetail(0)
        activity.findViewById<View>(R.id.shareButton)!!.performClick()
        waitFor("the chooser") { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        // The chooser wraps the actual send intent in EXTRA_INTENT, and that intent's stream must
        // be a content URI.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("content", send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!.scheme)

        // The detail is opened directly with a URL on port 1 of the loopback address, where the
        // connection is refused, so loading the GIF fails.
        nav.navigate(R.id.gifDetailFragment, bundleOf("title" to "Missing", "url" to "http://127.0.0.1:1/missing.gif"))
        waitFor("the broken detail") { activity.findViewById<TextView>(R.id.titleText)?.text == "Missing" }
        activity.findViewById<View>(R.id.shareButton)!!.performClick()
        waitFor("the share failure") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.share_failed) }
        activity.findViewById<View>(R.id.downloadButton)!!.performClick()
        // Two toasts in total: the share failure first, then the save failure, whose text carries
        // the ConnectException.
        waitFor("the save failure") { ShadowToast.shownToastCount() == 2 }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"))
        // The latest dialog must not be left showing after the failed save.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun pagesRunByOffsetAndEndWithTheResults() {
        // A plain GifService built on the backend's base URL, with no activity involved.
        val service = Retrofit.Builder().baseUrl(BackendStandIn.start())
            .addConverterFactory(GsonConverterFactory.create()).build().create(GifService::class.java)
        fun load(type: String, query: String, offset: Int?) = runBlocking {
            // Refresh with the given offset as key and a load size of 24; a null key asks for the
            // first page.
            GifPagingSource(service, "test-key", query, type)
                .load(PagingSource.LoadParams.Refresh(offset, 24, false)) as PagingSource.LoadResult.Page
        }
        val first = load("gifs", "football", null)
        // First page: 24 items, no previous key, and a next key of 24, which is the offset moved
        // on by the items loaded.
        assertEquals(listOf(24, null, 24), listOf(first.data.size, first.prevKey, first.nextKey))
        val last = load("gifs", "football", 24)
        // Offset 24 returns the remaining 6 of 30 results, and the null next key ends paging.
        assertEquals(6, last.data.size)
        assertNull(last.nextKey)
        // The type argument switches to stickers, which give 8 results for the same query.
        assertEquals(8, load("stickers", "football", null).data.size)
    }
}
