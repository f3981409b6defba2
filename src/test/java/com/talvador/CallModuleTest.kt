/*
 * Robolectric tests of the call module: each test starts with an empty ad record, then either
 * calls CallApiHolder's service directly or opens CallMainActivity as the home tile would and
 * drives its grid and navigation graph.
 */
package com.talvador

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callapi.CallApiHolder
import app.music.Status
import com.google.android.gms.ads.StandInAds
import com.google.android.gms.ads.nativead.NativeAdView
import com.prisanex.offline
import com.prisanex.tapHomeTile
import com.prisanex.layOut
import com.prisanex.waitFor
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.MainActivity
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.R
import com.talvador.activity.CallMainActivity
import kotlinx.coroutines.runBlocking
import m7.CallHomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import java.time.Duration

/** Named in the order they run: the refusal comes before any answer is cached. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class CallModuleTest {
    private lateinit var activity: CallMainActivity
    /**
     * Looked up on each use, since open() assigns a new activity and the controller belongs to it.
     */
    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    private val grid get() = activity.findViewById<RecyclerView>(R.id.rvCall)!!

    /**
     * Runs before every test, so one test's ad loads and shows are not counted in the next.
     */
    @Before
    fun setUp() {
        BackendStandIn.start()
        StandInAds.reset()
    }

    private fun open() {
        val intent: Intent = tapHomeTile(3)
        activity = Robolectric.buildActivity(CallMainActivity::class.java, intent).setup().get()
        // Each pass moves the main looper on 100 ms so posted loads and ad callbacks run; the grid
        // turning visible marks the themes as shown.
        waitFor("the themes") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            grid.visibility == View.VISIBLE
        }
        // Laying the grid out gives the positions read below their view holders, which are
        // otherwise null.
        layOut(grid)
    }

    @Test
    fun aRefusedRequestReportsAnError() {
        // The first call, made offline, gets 504; the same call online then gets 401, the refusal
        // the view model must report as an error.
        offline { CallApiHolder.init(RuntimeEnvironment.getApplication(), ""); assertEquals(504, runBlocking { CallApiHolder.getCallService().getCities() }.code()) }
        assertEquals(401, runBlocking { CallApiHolder.getCallService().getCities() }.code())
        CallApiHolder.init(RuntimeEnvironment.getApplication(), "")
        val model = CallHomeViewModel()
        // An empty forever observer makes calls active without a lifecycle owner, so updates that
        // need an active observer still arrive while waitFor polls.
        model.calls.observeForever {}
        model.setCategory("city")
        waitFor("the refusal") { model.calls.value?.status == Status.ERROR }
    }

    @Test
    fun homeMenuOpensTheGridWithCardsOfFakeCallersAndAdRows() {
        open()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar)!!.visibility)
        assertEquals(23, grid.adapter!!.itemCount)
        val spans = (grid.layoutManager as GridLayoutManager).spanSizeLookup
        // With 23 rows and two-span rows at 4, 11 and 18, cards fill 0 to 3, then six between each
        // wide row and four after the last: 20 cards and 3 wide rows.
        assertEquals(listOf(4, 11, 18), (0 until 23).filter { spans.getSpanSize(it) == 2 })
        val names = CallMainActivity.fakeCallers.map { it!!.name }
        assertTrue(grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvName)!!.text in names)
        // The grid's parent holds a second child whose first child is the native ad view, so the
        // ad sits beside the grid rather than in it.
        assertTrue(((grid.parent as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0) is NativeAdView)
    }

    @Test
    fun openingACardShowsTheThemeAsAnIncomingCallOnce() {
        open()
        // Position 5 is the first card after the wide row at 4.
        val card = grid.findViewHolderForAdapterPosition(5)!!.itemView
        card.performClick()
        card.performClick()
        waitFor("the call") { nav.currentDestination?.id == R.id.callDetailFragment && activity.findViewById<View>(R.id.tvStatus) != null }
        // Leaving out the graph's own entry, only the start screen and one call screen remain,
        // which shows the double tap navigated once.
        assertEquals(2, nav.currentBackStack.value.count { it.destination.id != R.id.call_nav })
        val status = activity.findViewById<TextView>(R.id.tvStatus)!!
        assertEquals(activity.getString(R.string.call_ringing), status.text)
        activity.findViewById<View>(R.id.acceptButton)!!.performClick()
        assertEquals(activity.getString(R.string.call_active), status.text)
        activity.findViewById<View>(R.id.declineButton)!!.performClick()
        // Idling lets work queued by the decline tap finish before the destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.callHomeFragment, nav.currentDestination?.id)
    }
}
