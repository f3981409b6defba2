/*
 * Loads one interstitial ad at a time by trying three ad unit IDs in order, and shows it on
 * request, optionally only on every Nth request. Construction starts the chain at once: a failed
 * load falls through from max to medium to default, and only the default's failure sets
 * loadFailed. loadIntersAd waits for the chain through the single pending onLoaded slot.
 * showInterstitial uses up the ready ad and restarts the chain after the ad is dismissed or fails
 * to show. Every path through showInterstitial ends by calling intersFinished, either at once or
 * after the ad closes.
 */
package com.admob

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialAdManager(
    private val activity: Activity,
    private val intersIdMax: String,
    private val intersIdMedium: String,
    private val intersIdDefault: String,
) : AdActivityHelper(activity) {

    /**
     * Set by a successful load, and cleared when the ad is dismissed, fails to show, or release
     * runs.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * True only after all three IDs failed; the next showInterstitial clears it and restarts from
     * the max ID.
     */
    private var loadFailed = false
    private var intersCount = 1
    /**
     * Told once, when a load in the chain succeeds.
     */
    private var onLoaded: (() -> Unit)? = null

    init {
        loadMaxAd()
    }

    override fun release() {
        interstitialAd = null
        super.release()
    }

    private fun loadAd(id: String, onFailed: () -> Unit) {
        // A debuggable build always loads the fixed ID below instead of the one passed in.
        val mId = when (isDebuggable()) {
            true -> "ca-app-pub-3940256099942544/1033173712"
            else -> id
        }
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(activity, mId, adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    AdLog.log("loadIntersAd onAdLoaded")
                    interstitialAd = ad
                    // The pending callback runs once and is then cleared, so a later reload does
                    // not call it again.
                    onLoaded?.invoke()
                    onLoaded = null
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AdLog.log(
                        "loadIntersAd domain: ${adError.domain}, code: ${adError.code}, " +
                                "message: ${adError.message}"
                    )
                    onFailed()
                }
            }
        )
    }

    private fun loadDefaultAd() {
        loadAd(intersIdDefault) { loadFailed = true }
    }

    private fun loadMaxAd() {
        loadAd(intersIdMax) { loadMediumAd() }
    }

    private fun loadMediumAd() {
        loadAd(intersIdMedium) { loadDefaultAd() }
    }

    /**
     * Calls onLoaded when an ad is ready: at once if one is, else when the running load succeeds.
     */
    fun loadIntersAd(onLoaded: () -> Unit) {
        // Only one pending callback is kept; a second call before the load finishes replaces the
        // first.
        if (interstitialAd != null) onLoaded() else this.onLoaded = onLoaded
    }

    /**
     * Shows the ready ad whatever the frequency, then runs onDone.
     */
    fun showIntersAd(onDone: () -> Unit) = showInterstitial(null, onDone)

    fun showInterstitial(frequency: Int?, intersFinished: () -> Unit) {
        // With a frequency, the ad shows only when the incremented count is a multiple of it.
        // intersCount starts at 1, so with frequency 3 the first call makes 2 and skips, and the
        // second makes 3 and shows. Zero is checked first, which also keeps the modulo below from
        // dividing by zero.
        frequency?.let {
            intersCount++
            AdLog.log("showIntersAd current intersCount:$intersCount")
            if (frequency == 0) {
                AdLog.log("showIntersAd frequency == 0")
                intersFinished()
                return
            }
            if (intersCount % it != 0) {
                AdLog.log("showIntersAd intersCount is divisible by 2 ->> return")
                intersFinished()
                return
            }
        }
        // A failed chain is retried on this show request, but the request itself finishes without
        // an ad.
        if (loadFailed) {
            AdLog.log("showIntersAd isIntersLoadFailed:$loadFailed ->> return")
            loadFailed = false
            loadMaxAd()
            intersFinished()
            return
        }
        interstitialAd?.let { ad ->
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    AdLog.log("Inters ad is dismissed.")
                    // A shown ad is used up. Reloads after dismissal. The caller continues only once
                    // the ad is closed.
                    interstitialAd = null
                    loadMaxAd()
                    intersFinished()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    AdLog.log("Inters ad failed to show: ${adError.message}")
                    interstitialAd = null
                    loadMaxAd()
                    intersFinished()
                }

                override fun onAdShowedFullScreenContent() {
                    AdLog.log("Inters ad showed fullscreen content.")
                }
            }
            ad.show(activity)
        } ?: run {
            // No ad was ready, so the count is rolled back and the next call gets this same turn
            // again.
            intersCount--
            intersFinished()
        }
    }
}
