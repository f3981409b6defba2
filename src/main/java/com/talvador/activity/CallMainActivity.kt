/*
 * Hosts the call-theme navigation graph under a toolbar wired to the nav controller. It keeps what
 * its fragments read: the category key, the ad object and a fixed list of fake callers. start
 * packs the key, API key and ad object into extras. onCreate unpacks the key and API key, while
 * the ad object stays unread until prepareAds is called.
 */
package com.talvador.activity

import ads.ModuleAdsConfigure
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import app.call.FakeCaller
import app.callapi.CallApiHolder
import com.talvador.R

/**
 * The call screens module: the call-theme grid of the module's category, and a theme shown as an
 * incoming call from a fake caller.
 */
class CallMainActivity : AppCompatActivity() {
    companion object {
        /** The callers a theme is shown with. */
        val fakeCallers: Array<FakeCaller?> = arrayOf(
            FakeCaller("Mum", "+44 7700 900001", R.drawable.fake_caller_1),
            FakeCaller("Coach", "+44 7700 900002", R.drawable.fake_caller_2),
            FakeCaller("Captain", "+44 7700 900003", R.drawable.fake_caller_3),
            FakeCaller("Ticket office", "+44 161 444 1894", R.drawable.fake_caller_4),
            FakeCaller("Best mate", "+44 7700 900005", R.drawable.fake_caller_5)
        )

        /**
         * The ad object travels under the moduleIntersConfigure key, the same key every module
         * reads back.
         */
        fun start(context: Context, key: String, apiKey: String?, moduleAdsConfigure: ModuleAdsConfigure) {
            context.startActivity(Intent(context, CallMainActivity::class.java).apply {
                putExtra("key", key)
                putExtra("apiKeyValue", apiKey)
                putExtra("moduleIntersConfigure", moduleAdsConfigure)
            })
        }
    }

    private lateinit var navController: NavController

    /** The module's ads, once prepareAds has run. */
    var adManager: ModuleAdsConfigure? = null
        private set

    /** The category whose themes the grid shows. */
    var categoryArg: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_main)
        setSupportActionBar(ViewCompat.requireViewById<Toolbar>(window.decorView, R.id.toolbar))
        navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        setupActionBarWithNavController(navController)
        categoryArg = intent.getStringExtra("key")
        // A missing API key reaches CallApiHolder as an empty string rather than null.
        CallApiHolder.init(this, intent.getStringExtra("apiKeyValue") ?: "")
    }

    fun prepareAds() {
        @Suppress("DEPRECATION")
        adManager = adManager ?: intent.getSerializableExtra("moduleIntersConfigure") as? ModuleAdsConfigure
    }

    /** Shows the interstitial first, or runs then directly when no ads are configured. */
    fun showAdThen(then: () -> Unit) {
        adManager?.showInterstitial(this) { then() } ?: then()
    }

    /**
     * Up goes back within the graph and falls back to the activity's default handling when the
     * graph is at its start.
     */
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()
}
