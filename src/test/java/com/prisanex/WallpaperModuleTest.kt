/*
 * Drives the wallpaper module end to end under Robolectric. Each test enters WallpaperMainActivity
 * with the intent that the home menu's first tile starts, then moves through the module's
 * navigation graph: start screen, grid, favourites and detail. The top-level helpers are shared
 * with the other tests in this package. waitFor runs the main looper while real network and
 * database work finishes, layOut makes a list bind the rows a test reaches, offline removes the
 * network for one block, and tapHomeTile captures the launch intent. setUp resets the backend and
 * the ads before every test, and each test then opens the module before reading activity, nav or
 * grid.
 */
package com.prisanex

import android.app.WallpaperManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.resid.DrawableIds
import app.wallpaper.ui.WallpaperAdapter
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import standin.BackendStandIn
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.R

/** Waits, running the main looper, until condition holds (network and database work is real). */
fun waitFor(what: String, condition: () -> Boolean) {
    // The ten-second limit is wall-clock time, not looper time, because the awaited work runs on
    // real threads that idling does not advance.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Idling first runs any result the background work has posted to the main thread, so the
        // condition can see it in the same pass.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        // A condition that holds on the first pass returns with no sleep; otherwise the 20 ms
        // pause gives the background threads time without spinning.
        Thread.sleep(20)
    }
}

/** Lays a list out 1080 pixels wide and height tall, so that every row it shows is bound. */
fun layOut(view: View, height: Int = 20000) {
    // Both specs are EXACTLY, so the list takes 1080 by height pixels whatever its content. The
    // 20000 default is tall enough to lay out a 22-row grid to its last row, which
    // findViewHolderForAdapterPosition needs before it returns a holder.
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, height)
}

/** Runs block with no active network, then gives the network back. */
fun offline(block: () -> Unit) {
    val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val connectivity = shadowOf(manager)
    // The current info is kept, even when null, so the finally block puts back exactly what was
    // there.
    val connected = manager.activeNetworkInfo
    connectivity.setActiveNetworkInfo(null)
    // The network comes back even when block throws, so a failing assertion inside does not leave
    // later code offline.
    try { block() } finally { connectivity.setActiveNetworkInfo(connected) }
}

/** Taps the home menu's tile at index as a user would, and gives the intent it starts. */
fun tapHomeTile(index: Int): Intent {
    val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val tiles = home.findViewById<RecyclerView>(R.id.categoryList)!!
    // measure(0, 0) is UNSPECIFIED in both directions, and the 4000-pixel layout then gives every
    // tile a child view. On this freshly built screen, child index therefore matches adapter
    // position.
    tiles.measure(0, 0)
    tiles.layout(0, 0, 1080, 4000)
    tiles.getChildAt(index).performClick()
    return shadowOf(home).nextStartedActivity
}

@RunWith(RobolectricTestRunner::class)
class WallpaperModuleTest {
    /**
     * Set by openFromHomeMenu, which every test calls directly or through openGrid or openDetail
     * before touching it.
     */
    private lateinit var activity: WallpaperMainActivity
    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    /**
     * Read afresh on each use because navigating away and back builds a new grid view; the !!
     * throws when the grid screen is not the one shown.
     */
    private val grid get() = activity.findViewById<RecyclerView>(R.id.recyclerView)!!

    @Before
    fun setUp() {
        BackendStandIn.start()
        StandInAds.reset()
    }

    /** Opens the module as the home menu's WALLPAPER tile does. */
    private fun openFromHomeMenu() {
        // Building the module from the tapped tile's intent gives it the same extras, such as key,
        // that a real tap passes.
        val intent: Intent = tapHomeTile(0)
        activity = Robolectric.buildActivity(WallpaperMainActivity::class.java, intent).setup().get()
    }

    private fun openGrid() {
        openFromHomeMenu()
        // openButton leads from the start screen to the grid. The wait needs both the destination
        // and a filled adapter, because the wallpapers arrive from the backend after navigation.
        activity.findViewById<View>(R.id.openButton)!!.performClick()
        waitFor("the wallpapers") { nav.currentDestination?.id == R.id.homeFragment && (grid.adapter?.itemCount ?: 0) > 0 }
        // Laying out after the data is in binds every row, so row() can reach any position up to
        // 21.
        layOut(grid)
    }

    /**
     * Throws when the row at position has no bound view, so callers lay the grid out first.
     */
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
        // adsDisplayed is static and outlives a test, so it is cleared first; the later assertion
        // then proves this run set it.
        WallpaperMainActivity.adsDisplayed = false
        openGrid()
        assertTrue(WallpaperMainActivity.adsDisplayed)
        // The backend's 20 wallpapers plus two ad rows give 22 items.
        assertEquals(22, grid.adapter!!.itemCount)
        // View type 1 marks ad rows. With 20 wallpapers only slots 3 and 16 fall inside the list;
        // the third slot, at 29, lies past its end.
        assertEquals(listOf(3, 16), (0 until 22).filter { grid.adapter!!.getItemViewType(it) == 1 })
        assertTrue((row(3) as android.view.ViewGroup).let { it.findViewById<android.widget.LinearLayout>(R.id.layoutNative)!!.getChildAt(0) is NativeAdView })
    }

    @Test
    fun heartsStoreAndRemoveClassicFavourites() {
        openGrid()
        // Looked up again on each call rather than held, so every check reads the heart the row
        // shows at that moment.
        val heart = { row(4).findViewById<ImageView>(R.id.favoriteButton)!! }
        heart().performClick()
        // Position 4 is the first wallpaper after the ad row at 3. Storing finishes off the main
        // thread, so the icon change is awaited and compared by the drawable resource it came
        // from.
        waitFor("the stored favourite") { shadowOf(heart().drawable).createdFromResId == DrawableIds.icFavoriteSelected }
        heart().performClick()
        waitFor("the removed favourite") { shadowOf(heart().drawable).createdFromResId == DrawableIds.icFavoriteUnselected }
    }

    @Test
    fun favouritesMenuOpensTheStoredFavourites() {
        openGrid()
        // Rows 0 and 5 are wallpapers on either side of the ad row at 3. The taps are not awaited
        // one by one; the wait for two favourites below covers both.
        row(0).findViewById<ImageView>(R.id.favoriteButton)!!.performClick()
        row(5).findViewById<ImageView>(R.id.favoriteButton)!!.performClick()
        shadowOf(activity).clickMenuItem(R.id.favouritesMenuItem)
        waitFor("the favourites screen") { nav.currentDestination?.id == R.id.favouriteFragment }
        val list = activity.findViewById<RecyclerView>(R.id.favouriteList)!!
        waitFor("two favourites") { list.adapter?.itemCount == 2 }

        // Removing the first moves the second up without binding it again; a tap still opens it.
        layOut(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.favoriteButton)!!.performClick()
        waitFor("one favourite") { list.adapter?.itemCount == 1 }
        layOut(list)
        (list.findViewHolderForAdapterPosition(0) as WallpaperAdapter.WallpaperViewHolder).root.performClick()
        waitFor("the favourite's detail") { nav.currentDestination?.id == R.id.fullScreenFragment && activity.findViewById<View>(R.id.ivWallpaper) != null }
    }

    /** Opens the module's grid and taps the wallpaper at position into the detail screen. */
    private fun openDetail(position: Int): View {
        openGrid()
        return tapWallpaper(position)
    }

    /** Taps the wallpaper at grid position in the grid shown, past the interstitial, into the detail. */
    private fun tapWallpaper(position: Int): View {
        row(position).performClick()
        // The detail counts as shown only once the destination is the full-screen one and its
        // ImageView exists, not merely when navigation starts.
        waitFor("the detail screen") { nav.currentDestination?.id == R.id.fullScreenFragment && activity.findViewById<View>(R.id.ivWallpaper) != null }
        return activity.findViewById(R.id.layoutFunc)!!
    }

    private fun click(id: Int) = activity.findViewById<View>(id)!!.performClick()

    /** The name of the image the Save action put into the gallery last. */
    private fun savedName(): String? {
        // insertStatements records every insert on this resolver in order, so the last one comes
        // from the latest Save.
        val inserts = shadowOf(activity.contentResolver).insertStatements
        return inserts.lastOrNull()?.contentValues?.getAsString(MediaStore.Images.Media.DISPLAY_NAME)
    }

    private fun saveShown(): String? {
        // The count taken before the tap lets the wait tell a new insert from earlier ones in the
        // same test.
        val before = shadowOf(activity.contentResolver).insertStatements.size
        click(R.id.btnSave)
        waitFor("the saved image") { shadowOf(activity.contentResolver).insertStatements.size > before }
        return savedName()
    }

    @Test
    fun detailShowsTheTappedWallpaperMovesThroughTheListAndHidesTheToolbar() {
        // Grid position 4 holds the fourth wallpaper, since the ad row at 3 comes before it, so
        // its saved name is city-4.png.
        openDetail(4)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbar)!!.visibility)
        assertTrue(activity.findViewById<android.widget.LinearLayout>(R.id.layoutNative)!!.getChildAt(0) is NativeAdView)
        assertEquals("city-4.png", saveShown())
        // Next moves from city-4 to city-5; two Previous taps then go back past city-4 to city-3.
        click(R.id.btnNext)
        assertEquals("city-5.png", saveShown())
        click(R.id.btnPrevious)
        click(R.id.btnPrevious)
        assertEquals("city-3.png", saveShown())
        val image = activity.findViewById<ImageView>(R.id.ivWallpaper)!!
        // The image starts as CENTER_CROP, and btnScale switches it to CENTER_INSIDE.
        assertEquals(ImageView.ScaleType.CENTER_CROP, image.scaleType)
        click(R.id.btnScale)
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, image.scaleType)
    }

    @Test
    fun detailSavesIntoTheGalleryAndSaysSo() {
        openDetail(0)
        // Position 0 holds the first wallpaper, city-1.png. The toast is awaited on its own after
        // the insert.
        assertEquals("city-1.png", saveShown())
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.download_complete) }
    }

    @Test
    fun setAsWallpaperAppliesTheDownloadToEachChosenScreen() {
        openDetail(0)
        val manager = shadowOf(WallpaperManager.getInstance(activity))
        // Choice 0 sets the home screen, 1 the lock screen and 2 both, as the three waits show.
        chooseWallpaperTarget(0)
        waitFor("the home screen") { manager.getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
        chooseWallpaperTarget(1)
        waitFor("the lock screen") { manager.getBitmap(WallpaperManager.FLAG_LOCK) != null }
        // Separate choices leave separate bitmap objects, whereas choice 2 below gives both flags
        // the same instance.
        assertTrue(manager.getBitmap(WallpaperManager.FLAG_SYSTEM) !== manager.getBitmap(WallpaperManager.FLAG_LOCK))
        chooseWallpaperTarget(2)
        waitFor("both screens") { manager.getBitmap(WallpaperManager.FLAG_SYSTEM) === manager.getBitmap(WallpaperManager.FLAG_LOCK) }
        assertEquals(activity.getString(R.string.wallpaper_set_success), ShadowToast.getTextOfLatestToast())
    }

    private fun chooseWallpaperTarget(choice: Int) {
        // Clearing the recorded dialogs makes getLatestDialog return only the one this click
        // opens, not one left over from an earlier choice.
        ShadowDialog.reset()
        click(R.id.btnSetWallpaper)
        waitFor("the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, choice, choice.toLong())
    }

    private fun swipe(fromX: Float, toX: Float) {
        val image = activity.findViewById<View>(R.id.ivWallpaper)!!
        // All three events share one down time, are spaced 20 ms apart and keep y at 300, so the
        // image sees a single horizontal drag from fromX to toX.
        val start = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to (fromX + toX) / 2, MotionEvent.ACTION_UP to toX)
            .forEachIndexed { i, (action, x) -> image.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 20L, action, x, 300f, 0)) }
    }

    @Test
    fun swipesMoveThroughTheListAndStopAtItsEnds() {
        openDetail(0)
        // A rightward drag on the first wallpaper leaves it shown, so Save still gives city-1.png;
        // the leftward drag then moves on to city-2.
        swipe(100f, 600f)
        assertEquals("city-1.png", saveShown())
        swipe(600f, 100f)
        assertEquals("city-2.png", saveShown())
        val gridShown = { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 22 }
        nav.popBackStack()
        waitFor("the grid") { gridShown() }
        // The trip out to favourites and back checks that the grid returns with all 22 rows each
        // time.
        shadowOf(activity).clickMenuItem(R.id.favouritesMenuItem)
        waitFor("the favourites screen") { nav.currentDestination?.id == R.id.favouriteFragment }
        nav.popBackStack()
        waitFor("the grid again") { gridShown() }
        // The grid view is new after the return, so it is laid out again before row 21 is tapped.
        layOut(grid)
        // Position 21 is the last row and holds the twentieth wallpaper. A leftward swipe and a
        // Next tap both leave it shown, so Save gives city-20.png.
        tapWallpaper(21)
        swipe(600f, 100f)
        click(R.id.btnNext)
        assertEquals("city-20.png", saveShown())
    }

    @Test
    fun failedImagesAndDownloadsHideTheActionsAndSaySo() {
        openDetail(0)
        // Replaces the shown list with a single image address that cannot be fetched, shown at
        // position 0.
        nav.navigate(R.id.fullScreenFragment, bundleOf("position" to 0, "curUrlList" to arrayListOf("http://127.0.0.1:1/missing.png")))
        waitFor("the hidden actions") { activity.findViewById<View>(R.id.layoutFunc)?.visibility == View.GONE }
        // performClick works on the hidden buttons, so the set-wallpaper and share failure paths
        // can still be driven.
        chooseWallpaperTarget(2)
        waitFor("the failure") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.set_wallpaper_failed) }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar)!!.visibility)
        click(R.id.btnShare)
        waitFor("the share failure") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.share_failed) }
    }

    @Test
    fun belowAndroidQSavingAsksForStorageAndWarnsWhenRefused() {
        openDetail(0)
        val sdk = Build.VERSION.SDK_INT
        // Forcing the SDK level to P, the level before Q, sends Save down the storage-permission
        // path. The finally block restores the real level even if the wait times out.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            click(R.id.btnSave)
            waitFor("the request") { shadowOf(activity).lastRequestedPermission != null }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // Answering the recorded request with PERMISSION_DENIED must raise the warning toast.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor("the warning") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.permission_denied) }
    }

    @Test
    fun shareOffersTheDownloadedImageToOtherApps() {
        openDetail(0)
        click(R.id.btnShare)
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below can still
        // take it.
        waitFor("the chooser") { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        // The chooser carries the SEND intent in EXTRA_INTENT, and EXTRA_STREAM on that intent
        // holds the image.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun editOpensTheEditorOnTheShownImage() {
        openDetail(0)
        click(R.id.btnEdit)
        waitFor("the editor") { shadowOf(activity).peekNextStartedActivity() != null }
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals("com.burhanrashid52.photoediting.EditImageActivity", edit.component!!.className)
        // curUrl must point at the first wallpaper's image path.
        assertTrue(edit.getStringExtra("curUrl")!!.endsWith("/images/city-1.png"))
    }

    @Test
    fun backOnARootScreenFinishesTheModule() {
        openGrid()
        // onBackPressed is deprecated but still drives back handling here; on the grid, back
        // finishes the activity.
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
