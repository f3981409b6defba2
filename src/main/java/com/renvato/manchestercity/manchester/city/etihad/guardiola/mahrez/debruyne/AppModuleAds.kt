/*
 * Implements both module ad interfaces by handing interstitial requests to the manager kept for
 * the calling activity. Banners and native ads are built fresh on every call. The activity-less
 * showInterstitial has no activity of its own, so it borrows the last activity that made any ad
 * call.
 */
package com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne

import ads.ModuleAdsConfigure
import ads.ModuleIntersConfigure
import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import app.config.AdConfigDefaults
import com.admob.InterstitialAdManager
import com.admob.NativeAdManager
import com.admob.NativeAdPresenter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The app's ads for its modules, over the com.admob managers and analytics. It holds no state of
 * its own, so it travels as a Serializable extra; the managers live in the companion, one
 * interstitial manager per activity, made (and so loading) on the activity's first ad call.
 */
class AppModuleAds : ModuleAdsConfigure, ModuleIntersConfigure {

    override fun showBanner(activity: Activity, container: ViewGroup) {
        // Called only for its side effects: the manager for this activity is made, and this
        // activity becomes the last one.
        interstitialFor(activity)
        val adView = AdView(activity)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(AdConfigDefaults.getBannerId())
        // Clears the container first, so calling again swaps in one new banner instead of stacking
        // them.
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    override fun loadBanner(activity: Activity, container: ViewGroup) = showBanner(activity, container)

    override fun showInterstitial(then: () -> Unit) {
        // With no recorded activity, or one already collected, then runs at once with no ad. For
        // example, before any ad call in the process, nothing is shown.
        val activity = lastActivity?.get()
        if (activity == null) then() else showInterstitial(activity, then)
    }

    /**
     * Each request passes the manager the interstitial frequency from AdConfigDefaults. show below
     * calls showIntersAd without a frequency.
     */
    override fun showInterstitial(activity: Activity, then: () -> Unit) =
        interstitialFor(activity).showInterstitial(AdConfigDefaults.getInterstitialFrequency(), then)

    override fun show(activity: Activity, then: () -> Unit) = interstitialFor(activity).showIntersAd(then)

    override fun showNativeAd(activity: Activity, container: LinearLayout) {
        interstitialFor(activity)
        NativeAdManager(
            activity, AdConfigDefaults.getNativeMaxId(), AdConfigDefaults.getNativeMediumId(),
            AdConfigDefaults.getNativeDefaultId(), container
        ) { sendEvent("city_native_clicked") }
    }

    override fun loadNativeAd(activity: Activity, container: LinearLayout) = showNativeAd(activity, container)

    override fun showNative(activity: Activity, container: LinearLayout) {
        interstitialFor(activity)
        NativeAdPresenter(
            activity, AdConfigDefaults.getNativeMaxId(), AdConfigDefaults.getNativeMediumId(),
            AdConfigDefaults.getNativeDefaultId(), container
        ) { sendEvent("city_native_clicked") }
    }

    override fun sendEvent(event: String) {
        Firebase.analytics.logEvent(event, null)
    }

    companion object {
        /**
         * Weak keys let a destroyed activity and its manager be dropped once the activity is
         * collected. Lookups go by activity identity.
         */
        private val interstitials = WeakHashMap<Activity, InterstitialAdManager>()
        private var lastActivity: WeakReference<Activity>? = null

        private fun interstitialFor(activity: Activity): InterstitialAdManager {
            lastActivity = WeakReference(activity)
            // getOrPut makes the manager only on the first request from an activity, and later
            // calls get the same one.
            return interstitials.getOrPut(activity) {
                InterstitialAdManager(
                    activity, AdConfigDefaults.getInterstitialMaxId(),
                    AdConfigDefaults.getInterstitialMediumId(), AdConfigDefaults.getInterstitialDefaultId()
                )
            }
        }
    }
}
