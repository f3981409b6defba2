/*
 * Hosts the music screens inside a navigation host and links the toolbar's up button to the
 * navigation controller, with the home fragment as the only top-level destination. Callers open it
 * through start, which packs a key, an optional API key and an ads configuration into the intent.
 * onCreate sets up Paper and the views, then unpacks those extras and passes the API key to
 * ApiManager. Other code reads the key and ads configuration through the getters and runs actions
 * through showInterstitialThen.
 */
package com.music

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import ads.ModuleAdsConfigure
import databinding.MusicMainBinding
import io.paperdb.Paper
import app.music.ApiManager
import musiclib.R

class MusicMainActivity : AppCompatActivity() {
    companion object {
        /**
         * Companion state lasts as long as the process, so this flag survives the activity being
         * recreated and is shared by every instance.
         */
        private var boolOfInterstitialShown = false

        fun getInterstitialShown() = this.boolOfInterstitialShown

        fun setInterstitialShown(value: Boolean) {
            boolOfInterstitialShown = value
        }

        /**
         * The extra names written here must match the names onCreate reads, or the values arrive
         * as null.
         */
        fun start(context: Context, key: String, apiKey: String?, moduleAdsConfigure: ModuleAdsConfigure) {
            val intent = Intent(context, MusicMainActivity::class.java)
            intent.putExtra("key", key)
            intent.putExtra("apiKeyValue", apiKey)
            intent.putExtra("moduleIntersConfigure", moduleAdsConfigure)
            context.startActivity(intent)
        }
    }

    private lateinit var appBarConfiguration: AppBarConfiguration

    private lateinit var binding: MusicMainBinding

    private lateinit var navController: NavController

    private var moduleIntersConfigure: ModuleAdsConfigure? = null

    private var key: String? = null

    private var apiKey: String? = null

    override fun onSupportNavigateUp(): Boolean {
        // Leaving the top-level destination closes the activity
        if (navController.currentDestination?.id == R.id.musicHomeFragment) {
            finish()
        }
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    fun getKey() = this.key

    fun getModuleIntersConfigure() = this.moduleIntersConfigure

    fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    // Shows the configured interstitial first, or runs the action directly when none is configured
    fun showInterstitialThen(afterInters: () -> Unit) {
        moduleIntersConfigure?.showInterstitial {
            afterInters()
        } ?: afterInters()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Paper.init(this)
        binding = MusicMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitleTextAppearance(this, R.style.ToolbarTextAppearance)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.findNavController()
        // Passing null for the openable layout means no drawer takes part in up navigation. The
        // fallback listener returns false, so an up press the controller cannot handle reports
        // unhandled and falls through to the superclass.
        appBarConfiguration = AppBarConfiguration.Builder(R.id.musicHomeFragment).setOpenableLayout(null).setFallbackOnNavigateUpListener { false }.build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        // A missing apiKeyValue extra reaches ApiManager as an empty string, not as null.
        key = intent.getStringExtra("key")
        apiKey = intent.getStringExtra("apiKeyValue")
        ApiManager.init(this, apiKey ?: "")
        // The cast allows null, so an intent without the configuration leaves the field null, and
        // showInterstitialThen then runs actions with no ad.
        moduleIntersConfigure = intent?.getSerializableExtra("moduleIntersConfigure") as ModuleAdsConfigure?
    }
}
