/*
 * Checks two rules that sit below the screens. The first is how the backend service reached
 * through BradaLiaHolder answers with and without its key and the network. The second is where
 * WallpaperMainAdapter puts its ad rows and how it maps taps back to wallpapers. fetch makes one
 * blocking call on the service as BradaLiaHolder was last initialised.
 */
package com.prisanex

import android.content.Intent
import android.net.ConnectivityManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bradalia.BradaLiaHolder
import app.music.Status
import app.viewmodel.WallpaperClassicViewModel
import app.wallpaper.ui.WallpaperMainAdapter
import com.prisanex.model.WallpaperModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class WallpaperRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun fetch() = runBlocking { BradaLiaHolder.getWallpaperService().getWallpapers() }

    @Test
    fun backendNeedsTheKeyCachesForAMinuteAndAnswersOfflineFromTheCache() {
        BackendStandIn.start()
        // With no network, an empty key and nothing cached yet, the call answers 504 without
        // reaching the backend.
        offline { BradaLiaHolder.init(app, ""); assertEquals(504, fetch().code()) }
        // Back online, the empty key is refused with 401, both directly and through the view
        // model, which reports ERROR.
        assertEquals(401, fetch().code())
        val refused = WallpaperClassicViewModel()
        refused.results.observeForever {}
        refused.fillAllWallpapers("city")
        waitFor("the refusal") { refused.results.value?.status == Status.ERROR }
        assertEquals(401, fetch().code())

        BradaLiaHolder.init(app, "test-key")
        val online = fetch()
        // The key travels as the apikey header, and the 60-second max-age lets the response be
        // cached.
        assertEquals("test-key", online.raw().networkResponse!!.request.header("apikey"))
        assertEquals("public, max-age=60", online.headers()["Cache-Control"])
        assertEquals(20, online.body()!!.size)

        // Removing the network and initialising again makes the same call come from the cache
        // alone: no network response, and the same 20 items.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        BradaLiaHolder.init(app, "test-key")
        val offline = fetch()
        assertNull(offline.raw().networkResponse)
        assertNotNull(offline.raw().cacheResponse)
        assertEquals(online.body(), offline.body())
    }

    @Test
    fun adRowsSitAtThreeSixteenAndTwentyNineOnlyWhereTheWallpapersReach() {
        val host = Robolectric.buildActivity(WallpaperMainActivity::class.java, Intent().putExtra("key", "city")).setup().get()
        val adapter = WallpaperMainAdapter(host)
        val parent = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        fun wallpapers(n: Int) = (0 until n).map { WallpaperModel("http://127.0.0.1/images/w$it.png") }

        adapter.setWallpapers(emptyList())
        assertEquals(0, adapter.itemCount)
        adapter.setWallpapers(wallpapers(3))
        // Three wallpapers gain one ad row (4 items) and thirty gain three (33), placed at
        // positions 3, 16 and 29.
        assertEquals(4, adapter.itemCount)
        adapter.setWallpapers(wallpapers(30))
        assertEquals(33, adapter.itemCount)

        var clicked: Pair<WallpaperModel, Int>? = null
        adapter.setOnItemClickListener { item, index -> clicked = item to index }
        // The holder is created with view type 0 and bound by hand to chosen adapter positions.
        val holder = adapter.onCreateViewHolder(parent, 0) as WallpaperMainAdapter.ItemViewHolder
        // Adapter position 4 comes after the ad row at 3, so the click reports wallpaper index 3.
        adapter.onBindViewHolder(holder, 4)
        holder.binding.itemContainer.performClick()
        assertEquals(wallpapers(30)[3] to 3, clicked)
        // Position 32 comes after all three ad rows, so it maps to 32 - 3 = 29, the last
        // wallpaper.
        adapter.onBindViewHolder(holder, 32)
        holder.binding.itemContainer.performClick()
        assertEquals(wallpapers(30)[29] to 29, clicked)
    }
}
