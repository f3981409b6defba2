/*
 * Shows a splash screen that logs its start to analytics, checks the daily notification, then
 * sends the user on. If the launch intent carries a notification menu key, the key goes to
 * MainActivity, after the countdown when AdConfigDefaults.isStaticWithInters() is true and at once
 * otherwise. Without a key, the countdown leads to SecondActivity. The countdown checks for an
 * app-open ad every 500 ms for up to 6 s; it shows the ad and moves on once the ad closes, or
 * moves on at timeout. The timer field is shared by startCountdown and onDestroy.
 */
package com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.config.AdConfigDefaults
import notification.NotificationHelper

class FirstActivity : AppCompatActivity() {
    /**
     * Set only by startCountdown, so onDestroy must check isInitialized before cancelling it.
     */
    private lateinit var timer: CountDownTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_first)

        Firebase.analytics.logEvent("city_first_page_started", null)
        NotificationHelper.checkDailyNotification(this, NotificationClickHandler::handleDailyNotif)
        // -1 marks a launch that did not come from a notification.
        val notifMenuKey = intent.getIntExtra("notif_menu_key", -1)

        if (notifMenuKey != -1) {
            Firebase.analytics.logEvent("city_notif_clicked", null)

            // This new local intent shadows the activity's intent and carries the key on to
            // MainActivity.
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("notif_menu_key", notifMenuKey)

            if (AdConfigDefaults.isStaticWithInters()) {
                startCountdown {
                    launchMain(intent)
                }
            } else {
                startActivity(intent)
                finish()
            }
        } else {
            startCountdown {
                navigateToSecond()
            }
        }

    }

    override fun onDestroy() {
        // A splash left before the countdown ends opens nothing later.
        if (::timer.isInitialized) timer.cancel()
        super.onDestroy()
    }

    private fun navigateToSecond() {
        val intent = Intent(this, SecondActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun launchMain(mainActivityIntent: Intent) {
        startActivity(mainActivityIntent)
        finish()
    }

    private fun startCountdown(onDone: Runnable) {
        // A 6000 ms total with a 500 ms interval allows about 12 availability checks.
        timer = object : CountDownTimer(6000, 500) {
            override fun onTick(millisUntilFinished: Long) {
                // A null ad manager compares unequal to true, so it counts as no ad.
                val isAdAvailable = (application as MyApp).appOpenAdManager?.isAdAvailable() == true
                Log.d("FirstActivityLog", "onTick: isAdAvailable:$isAdAvailable  time:${30000 - millisUntilFinished}")

                if (isAdAvailable) {
                    // Cancelling first stops onFinish from firing, so onDone runs once: after the ad
                    // closes, or at the 6 s timeout if no ad became ready.
                    timer.cancel()
                    (application as MyApp).appOpenAdManager?.showAdWithCallback {
                        onDone.run()
                    }
                }
            }

            override fun onFinish() {
                Log.d("FirstActivityLog", "onFinish: ")
                onDone.run()
            }
        }
        timer.start()
    }

    private object NotificationClickHandler {
        /**
         * Only a true flag logs the click event; false does nothing.
         */
        fun handleDailyNotif(service: Boolean) {
            if (service) {
                Firebase.analytics.logEvent("city_daily_notif_clicked", null)
            }
        }
    }

    companion object
}
