/*
 * Fills a two-column grid with home categories. Picking one logs an analytics event and starts
 * that category's module activity with the shared ad object. An int extra notif_menu_key opens
 * that category straight away, as if its tile had been tapped.
 */
package com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.CategoryAdapter
import app.config.HomeCategory
import app.config.StringParts
import com.landeza.GifMainActivity
import com.lantavel.KeyboardMainActivity
import com.music.MusicMainActivity
import com.prisanex.WallpaperMainActivity
import com.talvador.activity.CallMainActivity
import com.video.VideoMainActivity
import com.zenvafen.ChargeMainActivity
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * The home menu: one tile per HomeCategory, each opening its module.
 */
class MainActivity : AppCompatActivity() {
    /**
     * One instance is handed to every module. Its ad state lives in the AppModuleAds companion, so
     * the copies that arrive through extras share it.
     */
    val moduleAds = AppModuleAds()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val list = findViewById<RecyclerView>(R.id.categoryList)!!
        list.layoutManager = GridLayoutManager(this, 2)
        list.adapter = CategoryAdapter(::openCategory)

        // The extra is an index into HomeCategory declaration order, so 0 opens the first
        // category. A missing extra (-1) or an out-of-range value opens nothing.
        HomeCategory.values().getOrNull(intent.getIntExtra("notif_menu_key", -1))?.let(::openCategory)
    }

    private fun openCategory(category: HomeCategory) {
        // The event name embeds the lowercased enum name; for example, CALL_SCREEN gives
        // city_menu_call_screen_clicked.
        Firebase.analytics.logEvent("city_menu_${category.name.lowercase()}_clicked", null)
        when (category) {
            HomeCategory.WALLPAPER ->
                WallpaperMainActivity.launch(this, false, null, false, "city", StringParts.value, moduleAds)
            HomeCategory.MUSIC -> MusicMainActivity.start(this, "city", StringParts.value, moduleAds)
            // Gifs and stickers share one activity, and the boolean argument is true only for
            // GIFS.
            HomeCategory.GIFS, HomeCategory.STICKERS -> GifMainActivity.start(
                this, "YOUR_GIF_API_KEY", resources.getStringArray(R.array.gif_titles),
                resources.getStringArray(R.array.gif_queries), category == HomeCategory.GIFS, moduleAds
            )
            HomeCategory.VIDEO -> VideoMainActivity.start(this, "city", StringParts.value, moduleAds)
            HomeCategory.KEYBOARD -> KeyboardMainActivity.start(this, moduleAds)
            HomeCategory.CALL_SCREEN -> CallMainActivity.start(this, "city", StringParts.value, moduleAds)
            HomeCategory.CHARGING -> ChargeMainActivity.start(this, "city", StringParts.value, moduleAds)
        }
    }
}
