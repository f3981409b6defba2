/*
 * Hosts the keyboard module's navigation graph under a toolbar whose title and up arrow follow the
 * current destination. Its public methods serve the hosted screens: provideSettings and
 * createLanguageData give access to the shared stores, onFragmentViewCreated redraws the keyboard
 * preview image and shows the native ad, and runAction places an interstitial before an action.
 * The ads configuration arrives as an extra from start; without it, no ads appear and actions run
 * at once. writePreview renders a KeyboardView built by MyIME's factory, so the preview matches
 * the running keyboard.
 */
package com.lantavel

import ads.ModuleAdsConfigure
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import app.prefs.PrefManager
import com.lantavel.service.MyIME
import java.io.File

/**
 * The keyboard themes module: the settings, languages and default message screens of the
 * keyboard that com.lantavel.service.MyIME provides.
 */
class KeyboardMainActivity : AppCompatActivity() {
    companion object {
        /**
         * onCreate reads the extra back under the same "moduleIntersConfigure" key, so the two
         * strings must stay equal.
         */
        fun start(context: Context, moduleAdsConfigure: ModuleAdsConfigure) {
            context.startActivity(Intent(context, KeyboardMainActivity::class.java).putExtra("moduleIntersConfigure", moduleAdsConfigure))
        }
    }

    /**
     * Set in onCreate; onOptionsItemSelected and onSupportNavigateUp depend on it.
     */
    private lateinit var navController: NavController
    /**
     * Null when the activity starts without the extra or the extra has another type.
     */
    private var adsConfigure: ModuleAdsConfigure? = null
    /**
     * Built on first use. MyIME.keyboardView creates its own KeyboardSettings, but both read the
     * "keyboard_settings" preferences, which the platform caches per name, so a change made
     * through one is visible to the other.
     */
    private val settings by lazy { KeyboardSettings(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_keyboard_main)
        setSupportActionBar(ViewCompat.requireViewById<Toolbar>(window.decorView, R.id.toolbar))
        // setContentView has already inflated the host fragment, so the lookup finds it; a
        // fragment of another type under that id throws ClassCastException.
        navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // This must follow setSupportActionBar, because it drives the action bar installed there.
        setupActionBarWithNavController(navController)
        // The untyped getSerializableExtra is deprecated from API 33; the as? cast turns a value
        // of another type into null.
        @Suppress("DEPRECATION")
        adsConfigure = intent.getSerializableExtra("moduleIntersConfigure") as? ModuleAdsConfigure
    }

    fun provideSettings() = settings

    /** Each screen, once shown: the keyboard preview drawn anew with the settings, and the native ad. */
    fun onFragmentViewCreated() {
        // The preview is rewritten every time a screen's view is created, so it reflects the
        // settings saved up to that moment.
        writePreview()
        // The ad container is looked up from the decor view; requireViewById throws when no view
        // with that id is present.
        adsConfigure?.showNativeAd(this, ViewCompat.requireViewById<LinearLayout>(window.decorView, R.id.layoutNative))
    }

    /** Shows the interstitial first, or runs then directly when no ads are configured. */
    fun runAction(then: () -> Unit) {
        // When ads exist, the timing of then depends on showInterstitial's callback, so it may run
        // after this method returns.
        adsConfigure?.showInterstitial(this) { then() } ?: then()
    }

    /**
     * Each call builds a new PrefManager over this activity.
     */
    fun createLanguageData() = PrefManager(this)

    /**
     * The nav controller's listener sets the title again when a destination with a label is
     * reached, so this title lasts only until then.
     */
    fun initLanguageView() {
        supportActionBar?.title = getString(R.string.keyboard_languages)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.keyboard_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every other item, including home, goes to the default handling.
        if (item.itemId != R.id.languagesItem) return super.onOptionsItemSelected(item)
        // The check keeps a second languages screen from being stacked on top of one already
        // showing.
        if (navController.currentDestination?.id != R.id.languagesFragment) navController.navigate(R.id.languagesFragment)
        return true
    }

    /**
     * navigateUp returns false at the graph's start destination, and the default handling is tried
     * then.
     */
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()

    /** Draws the keyboard as it stands into filesDir/keyboard.png, the settings screen's preview. */
    private fun writePreview() {
        // Index 0 is the first selected language, or the first of all languages when none is
        // selected.
        val keyboard = MyIME.keyboardView(this, 0)
        // The width is fixed at the screen width, and the height is unspecified so the keyboard
        // takes the height it needs.
        keyboard.measure(
            View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        keyboard.layout(0, 0, keyboard.measuredWidth, keyboard.measuredHeight)
        // createBitmap throws for a height of 0, so a keyboard that measures 0 high gives a
        // 1-pixel-high bitmap.
        val bitmap = Bitmap.createBitmap(keyboard.measuredWidth, maxOf(1, keyboard.measuredHeight), Bitmap.Config.ARGB_8888)
        keyboard.draw(Canvas(bitmap))
        // The previous keyboard.png is overwritten; PNG is lossless, so the quality value of 100
        // has no effect.
        File(filesDir, "keyboard.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
