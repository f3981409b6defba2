/*
 * Tests the Pixabay wallpaper module in image, search and video modes, plus PixabayPagingSource
 * and CategoriesViewModel on their own. launch builds a home MainActivity, lets
 * WallpaperMainActivity.launch start its intent from there, and builds the module activity from
 * that intent, so every test goes through the extras the public call puts in. UI tests poll with
 * waitFor and lay the list out before reading view holders. They check destinations, toolbar
 * titles, favourite hearts, interstitial gating and content resolver inserts. The nav and list
 * getters read the current activity each time.
 */
package com.prisanex

import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import app.bradalia.PixabayApiHolder
import app.resid.DrawableIds
import app.wallpaper.PixabayPagingSource
import categories.CategoriesViewModel
import com.google.android.gms.ads.StandInAds
import com.prisanex.model.PixabayContent
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.AppModuleAds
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class PixabayModuleTest {
    private lateinit var activity: WallpaperMainActivity
    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    private val list get() = activity.findViewById<RecyclerView>(R.id.recyclerView)!!

    @Before
    fun setUp() {
        BackendStandIn.start()
        StandInAds.reset()
    }

    /** Opens the module through its public call, as the home menu does, in the given mode. */
    private fun launch(images: Boolean, query: String?, videos: Boolean) {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The mode flags and query are what each test varies; the remaining arguments are the same
        // in every test.
        WallpaperMainActivity.launch(home, images, query, videos, "city", "test-key", AppModuleAds())
        val intent = shadowOf(home).nextStartedActivity
        activity = Robolectric.buildActivity(WallpaperMainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }


    private fun waitForItems(count: Int) = waitFor("$count items") {
        // Looks the list up again on each poll and treats a missing view as not ready, then lays
        // it out so counts and view holders are current.
        activity.findViewById<RecyclerView>(R.id.recyclerView)?.let { layOut(it); it.adapter?.itemCount == count } == true
    }

    private fun openCategory(name: String) {
        activity.findViewById<View>(R.id.openButton)!!.performClick()
        // Waits until the home fragment shows category rows before laying them out.
        waitFor("the categories") { nav.currentDestination?.id == R.id.pixabayHomeFragment && (list.adapter?.itemCount ?: 0) > 0 }
        // Only laid-out children are searched for a title equal to name, and first throws if none
        // matches.
        layOut(list)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.title)!!.text == name }.performClick()
    }

    @Test
    fun imageModeOpensACategoryAndPagesThroughIt() {
        launch(images = true, query = null, videos = false)
        openCategory("Sports")
        waitFor("the list") { nav.currentDestination?.id == R.id.pixabayResultsFragment }
        assertEquals("Sports", activity.supportActionBar!!.title)
        // 22 is both sports pages, 18 plus 4, so the list must have paged past the first page.
        waitForItems(22)
    }

    @Test
    fun searchModeOpensTheListAtOnceAndLeavingItFinishes() {
        launch(images = true, query = "manchester", videos = false)
        waitFor("the list") { nav.currentDestination?.id == R.id.pixabayResultsFragment }
        // A query skips the category screen, and the results open at once under the default title.
        assertEquals(activity.getString(R.string.defaultCategoryTitle), activity.supportActionBar!!.title)
        waitForItems(4)
        // Back from these results finishes the activity instead of showing a category screen.
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun listTapsOpenTheDetailAndHeartsKeepPixabayFavourites() {
        launch(images = true, query = "manchester", videos = false)
        waitForItems(4)
        // A lambda, so the heart is fetched again from whatever view holder row 1 has after each
        // layout.
        val heart = { list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.favoriteButton)!! }
        heart().performClick()
        waitFor("the favourite") { layOut(list); shadowOf(heart().drawable).createdFromResId == DrawableIds.icFavoriteSelected }

        shadowOf(activity).clickMenuItem(R.id.favM)
        waitFor("the favourites") { nav.currentDestination?.id == R.id.favouriteFragment }
        val favourites = activity.findViewById<RecyclerView>(R.id.favouriteList)!!
        waitFor("one favourite") { favourites.adapter?.itemCount == 1 }
        @Suppress("DEPRECATION") activity.onBackPressed()

        waitForItems(4)
        heart().performClick()
        waitFor("the removed favourite") { layOut(list); shadowOf(heart().drawable).createdFromResId == DrawableIds.icFavoriteUnselected }

        // Leaving the list while the interstitial shows keeps the screen left to. Taps the frequency
        // lets through open the detail at once.
        for (tap in 1..3) {
            list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            // If the destination is still the results screen, this tap showed the interstitial
            // instead of opening the detail, and the loop stops there.
            if (nav.currentDestination?.id == R.id.pixabayResultsFragment) break
            @Suppress("DEPRECATION") activity.onBackPressed()
            waitForItems(4)
        }
        assertEquals(R.id.pixabayResultsFragment, nav.currentDestination?.id)
        // Leaving for the favourites while the interstitial is up must still reach the favourites
        // screen.
        shadowOf(activity).clickMenuItem(R.id.favM)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.favouriteFragment, nav.currentDestination?.id)
        @Suppress("DEPRECATION") activity.onBackPressed()
        waitForItems(4)

        // This tap must open the detail directly.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor("the detail") { nav.currentDestination?.id == R.id.fullScreenFragment && activity.findViewById<View>(R.id.btnSave) != null }
        activity.findViewById<View>(R.id.btnSave)!!.performClick()
        waitFor("the saved image") { shadowOf(activity.contentResolver).insertStatements.isNotEmpty() }
        val saved = shadowOf(activity.contentResolver).insertStatements.last().contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME)
        // Saving from the detail of the row at position 2 inserts an image named pixabay-15.png.
        assertEquals("pixabay-15.png", saved)
    }

    @Test
    fun videoModeShowsTheCategoriesWhereATapOnlyShowsTheInterstitial() {
        launch(images = false, query = null, videos = true)
        openCategory("Sports")
        shadowOf(Looper.getMainLooper()).idle()
        // In video mode, tapping a category leaves the destination on the category screen, and the
        // only effect is an ad request.
        assertEquals(R.id.pixabayHomeFragment, nav.currentDestination?.id)
        assertTrue(StandInAds.requestedAdUnits.isNotEmpty())
    }

    /**
     * Loads one page of 18 with the page number as key; a null key asks for the first page.
     */
    private fun page(query: String?, category: String?, page: Int?): PagingSource.LoadResult.Page<Int, PixabayContent> = runBlocking {
        PixabayPagingSource("test-key", query, category)
            .load(PagingSource.LoadParams.Refresh(page, 18, false)) as PagingSource.LoadResult.Page
    }

    @Test
    fun pagingKeysEndOnAnEmptyPageAndTheCategoryDecides() {
        // The holder is initialised inside offline before any page is loaded.
        offline { PixabayApiHolder.init(RuntimeEnvironment.getApplication()) }
        val first = page(null, "sports", null)
        assertEquals(18, first.data.size)
        assertNull(first.prevKey)
        // Keys are page numbers. Page 1 has 18 items and next key 2, page 2 has 4 items with keys
        // 1 and 3, and page 3's null next key ends paging.
        assertEquals(2, first.nextKey)
        val second = page(null, "sports", 2)
        assertEquals(listOf(4, 1, 3), listOf(second.data.size, second.prevKey, second.nextKey))
        assertNull(page(null, "sports", 3).nextKey)
        assertEquals(4, page("manchester", null, null).data.size)
        // With both the query and the places category, the results differ from the query alone: 5
        // items, all with city in the name, against 4.
        assertTrue(page("manchester", "places", null).data.all { it.name.contains("city") })
        assertEquals(5, page("manchester", "places", null).data.size)
    }

    @Test
    fun categoriesShipWithTheApp() {
        val categories = CategoriesViewModel(RuntimeEnvironment.getApplication()).categories.value!!
        // The six category keys, in this order, come with the app without any network call, and
        // the first has the display name Sports.
        assertEquals(listOf("sports", "backgrounds", "nature", "places", "buildings", "people"), categories.map { it.key })
        assertEquals("Sports", categories.first().name)
    }
}
