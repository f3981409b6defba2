/*
 * Loads a native ad through a max, medium, default chain of IDs, fills an inflated primaryLayoutId
 * view with its headline, call to action and icon, and places that view in the given container.
 * Construction starts the chain. Each load attempt registers the helper's lifecycle callbacks, so
 * destroying an activity of the host's class runs release, which destroys the held ad. The
 * loader's forNativeAd callback stores the ad and builds its view, and the AdListener's onAdLoaded
 * moves that view into the container. A failure moves on to the next ID, and after the default
 * fails nothing more is tried.
 */
package com.admob

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdManager(
    private val activity: Activity,
    private val nativeAdIdMax: String,
    private val nativeAdIdMedium: String,
    private val nativeAdIdDefault: String,
    private val container: LinearLayout,
    private val clicked: () -> Unit,
) : AdActivityHelper(activity) {

    private var nativeAd: NativeAd? = null
    private var nativeAdView: NativeAdView? = null

    init {
        loadMaxAd()
    }

    override fun release() {
        nativeAd?.destroy()
    }

    private fun createBuilder(id: String): AdLoader.Builder {
        activity.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        // In a debuggable build the fixed ID below always replaces the given one.
        val mId = when (isDebuggable()) {
            true -> "ca-app-pub-3940256099942544/2247696110"
            else -> id
        }
        return AdLoader.Builder(activity, mId).apply {
            forNativeAd { ad -> onNativeAdLoaded(ad) }
        }
    }

    private fun onNativeAdLoaded(ad: NativeAd) {
        // An ad that arrives while the activity is finishing, destroyed or being recreated for a
        // configuration change is destroyed at once, and the earlier ad and view stay as they
        // were.
        if (activity.isDestroyed || activity.isFinishing
            || activity.isChangingConfigurations
        ) {
            ad.destroy()
            AdLog.log("destroy native ad")
            return
        }
        // The earlier ad is destroyed before it is replaced, so only one ad is held at a time.
        if (nativeAd != null) {
            nativeAd?.destroy()
        }
        nativeAd = ad
        // Inflated without a parent; attachAdView adds it to the container later.
        nativeAdView =
            activity.layoutInflater.inflate(R.layout.primaryLayoutId, null) as NativeAdView
        populateAdView(nativeAd!!, nativeAdView!!)
    }

    /**
     * The getter builds a new lambda on each access. Each call attaches a fresh listener whose
     * failure handler carries the chain on to the next ID.
     */
    private val loadAd: (builder: AdLoader.Builder, onFailed: () -> Unit) -> Unit
        get() = { builder: AdLoader.Builder, onFailed: () -> Unit ->
            val adLoader =
                builder
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            AdLog.log("MyNativeAdNew native onAdFailedToLoad loadAdError:" + loadAdError.message)
                            onFailed()
                        }

                        override fun onAdClicked() {
                            clicked()
                            AdLog.log("MyNativeAdNew native onAdClicked")
                        }

                        override fun onAdLoaded() {
                            // Replaces the container's content with the current ad view; if no
                            // view has been built yet, the container is only emptied.
                            attachAdView(container)
                        }

                        override fun onAdOpened() {
                            AdLog.log("MyNativeAdNew native onAdOpened")
                        }
                    }).build()
            adLoader.loadAd(AdRequest.Builder().build())
        }

    private fun loadDefaultAd() {
        // The empty failure handler ends the chain with nothing shown and no retry.
        loadAd(this.createBuilder(nativeAdIdDefault)) { }
    }

    private fun loadMaxAd() {
        loadAd(this.createBuilder(nativeAdIdMax)) {
            loadMediumAd()
        }
    }

    private fun loadMediumAd() {
        loadAd(this.createBuilder(nativeAdIdMedium)) {
            loadDefaultAd()
        }
    }

    private fun populateAdView(nativeAd: NativeAd, adView: NativeAdView) {
        adView.headlineView = adView.findViewById(R.id.adHeadline)
        adView.bodyView = adView.findViewById(R.id.adBody)
        adView.callToActionView = adView.findViewById(R.id.adCallToAction)
        adView.iconView =
            adView.findViewById(R.id.adIcon)
        (adView.headlineView as TextView).text = nativeAd.headline
        // Set the secondary view to be visible if a call to action is specified.
        if (nativeAd.callToAction == null) {
            // INVISIBLE keeps the button's space in the layout, while a missing icon below uses
            // GONE and collapses its space.
            adView.callToActionView?.visibility =
                View.INVISIBLE
        } else {
            adView.callToActionView?.visibility =
                View.VISIBLE
            (adView.callToActionView as TextView).text =
                nativeAd.callToAction
        }
        // Set the icon, make it visible if the ad has one.
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            )
            adView.iconView?.visibility = View.VISIBLE
        }
        // Called last, after every asset view has been assigned and filled.
        adView.setNativeAd(nativeAd)
    }

    fun attachAdView(mContainer: LinearLayout) {
        mContainer.removeAllViews()
        val adView: NativeAdView? = nativeAdView
        if (adView != null) {
            // The view is detached from any earlier parent before it is added, since a View can
            // belong to only one ViewGroup at a time; this lets a caller move it into another
            // container.
            val parent = adView.parent
            if (parent != null) {
                ((adView.parent) as ViewGroup).removeView(adView)
            }
            mContainer.addView(adView)
        }
    }
}
