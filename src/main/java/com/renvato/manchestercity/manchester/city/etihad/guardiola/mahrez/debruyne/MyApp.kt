/*
 * Sets up remote configuration and an app-open ad manager when the process starts. It also keeps a
 * single native ad manager, reused for as long as the same activity keeps asking.
 */
package com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne

import android.app.Activity
import android.app.Application
import android.widget.LinearLayout
import app.config.AdConfigDefaults
import app.config.RemoteConfigHelper
import com.admob.MultipleAppOpenAdManager
import com.admob.NativeAdManager
import java.lang.ref.WeakReference

class MyApp : Application() {
    /**
     * Null only until onCreate runs, and made once per process.
     */
    var appOpenAdManager: MultipleAppOpenAdManager? = null

    override fun onCreate() {
        super.onCreate()
        // Remote config first: every AdConfigDefaults getter below answers from it.
        RemoteConfigHelper.init(this, AdConfigDefaults.getDefaults())
        appOpenAdManager = MultipleAppOpenAdManager(
            this,
            AdConfigDefaults.getOpenAdMaxId(),
            AdConfigDefaults.getOpenAdMediumId(),
            AdConfigDefaults.getOpenAdDefaultId()
        )
    }

    companion object {
        private var nativeAd: NativeAdManager? = null
        private var nativeAdActivity: WeakReference<Activity>? = null

        /**
         * One native ad per activity: the same activity gets the ad already loading for it.
         */
        fun getOrCreateNativeAd(activity: Activity, container: LinearLayout): NativeAdManager? {
            // Compares by identity, so a new activity, or one whose weak reference was cleared,
            // gets a new manager. For example, the sequence A, A, B, A creates three managers.
            if (nativeAdActivity?.get() !== activity) {
                nativeAd = NativeAdManager(
                    activity,
                    AdConfigDefaults.getNativeMaxId(),
                    AdConfigDefaults.getNativeMediumId(),
                    AdConfigDefaults.getNativeDefaultId(),
                    container
                ) {}
                nativeAdActivity = WeakReference(activity)
            }
            // Never null here, because the reference is only ever set together with a new manager.
            return nativeAd
        }
    }
}
