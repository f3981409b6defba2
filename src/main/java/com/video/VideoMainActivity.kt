/*
 * Hosts the video navigation graph and loads the video list once, in onCreate, into a LiveData its
 * fragments observe. The key extra decides which videos stay. The API key extra sets up
 * VideoApiHolder, and the ad object is read from the extras straight away. Fragments call
 * showInterstitialThen or onVideoEnded to put an interstitial in front of their next step.
 */
package com.video

import ads.ModuleAdsConfigure
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import app.videoapi.VideoApiHolder
import fh.ToastHelper
import kotlinx.coroutines.launch

/**
 * The video module: the backend's videos of the module's key, and a video's player.
 */
class VideoMainActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context, key: String, apiKey: String?, moduleAdsConfigure: ModuleAdsConfigure) {
            context.startActivity(Intent(context, VideoMainActivity::class.java).apply {
                putExtra("key", key)
                putExtra("apiKeyValue", apiKey)
                putExtra("moduleIntersConfigure", moduleAdsConfigure)
            })
        }
    }

    private lateinit var navController: NavController
    var adsConfigure: ModuleAdsConfigure? = null
        private set
    private var key: String? = null

    /** The backend's videos whose key is this module's. */
    val videos = MutableLiveData<List<VideoModel>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_main)
        setSupportActionBar(ViewCompat.requireViewById<Toolbar>(window.decorView, R.id.toolbar))
        navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        setupActionBarWithNavController(navController)
        key = intent.getStringExtra("key")
        @Suppress("DEPRECATION")
        adsConfigure = intent.getSerializableExtra("moduleIntersConfigure") as? ModuleAdsConfigure
        VideoApiHolder.init(this, intent.getStringExtra("apiKeyValue") ?: "")
        loadVideos()
    }

    /**
     * lifecycleScope cancels the load when the activity is destroyed. It resumes on the main
     * thread, where setting the LiveData value is allowed.
     */
    private fun loadVideos() = lifecycleScope.launch {
        try {
            val response = VideoApiHolder.getVideoService().getVideos()
            if (response.isSuccessful) {
                // A null body becomes an empty list. A null key keeps no videos, since every
                // VideoModel key is non-null. For example, the key city keeps only rows whose key
                // is city.
                videos.value = response.body().orEmpty().filter { it.key == key }
            } else {
                // On an unsuccessful response or a thrown exception, the user sees a toast and
                // videos gets no value, so observers receive nothing.
                ToastHelper.showToast(this@VideoMainActivity, response.message())
            }
        } catch (e: Exception) {
            ToastHelper.showToast(this@VideoMainActivity, e.toString())
        }
    }

    /** Shows the interstitial first, or runs then directly when no ads are configured. */
    fun showInterstitialThen(then: () -> Unit) {
        adsConfigure?.showInterstitial(this) { then() } ?: then()
    }

    /** At a video's end: the interstitial, then then. */
    fun onVideoEnded(then: () -> Unit) = showInterstitialThen(then)

    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()
}
