/*
 * Walks the launch path by building each activity from the intent the previous one started. The
 * main looper's clock is pushed past the splash and tutorial waits, and each screen is drawn into
 * a PNG relative to the working directory. open and follow hand control from screen to screen, and
 * snap renders the current activity's window, which is why the class runs with native graphics.
 */
package com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn

/**
 * The app's start command (README): starts the backend stand-in, then the app as Android would, from
 * its launcher intent, lets the splash run, taps through the tutorial and reaches the home menu,
 * writing a PNG of each screen to target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule
    val newProcess = NewProcess()
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Test
    fun startFromLauncherToHomeMenu() {
        BackendStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent names the splash activity in its component, and open turns that name
        // into the class to build.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = open(launch)
        snap(splash, "1-splash")
        // Seven seconds covers the splash's wait of up to six seconds when no app-open ad shows.
        looper.idleFor(Duration.ofSeconds(7))

        val tutorial = follow(splash) as SecondActivity
        snap(tutorial, "2-tutorial-page-1")
        // Seven seconds likewise covers the tutorial's six-second wait before its prompt appears
        // when no interstitial loads.
        looper.idleFor(Duration.ofSeconds(7))
        val tap = tutorial.findViewById<TextView>(R.id.textTabToContinue)!!
        tap.performClick()
        snap(tutorial, "3-tutorial-page-2")
        // The first tap shows page two; the second leaves the tutorial for the home menu.
        tap.performClick()
        looper.idle()

        val home = follow(tutorial) as MainActivity
        looper.idle()
        snap(home, "4-home-menu")
        // The home menu lists eight categories.
        assertEquals(8, home.findViewById<RecyclerView>(R.id.categoryList)!!.adapter!!.itemCount)
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()

    private fun follow(from: Activity): Activity {
        val next = shadowOf(from).nextStartedActivity
        // Fails with the activity's simple name when it started nothing.
        assertTrue("${from.javaClass.simpleName} started nothing", next != null)
        return open(next)
    }

    private fun snap(activity: Activity, name: String) {
        // Idling first runs pending main-thread work, so the decor view has its size and latest
        // content before drawing.
        looper.idle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
