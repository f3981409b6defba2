/*
 * Robolectric tests of the charging module: each builds ChargeMainActivity either from the intent
 * ChargeMainActivity.start sends from the home screen or from the home tile's intent, then checks
 * its progress bar, list and back stack.
 */
package com.zenvafen

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.StandInAds
import com.prisanex.tapHomeTile
import com.prisanex.layOut
import com.prisanex.waitFor
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.AppModuleAds
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.MainActivity
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** Named in the order they run: the refusal comes before any answer is cached. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ChargeModuleTest {
    private lateinit var activity: ChargeMainActivity
    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    private val list get() = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
    private val progress get() = activity.findViewById<View>(R.id.progressBar)!!

    @Before
    fun setUp() {
        BackendStandIn.start()
        StandInAds.reset()
    }

    private fun start(key: String?, apiKey: String) {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ChargeMainActivity.start(home, key ?: "", apiKey, AppModuleAds())
        // Robolectric only records the started intent on the home activity's shadow, so the test
        // builds the charging screen from it itself.
        val intent: Intent = shadowOf(home).nextStartedActivity
        // With key null, start gets an empty string and the extra is then removed, so the screen
        // sees no key at all rather than an empty one.
        if (key == null) intent.removeExtra("key")
        activity = Robolectric.buildActivity(ChargeMainActivity::class.java, intent).setup().get()
    }

    @Test
    fun aRefusedRequestHidesTheProgressAndShowsNothing() {
        start("city", "")
        // Right after setup the request is still pending, so the bar shows; it must hide once the
        // refusal arrives, leaving the list empty.
        assertEquals(View.VISIBLE, progress.visibility)
        waitFor("the refusal") { progress.visibility == View.GONE }
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun homeMenuOpensTheModulesChargingScreensAndATapShowsOneOnce() {
        activity = Robolectric.buildActivity(ChargeMainActivity::class.java, tapHomeTile(4)).setup().get()
        waitFor("the screens") { list.adapter?.itemCount == 6 }
        layOut(list, 4000)
        val item = list.findViewHolderForAdapterPosition(2)!!.itemView
        item.performClick()
        item.performClick()
        waitFor("the detail") { activity.findViewById<TextView>(R.id.chargeName) != null }
        assertEquals("Etihad glow", activity.findViewById<TextView>(R.id.chargeName)!!.text)
        // Counting entries other than the graph's own, two means the double tap opened the detail
        // once.
        assertEquals(2, nav.currentBackStack.value.count { it.destination.id != R.id.charge_nav })
    }

    @Test
    fun withoutAQueryNothingIsAskedFor() {
        // An API key but no query: the bar must stay hidden and the list empty, since nothing is
        // requested.
        start(null, "test-key")
        waitFor("the list") { list.adapter != null }
        assertEquals(View.GONE, progress.visibility)
        assertEquals(0, list.adapter!!.itemCount)
    }
}
