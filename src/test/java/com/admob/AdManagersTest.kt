/*
 * Drives the app-open, native and interstitial ad managers in a Robolectric activity. StandInAds
 * chooses which ad units fail and reports which units were requested and how many ads were shown.
 * Each manager tries its units in the order max, medium, default and moves to the next one on
 * failure. The tests idle the main looper so loads and callbacks can run, then check the request
 * order, shown counts and callbacks. The interstitial tests also check how the frequency argument
 * spaces out shows.
 */
package com.admob

import android.os.Looper
import android.widget.LinearLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.StandInAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.MainActivity
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.MyApp
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdManagersTest {
    /**
     * Built on first use. JUnit makes a new test instance for each method, so every test gets its
     * own MainActivity.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @Before
    fun setUp() = StandInAds.reset()

    /**
     * Runs every queued main-looper task; ad loads and their callbacks happen only at these
     * points.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The request log covers every manager, so the prefix keeps only one chain's units.
     */
    private fun requested(prefix: String) = StandInAds.requestedAdUnits.filter { it.startsWith(prefix) }

    private fun interstitials(): InterstitialAdManager =
        InterstitialAdManager(activity, "inters-max", "inters-medium", "inters-default").also { idle() }

    @Test
    fun appOpenChainFallsBackFromMaxToMediumToDefault() {
        StandInAds.failingAdUnits += listOf("open-max", "open-medium")
        val manager = MultipleAppOpenAdManager(RuntimeEnvironment.getApplication(), "open-max", "open-medium", "open-default")
        // With no ad yet the caller is told at once, and the chain starts.
        var closed = false
        manager.showAdWithCallback { closed = true }
        assertTrue(closed)
        idle()
        // Max and medium fail, so all three units are requested in order and the default unit
        // supplies the ad.
        assertEquals(listOf("open-max", "open-medium", "open-default"), requested("open"))
        assertTrue(manager.isAdAvailable())

        // The previous screen's late destruction keeps the next one as the ad's activity.
        val previous = Robolectric.buildActivity(MainActivity::class.java).setup()
        val next = Robolectric.buildActivity(MainActivity::class.java).setup()
        previous.destroy()
        // currentActivity is private and is read by reflection. Destroying an older screen must
        // neither replace nor clear it.
        assertSame(next.get(), MultipleAppOpenAdManager::class.java.getDeclaredField("currentActivity").apply { isAccessible = true }.get(manager))

        closed = false
        manager.showAdWithCallback { closed = true }
        idle()
        // With an ad loaded, the callback runs only during idle, after the ad has been shown.
        assertTrue(closed)
        assertEquals(1, StandInAds.shownAds)
    }

    @Test
    fun nativeChainFallsBackToDefaultAndFillsTheContainer() {
        StandInAds.failingAdUnits += listOf("native-max", "native-medium")
        val container = LinearLayout(activity)
        NativeAdManager(activity, "native-max", "native-medium", "native-default", container) {}
        idle()
        assertEquals(listOf("native-max", "native-medium", "native-default"), requested("native"))
        // The default unit's ad is placed in the container as a NativeAdView with its headline and
        // call-to-action views bound.
        val adView = container.getChildAt(0) as NativeAdView
        assertEquals("Sponsored", (adView.headlineView as android.widget.TextView).text)
        assertEquals(R.id.adCallToAction, adView.callToActionView!!.id)
    }

    @Test
    fun nativePresenterInflatesTheSecondaryLayout() {
        val container = LinearLayout(activity)
        NativeAdPresenter(activity, "native-max", "native-medium", "native-default", container) {}
        idle()
        // No unit fails here, so the chain stops at the first unit.
        assertEquals(listOf("native-max"), requested("native"))
        assertTrue((container.getChildAt(0) as NativeAdView).nativeAd != null)
    }

    @Test
    fun interstitialFrequencyZeroNeverShows() {
        val manager = interstitials()
        // A frequency of 0 never shows an ad, however often it is called.
        repeat(3) { manager.showInterstitial(0) {} }
        idle()
        assertEquals(0, StandInAds.shownAds)
    }

    @Test
    fun interstitialWithoutFrequencyShowsWheneverReady() {
        val manager = interstitials()
        var done = 0
        manager.showInterstitial(null) { done++ }
        idle()
        manager.showInterstitial(null) { done++ }
        idle()
        assertEquals(2, StandInAds.shownAds)
        assertEquals(2, done)

        // A request after the dismissal and before the reload does not show the used ad again.
        manager.showInterstitial(null) { done++ }
        // runOneTask runs only the next main-looper task, so the following call arrives before the
        // reload. The shown count rises by one while both callbacks still run, which takes done to
        // 4.
        shadowOf(Looper.getMainLooper()).runOneTask()
        manager.showInterstitial(null) { done++ }
        idle()
        assertEquals(3, StandInAds.shownAds)
        assertEquals(4, done)

        // An ad that fails to show still lets the caller go on.
        var failed = false
        // showIntersAd must have set the fullScreenContentCallback before it returns. The test
        // reads the private interstitialAd field by reflection and reports a show failure through
        // that callback.
        manager.showIntersAd { failed = true }
        (InterstitialAdManager::class.java.getDeclaredField("interstitialAd").apply { isAccessible = true }.get(manager) as InterstitialAd)
            .fullScreenContentCallback!!.onAdFailedToShowFullScreenContent(AdError(0, "not shown", "test"))
        assertTrue(failed)
    }

    @Test
    fun interstitialFrequencyThreeShowsOnTheSecondAndFifthCalls() {
        val manager = interstitials()
        // The shown counts after each of five calls are 0, 1, 1, 1, 2, so an ad shows on the
        // second call and then on every third call after it.
        val shownAfter = (1..5).map { manager.showInterstitial(3) {}; idle(); StandInAds.shownAds }
        assertEquals(listOf(0, 1, 1, 1, 2), shownAfter)
    }

    @Test
    fun interstitialChainFailureEndsTheRequestAndReloads() {
        StandInAds.failingAdUnits += listOf("inters-max", "inters-medium", "inters-default")
        val manager = interstitials()
        var done = false
        manager.showIntersAd { done = true }
        idle()
        assertTrue(done)
        assertEquals(0, StandInAds.shownAds)
        // Every unit fails, so the chain runs twice in full: once when the manager is built and
        // once more after showIntersAd. No ad is shown, but the callback is still called.
        assertEquals(List(2) { listOf("inters-max", "inters-medium", "inters-default") }.flatten(), requested("inters"))
    }

    @Test
    fun loadIntersAdWaitsForTheLoad() {
        var loaded = false
        val manager = InterstitialAdManager(activity, "inters-max", "inters-medium", "inters-default")
        // loadIntersAd does not call back from inside the call; the callback comes only once idle
        // lets the load finish.
        manager.loadIntersAd { loaded = true }
        assertFalse(loaded)
        idle()
        assertTrue(loaded)
    }

    @Test
    fun sameActivityGetsTheSameNativeAd() {
        val container = LinearLayout(activity)
        val first = MyApp.getOrCreateNativeAd(activity, container)
        // === checks identity: a second call for the same activity returns the cached ad object
        // itself.
        assertTrue(first === MyApp.getOrCreateNativeAd(activity, container))
    }
}
