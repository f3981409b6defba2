/*
 * Checks AppModuleAds, which supplies the wallpaper module's ads. It must survive travel as a
 * serialised intent extra and still implement both ad interfaces afterwards. It must also fill
 * banner and native slots and count interstitial requests.
 */
package com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne

import ads.ModuleAdsConfigure
import ads.ModuleIntersConfigure
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.StandInAds
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppModuleAdsTest {
    @Before
    fun setUp() = StandInAds.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun travelsAsTheModuleExtraAndServesBothInterfaces() {
        val intent = Intent().putExtra("moduleIntersConfigure", AppModuleAds())
        // Writing the intent into a Parcel and reading it back forces the extra to be serialised
        // and rebuilt, as happens when an activity is started.
        val parcel = android.os.Parcel.obtain()
        intent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val extra = Intent.CREATOR.createFromParcel(parcel).getSerializableExtra("moduleIntersConfigure")
        assertTrue(extra is ModuleAdsConfigure && extra is ModuleIntersConfigure)
    }

    @Test
    fun showsBannerNativeAndCountedInterstitialsOnTheModuleActivity() {
        val ads: ModuleAdsConfigure = AppModuleAds()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val banner = FrameLayout(activity)
        val native = LinearLayout(activity)
        ads.showBanner(activity, banner)
        ads.showNativeAd(activity, native)
        // The ad views appear only after the main looper runs.
        idle()
        assertTrue(banner.getChildAt(0) is AdView)
        assertTrue(native.getChildAt(0) is NativeAdView)

        var done = 0
        // Both interstitial requests run their callback, but only one of the two shows an ad.
        repeat(2) { ads.showInterstitial { done++ }; idle() }
        assertEquals(2, done)
        assertEquals(1, StandInAds.shownAds)
        // show with the activity displays another ad, bringing the count to 2.
        ads.show(activity) { done++ }
        idle()
        assertEquals(2, StandInAds.shownAds)
    }
}
