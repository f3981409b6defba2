package com.prisanex

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.resid.DrawableIds
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.StandInAds
import com.google.android.gms.ads.nativead.NativeAdView
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.BackendStandIn
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.R

/** Waits, running the main looper, until condition holds (network and database work is real). */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(20)
    }
}

@RunWith(RobolectricTestRunner::class)
class WallpaperModuleTest {
    private lateinit var activity: WallpaperMainActivity
    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    private val grid get() = activity.findViewById<RecyclerView>(R.id.recyclerView)!!

    @Before
    fun setUp() {
        BackendStandIn.start()
        StandInAds.reset()
    }

    /** Opens the module as the home menu's WALLPAPER tile does. */
    private fun openFromHomeMenu() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tiles = home.findViewById<RecyclerView>(R.id.categoryList)!!
        tiles.measure(0, 0)
        tiles.layout(0, 0, 1080, 4000)
        tiles.getChildAt(0).performClick()
        val intent: Intent = shadowOf(home).nextStartedActivity
        activity = Robolectric.buildActivity(WallpaperMainActivity::class.java, intent).setup().get()
    }

    private fun openGrid() {
        openFromHomeMenu()
        activity.findViewById<View>(R.id.openButton)!!.performClick()
        waitFor("the wallpapers") { nav.currentDestination?.id == R.id.homeFragment && (grid.adapter?.itemCount ?: 0) > 0 }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 20000)
    }

    private fun row(position: Int) = grid.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun homeMenuOpensTheHostWithToolbarBannerAndStartScreen() {
        openFromHomeMenu()
        assertEquals("city", activity.key)
        assertEquals(R.id.wallpaperMainFragment, nav.currentDestination?.id)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.toolbar)!!.visibility)
        assertTrue(activity.findViewById<android.view.ViewGroup>(R.id.layoutBottomBanner)!!.getChildAt(0) is AdView)
    }

    @Test
    fun classicGridShowsTheAdThenTheBackendWallpapersWithAdRows() {
        WallpaperMainActivity.adsDisplayed = false
        openGrid()
        assertTrue(WallpaperMainActivity.adsDisplayed)
        assertEquals(22, grid.adapter!!.itemCount)
        assertEquals(listOf(3, 16), (0 until 22).filter { grid.adapter!!.getItemViewType(it) == 1 })
        assertTrue((row(3) as android.view.ViewGroup).let { it.findViewById<android.widget.LinearLayout>(R.id.layoutNative)!!.getChildAt(0) is NativeAdView })
    }

    @Test
    fun heartsStoreAndRemoveClassicFavourites() {
        openGrid()
        val heart = { row(4).findViewById<ImageView>(R.id.favoriteButton)!! }
        heart().performClick()
        waitFor("the stored favourite") { shadowOf(heart().drawable).createdFromResId == DrawableIds.icFavoriteSelected }
        heart().performClick()
        waitFor("the removed favourite") { shadowOf(heart().drawable).createdFromResId == DrawableIds.icFavoriteUnselected }
    }

    @Test
    fun favouritesMenuOpensTheStoredFavourites() {
        openGrid()
        row(0).findViewById<ImageView>(R.id.favoriteButton)!!.performClick()
        row(5).findViewById<ImageView>(R.id.favoriteButton)!!.performClick()
        shadowOf(activity).clickMenuItem(R.id.favouritesMenuItem)
        waitFor("the favourites screen") { nav.currentDestination?.id == R.id.favouriteFragment }
        val list = activity.findViewById<RecyclerView>(R.id.favouriteList)!!
        waitFor("two favourites") { list.adapter?.itemCount == 2 }
    }

    @Test
    fun backOnARootScreenFinishesTheModule() {
        openGrid()
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
