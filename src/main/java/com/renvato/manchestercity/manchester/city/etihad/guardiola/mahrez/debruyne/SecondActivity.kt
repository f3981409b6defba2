/*
 * Shows a two-page tutorial while an interstitial loads, then forwards to MainActivity. A
 * six-second timer and the interstitial load callback both call onLoadingFinished, so whichever
 * comes first cancels the timer and reveals the tap prompt. Taps on that prompt move a one-way
 * flag from the first page to the second, and the next tap leaves through the interstitial.
 */
package com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.admob.InterstitialAdManager
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.config.AdConfigDefaults
import databinding.ActivitySecondBinding

class SecondActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySecondBinding
    private var interstitialAd: InterstitialAdManager? = null
    private var showingFirstTutorial = true
    private var countDownTimer: CountDownTimer? = null

    private fun onLoadingFinished() {
        Log.d("SecondActivityLog", "loadingFinished: ")
        // This can run twice, once from the timer and once from the ad load, and repeating it
        // leaves the same state.
        countDownTimer?.cancel()

        binding.progressBar.visibility = View.GONE
        binding.textTabToContinue.visibility = View.VISIBLE
    }

    private fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes this screen, so back from MainActivity does not return to the
        // tutorial.
        finish()
    }

    private fun showTutorialOne() {
        Firebase.analytics.logEvent("city_tutor_1_showed", null)

        binding.imageTutorial.setImageResource(R.drawable.image_1)
        binding.textTutorial.text = getString(R.string.tut_text_1)
    }

    private fun showTutorialTwo() {
        Firebase.analytics.logEvent("city_tutor_2_showed", null)

        binding.imageTutorial.setImageResource(R.drawable.image_2)
        binding.textTutorial.text = getString(R.string.tut_text_2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySecondBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Ticks every 1000 ms over 6000 ms, so onTick logs about six times before onFinish caps
        // the wait for the ad.
        countDownTimer = object : CountDownTimer(6000, 1000) {
            override fun onFinish() {
                Log.d("SecondActivityLog", "onFinish: ")
                onLoadingFinished()
            }

            override fun onTick(millisUntilFinished: Long) {
                Log.d("SecondActivityLog", "onTick: millisUntilFinished:" + millisUntilFinished)
            }
        }.start()

        // May return null, in which case no native view is attached.
        val nativeAd = MyApp.getOrCreateNativeAd(this, binding.layoutNative)
        nativeAd?.attachAdView(binding.layoutNative)

        interstitialAd =
            InterstitialAdManager(
                this,
                AdConfigDefaults.getInterstitialMaxId(),
                AdConfigDefaults.getInterstitialMediumId(),
                AdConfigDefaults.getInterstitialDefaultId()
            )

        interstitialAd?.loadIntersAd {
            Log.d("SecondActivityLog", "onCreate: intersAd?.loadIntersAd")
            onLoadingFinished()
        }

        showTutorialOne()
        // First tap switches to the second tutorial page, the next one shows the interstitial and opens the main screen
        binding.textTabToContinue.setOnClickListener {
            if (showingFirstTutorial) {
                showingFirstTutorial = false
                // The second page swaps which native container is visible.
                binding.layoutNative.visibility = View.VISIBLE
                binding.layoutNative2.visibility = View.GONE
                showTutorialTwo()
            } else {
                // Without an ad manager the main screen opens directly. Otherwise openMainActivity
                // is passed to showIntersAd as its callback.
                interstitialAd?.showIntersAd(::openMainActivity) ?: openMainActivity()
            }
        }
    }
}
