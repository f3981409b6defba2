/*
 * Hosts a navigation graph of GIF screens behind a toolbar and an optional top banner, configured
 * from launch extras. start packs the API key, titles, queries, mode flag and ad configuration
 * into an Intent, and onCreate reads them back, links the toolbar to the NavController and then
 * loads the banner. The API key and mode flag go into companion properties shared across the
 * process. Titles, queries and the ad configuration stay per instance. Each destination change
 * sets banner visibility from its arguments, and showInters routes a callback through an
 * interstitial when ad configuration exists.
 */
package com.landeza

import ads.ModuleIntersConfigure
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import gifbinding.ActivityGifMainBinding
import app.res.DrawableIds
import app.gif.StyleIds
import app.gif.ViewIds

class GifMainActivity : AppCompatActivity(), NavController.OnDestinationChangedListener {
    private var titles: Array<String> = arrayOf("")
    private var queries: Array<String> = arrayOf("")
    private lateinit var binding: ActivityGifMainBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController
    private var intersConfig: ModuleIntersConfigure? = null

    /**
     * Process-wide values that are overwritten whenever an instance reads its intent, and that
     * only this class can set.
     */
    companion object {
        var apiKey: String = ""
            private set
        var isGif: Boolean = true
            private set
        /**
         * These extra keys must match the ones read in readIntentExtras and onCreate, and the ad
         * configuration travels as a Serializable extra.
         */
        fun start(
            context: Context,
            apiKey: String,
            titles: Array<String>,
            queries: Array<String>,
            isGif: Boolean,
            moduleAdsConfigure: ModuleIntersConfigure,
        ) {
            val intent = Intent(context, GifMainActivity::class.java).apply {
                putExtra("apiKey", apiKey)
                putExtra("titles", titles)
                putExtra("queries", queries)
                putExtra("isGif", isGif)
                putExtra("moduleIntersConfigure", moduleAdsConfigure)
            }
            context.startActivity(intent)
        }

    }

    private fun loadBanner() {
        intersConfig?.loadBanner(this, binding.bannerTop)
    }

    private fun readIntentExtras() {
        intent?.getStringExtra("apiKey")?.let { apiKey = it }
        intent?.getStringArrayExtra("queries")?.let { queries = it }
        // A missing isGif extra resets the shared flag to true rather than keeping an earlier
        // value.
        intent?.let { isGif = it.getBooleanExtra("isGif", true) }
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    fun setupToolbar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(DrawableIds.backArrow)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGifMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
        // The toolbar must be the action bar before setupActionBarWithNavController below, which
        // then drives its title and up button.
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitleTextAppearance(
            this,
            StyleIds.toolbarTitle
        )

        // The cast throws if the layout has no NavHostFragment under this id.
        val navHostFragment =
            supportFragmentManager.findFragmentById(
                ViewIds.navHostFragment
            ) as NavHostFragment

        navController = navHostFragment.findNavController()
        navController.addOnDestinationChangedListener(this)

        // Top-level destinations come from the graph, there is no drawer, and the fallback up
        // listener returns false.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)

        intent?.getStringArrayExtra("titles")?.let { titles = it }
        intent?.getStringArrayExtra("queries")?.let { queries = it }
        intersConfig = intent?.let {
            // API 33 adds the typed lookup. Older releases use the untyped one, where the safe
            // cast gives null for a value of another type.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializableExtra(
                    "moduleIntersConfigure",
                    ModuleIntersConfigure::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getSerializableExtra("moduleIntersConfigure") as? ModuleIntersConfigure
            }
        }
        // Runs after intersConfig is assigned, because loadBanner does nothing while it is null.
        loadBanner()
    }

    fun getTitles(): Array<String> = titles

    fun getQueries(): Array<String> = queries

    fun getIntersConfig(): ModuleIntersConfigure? = intersConfig

    /**
     * With no ad configuration the callback runs at once, so callers on that path still reach
     * afterInters.
     */
    fun showInters(afterInters: () -> Unit) {
        intersConfig?.showInterstitial {
            afterInters.invoke()
        } ?: afterInters.invoke()
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        with(binding) {
            // The banner shows only when the destination's arguments hold showBanner as true. Null
            // arguments or a missing key keep it hidden.
            arguments?.let {
                if (arguments.getBoolean("showBanner")) {
                    bannerTopContainer.visibility = View.VISIBLE
                } else {
                    bannerTopContainer.visibility = View.GONE
                }
            } ?: run {
                bannerTopContainer.visibility = View.GONE
            }
        }
    }
}
