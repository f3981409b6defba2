/*
 * Hosts the charging-screen navigation graph and exposes the launch extras to its fragments. The
 * ad object is read once in onCreate, while searchQuery reads the key afresh on each call. The API
 * key extra initialises ApiManager, and Up leaves the module once the graph can go back no
 * further.
 */
package com.zenvafen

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
import app.music.ApiManager
import charge.R

/**
 * The charging screens module: the screens of the module's key, and one screen shown.
 */
class ChargeMainActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context, key: String, apiKey: String?, moduleAdsConfigure: ModuleAdsConfigure) {
            context.startActivity(Intent(context, ChargeMainActivity::class.java).apply {
                putExtra("key", key)
                putExtra("apiKeyValue", apiKey)
                putExtra("moduleIntersConfigure", moduleAdsConfigure)
            })
        }
    }

    private lateinit var navController: NavController
    /**
     * Stays null when the extra is missing or is not a ModuleAdsConfigure, and runAction then
     * skips the ad.
     */
    private var adsConfigure: ModuleAdsConfigure? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_charge_main)
        setSupportActionBar(ViewCompat.requireViewById<Toolbar>(window.decorView, R.id.toolbar))
        navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        setupActionBarWithNavController(navController)
        @Suppress("DEPRECATION")
        adsConfigure = intent.getSerializableExtra("moduleIntersConfigure") as? ModuleAdsConfigure
        // A missing API key reaches ApiManager as an empty string.
        ApiManager.init(this, intent.getStringExtra("apiKeyValue") ?: "")
    }

    /**
     * Returns the ad object itself rather than a separate manager, and returns null when no ad
     * object was read.
     */
    fun nativeAdManager() = adsConfigure

    /** The list is the module's home: Up closes the module from there. */
    fun onHomeOpened() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /** Shows the interstitial first, or runs then directly when no ads are configured. */
    fun runAction(then: () -> Unit) {
        adsConfigure?.showInterstitial(this) { then() } ?: then()
    }

    /** The search query: the module's key. */
    fun searchQuery(): String? = intent.getStringExtra("key")

    /**
     * At the start destination navigateUp returns false, so the activity finishes and reports the
     * Up as handled.
     */
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || run { finish(); true }
}
