/*
 * Hosts the wallpaper screens in a navigation graph and applies the launch settings that every
 * screen reads. launch packs the options into intent extras, and onCreate reads them back under
 * the same keys. onCreate also wires the toolbar to the NavController and starts the API holders
 * and the ad configuration. The binding and the NavController are lateinit, so the ad and
 * navigation methods work only once onCreate has run. The companion flags are shared by the whole
 * process, and each new instance overwrites them.
 */
package com.prisanex

import ads.ModuleAdsConfigure
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import app.bradalia.PixabayApiHolder
import app.bradalia.BradaLiaHolder
import databinding.ActivityMainBinding
import wallpaper.R

class WallpaperMainActivity : AppCompatActivity(), OnDestinationChangedListener {
    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Set only from the "key" extra in onCreate; it stays null when the extra is missing.
     */
    var key: String? = null
        private set
    /**
     * Null when the extra is absent or is not a ModuleAdsConfigure; the ad methods then skip the
     * ad.
     */
    var adsConfigure: ModuleAdsConfigure? = null
        private set
    private var apiKeyValue: String? = null

    /**
     * These are static state that any code can read. Each onCreate replaces the query and type
     * flags, and adsDisplayed is never written in this class.
     */
    companion object {
        var adsDisplayed = false
        var pixabayImages = false
            private set
        var pixabayVideos = false
            private set
        var pixabayQuery: String? = null
            private set

        /**
         * Each extra key here must match the one onCreate reads; the ad configuration travels
         * under "moduleIntersConfigure" and is read back as a Serializable.
         */
        fun launch(context: Context, isPixabayImages: Boolean, pixabayQuery: String?, isPixabayVideos: Boolean, key: String, apiKeyValue: String?, moduleAdsConfigure: ModuleAdsConfigure) {
            val intent = Intent(context, WallpaperMainActivity::class.java).apply {
                putExtra("isPixabayImages", isPixabayImages)
                putExtra("pixabayQuery", pixabayQuery)
                putExtra("isPixabayVideos", isPixabayVideos)
                putExtra("key", key)
                putExtra("apiKeyValue", apiKeyValue)
                putExtra("moduleIntersConfigure", moduleAdsConfigure)
            }
            context.startActivity(intent)
        }
    }

    /**
     * finish() does not return early. navigateUp still runs, and its result decides the return
     * value.
     */
    override fun onSupportNavigateUp(): Boolean {
        // When opened with a search query, leaving the results screen closes the activity.
        if (navController.currentDestination?.id == R.id.pixabayResultsFragment) {
            if (WallpaperMainActivity.pixabayQuery != null) {
                finish()
            }
        }
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    fun showBottomBanner() {
        adsConfigure?.showBanner(this, binding.layoutBottomBanner)
    }

    fun showInterstitial(afterInters: () -> Unit) {
        // With no ad configuration, the Elvis branch runs the callback at once, so the caller's
        // follow-up still runs.
        adsConfigure?.showInterstitial { afterInters() } ?: afterInters()
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Root screens close the activity instead of popping the back stack. So does the results
        // screen when a search query was passed in, because it was the entry point.
        if (navController.currentDestination?.id == R.id.homeFragment ||
            navController.currentDestination?.id == R.id.pixabayHomeFragment ||
            (navController.currentDestination?.id == R.id.pixabayResultsFragment && WallpaperMainActivity.pixabayQuery != null)) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitleTextAppearance(this, R.style.ToolbarTitleText)

        val host = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = host.navController
        navController.addOnDestinationChangedListener(this)

        // A fallback that returns false lets onSupportNavigateUp fall through to super when
        // navigateUp has nowhere to go.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)

        // The flags are assigned before the holders start. PixabayApiHolder starts only for image
        // or video mode; BradaLiaHolder always starts, with "" when no API key was passed.
        intent.apply {
            pixabayQuery = getStringExtra("pixabayQuery")
            pixabayImages = getBooleanExtra("isPixabayImages", false)
            pixabayVideos = getBooleanExtra("isPixabayVideos", false)
            if (pixabayImages || pixabayVideos) {
                PixabayApiHolder.init(this@WallpaperMainActivity)
            }
            key = getStringExtra("key")
            apiKeyValue = getStringExtra("apiKeyValue")
            BradaLiaHolder.init(this@WallpaperMainActivity, apiKeyValue ?: "")
            // API 33 and above use the typed overload. Older versions cast with as?, so a wrong
            // type yields null instead of throwing.
            adsConfigure = if (Build.VERSION.SDK_INT >= 33) {
                getSerializableExtra("moduleIntersConfigure", ModuleAdsConfigure::class.java)
            } else {
                getSerializableExtra("moduleIntersConfigure") as? ModuleAdsConfigure
            }
        }
        // Runs after adsConfigure is assigned; called any earlier, it would show nothing.
        showBottomBanner()
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // The full-screen destination hides the toolbar, and every other destination shows it.
        binding.toolbar.visibility = if (destination.id == R.id.fullScreenFragment) View.GONE else View.VISIBLE
    }
}
