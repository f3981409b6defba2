/*
 * Loads a native ad by trying the max, medium and default IDs in turn, starting at construction,
 * and shows it in the given container using the secondaryLayoutId layout. Each loadAd call
 * registers lifecycle callbacks and builds a loader. The loader's forNativeAd handler stores the
 * ad and fills its view, and its listener places that view in the container once loading
 * completes. A failed load calls the loader for the next ID, and the default's failure ends the
 * chain with no retry. Clicks are passed on to the clicked callback.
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

class NativeAdPresenter(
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

    private fun loadAd(id: String, onFailed: () -> Unit) {
        activity.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        // Debuggable builds always use the fixed ID below in place of the passed one.
        val mId = when (isDebuggable()) {
            true -> "ca-app-pub-3940256099942544/2247696110"
            else -> id
        }
        val adLoader = AdLoader.Builder(activity, mId).apply {
            // This handler receives the ad itself; the listener below only reacts to load and
            // click events.
            forNativeAd { ad -> onNativeAdLoaded(ad) }
        }.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    AdLog.log("MyNativeAdNew native onAdFailedToLoad loadAdError:${loadAdError.message}")
                    // Continues with the next ID; which one comes next is set by the lambdas in
                    // loadMaxAd and loadMediumAd.
                    onFailed()
                }

                override fun onAdClicked() {
                    clicked()
                    AdLog.log("MyNativeAdNew native onAdClicked")
                }

                override fun onAdLoaded() {
                    attachAdView(container)
                }

                override fun onAdOpened() {
                    AdLog.log("MyNativeAdNew native onAdOpened")
                }
            }).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun onNativeAdLoaded(ad: NativeAd) {
        // If the activity is going away or being recreated, the new ad is destroyed and the
        // current ad and view are kept.
        if (activity.isDestroyed || activity.isFinishing
            || activity.isChangingConfigurations
        ) {
            ad.destroy()
            AdLog.log("destroy native ad")
            return
        }
        // The previous ad is destroyed before it is replaced, so only one ad is held at a time.
        if (nativeAd != null) {
            nativeAd?.destroy()
        }
        nativeAd = ad
        // Inflated with no parent, so attachAdView can add it to any container later.
        nativeAdView = activity.layoutInflater.inflate(R.layout.secondaryLayoutId, null)
                as NativeAdView
        populateAdView(nativeAd!!, nativeAdView!!)
    }

    private fun loadDefaultAd() {
        loadAd(nativeAdIdDefault) { }
    }

    private fun loadMaxAd() {
        loadAd(nativeAdIdMax) {
            loadMediumAd()
        }
    }

    private fun loadMediumAd() {
        loadAd(nativeAdIdMedium) {
            loadDefaultAd()
        }
    }

    private fun populateAdView(nativeAd: NativeAd, adView: NativeAdView) {
        adView.headlineView = adView.findViewById(R.id.adHeadline)
        (adView.headlineView as TextView).text = nativeAd.headline

        adView.callToActionView = adView.findViewById(R.id.adCallToAction)

        if (nativeAd.callToAction == null) {
            // INVISIBLE keeps the button's space, while a missing icon below uses GONE and frees
            // its space.
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as TextView).text = nativeAd.callToAction
        }

        adView.iconView = adView.findViewById(R.id.adIcon)

        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }

        // Called after the headline, call to action and icon views are assigned and filled.
        adView.setNativeAd(nativeAd)
    }

    fun attachAdView(mContainer: LinearLayout) {
        mContainer.removeAllViews()
        val adView: NativeAdView? = nativeAdView
        if (adView != null) {
            // A View can have only one parent, so it is removed from any earlier container before
            // it is added here.
            val parent = adView.parent
            if (parent != null) {
                ((adView.parent) as ViewGroup).removeView(adView)
            }
            mContainer.addView(adView)
        }
    }
}
