/*
 * Robolectric tests for the ad views. They cover AdLayout scaling its design to the screen and
 * routing a hotspot click, AdContainerView choosing and turning an orientation, and SpreadLayout
 * placing, animating and pressing page buttons. Images are BitmapLoader objects whose bitmap is
 * set directly, so nothing is fetched. Sizes are forced with measure, which measures exactly and
 * then lays the view out at the origin. The click test reads back the activities started on the
 * shadow Activity and the click event that EventService received.
 */
package app.core

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.prisanex.waitFor
import com.tapjoy.EventService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.SntpStandIn
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdViewsTest {
    /**
     * Created lazily, so a set-up Activity exists only for tests that use one.
     */
    private val activity: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * Returns a loader that already holds a blank bitmap, so views can draw it without any network
     * access.
     */
    private fun image(width: Int = 40, height: Int = 20) =
        BitmapLoader(URL("http://127.0.0.1/i.png")).apply { bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) }

    private fun measure(view: View, width: Int, height: Int) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
    }

    /**
     * Both orientations share the same hotspot, so the click checks hold whichever page is shown.
     * The toggle image is 101 px wide, an odd width, so that its split into halves can be checked.
     */
    private fun config(landscape: Boolean, portrait: Boolean) = AdLayoutConfig().apply {
        // The hotspot covers 100x50 px starting at (10, 20). actionArgs is URL-encoded, and
        // dismiss makes a click close the dialog.
        val spot = AdItem().apply { bounds = Rect(10, 20, 110, 70); region = "buy"; url = "http://shop/item"; action = "app.core.BUY"; actionArgs = "sku=gem%201&n=3"; payload = "gems"; dismiss = true }
        if (landscape) { landscapeBackground = image(); landscapeOverlay = image(); landscapeItems = arrayListOf(spot) }
        if (portrait) { portraitBackground = image(); portraitOverlay = image(); portraitItems = arrayListOf(spot) }
        closeImage = image()
        closeOffset = Point(4, 6)
        toggle = AdLayoutConfig.Toggle().apply { image = image(101, 20); portraitOffset = Point(2, 2) }
    }

    @Test
    fun theLayoutScalesItsDesignAndAHotspotClickTracksOpensRunsAndDismisses() {
        SntpStandIn.start()
        Analytics.INSTANCE.start(activity)
        val dialog = Dialog(activity).apply { show() }
        // The Campaign map's entries end up in the tracked click's details, next to the hotspot's
        // region.
        val controller = AdController(dialog, Analytics.INSTANCE, AdController.Campaign(mapOf("campaign" to "c1")), "offers")
        val chosen = mutableListOf<String>()
        // The listener records placement and payload joined by a colon.
        val layout = AdLayout(activity, config(landscape = true, portrait = true),
            AdController.ClickHandler(controller, activity, AdController.Listener { placement, payload -> chosen.add("$placement:$payload") }))
        // setLandscape(false) selects the portrait page for this measurement.
        layout.setLandscape(false)
        measure(layout, 1080, 1920)
        // A scale of 3.375 fills the 1080 px width: 1080 and 1620 are 320 and 480 times 3.375.
        assertEquals(3.375f, layout.scale)
        assertEquals(1080, layout.backdrop.layoutParams.width)
        assertEquals(1620, layout.backdrop.layoutParams.height)
        val hotspot = layout.hotspots.getChildAt(0)
        // The 100 px hotspot width scales to 337.5 and is truncated to 337. Its left edge of 10
        // scales to 33.75 and becomes 33.
        assertEquals(337, hotspot.layoutParams.width)
        assertEquals(33, (hotspot.layoutParams as android.widget.FrameLayout.LayoutParams).leftMargin)
        // The toggle button is aligned to the overlay's bottom edge.
        assertEquals(layout.overlay.bottom, layout.toggleButton.bottom)

        // A click splits the toggle image and switches the controller to landscape.
        layout.toggleButton.performClick()
        assertTrue(layout.toggleButton.split)
        assertSame(layout.toggleButton.rightHalf, layout.toggleButton.sourceRect)
        // 101 / 2 is 50 in integer division, so the right half runs from 50 to 101 and is 51 px
        // wide.
        assertEquals(Rect(50, 0, 101, 20), layout.toggleButton.rightHalf)
        assertTrue(controller.landscape)

        // The hotspot click starts two activities in no fixed order, so each one is picked out by
        // its action.
        hotspot.performClick()
        val startedIntents = listOf(shadowOf(activity).nextStartedActivity, shadowOf(activity).nextStartedActivity)
        val started = startedIntents.first { it.action == Intent.ACTION_VIEW }
        assertEquals("http://shop/item", started.dataString)
        val action = startedIntents.first { it.action != Intent.ACTION_VIEW }
        assertEquals("app.core.BUY", action.action)
        // The %20 in actionArgs is decoded, giving the extra "gem 1".
        assertEquals("gem 1", action.getStringExtra("sku"))
        assertTrue(controller.actionPerformed)
        assertEquals(listOf("offers:gems"), chosen)
        // The hotspot has dismiss set, so the dialog closes after the click.
        assertFalse(dialog.isShowing)
        // The click is tracked off this thread, so the test polls, holding the lock on received
        // while it reads.
        waitFor("the tracked click") { synchronized(EventService.received) { EventService.received.any { b -> b.payload.events.items.any { it.name == "click" } } } }
        val click = synchronized(EventService.received) { EventService.received.flatMap { it.payload.events.items }.first { it.name == "click" } }
        // details holds the Campaign map plus the hotspot's region.
        assertEquals("""{"campaign":"c1","region":"buy"}""", click.details)
    }

    @Test
    fun theContainerLaysOutTheOrientationItsConfigHasTurningItOnAnOtherScreen() {
        // The +land qualifier makes the device report landscape.
        RuntimeEnvironment.setQualifiers("+land")
        val landscapeOnly = AdContainerView(activity, config(landscape = true, portrait = false), AdLayout(activity, config(landscape = true, portrait = false), null))
        measure(landscapeOnly, 1920, 1080)
        assertTrue(landscapeOnly.landscapeView.landscape)
        // The config matches the screen's orientation, so nothing is turned.
        assertEquals(0, landscapeOnly.rotationCount)
        val portraitOnly = AdContainerView(activity, config(landscape = false, portrait = true), AdLayout(activity, config(landscape = false, portrait = true), null))
        measure(portraitOnly, 1920, 1080)
        assertFalse(portraitOnly.landscapeView.landscape)
        // A portrait-only config on a landscape screen keeps its portrait layout and is turned; a
        // turn in either direction passes.
        assertTrue(portraitOnly.rotationCount == 1 || portraitOnly.rotationCount == 3)

        RuntimeEnvironment.setQualifiers("+port")
        val both = AdContainerView(activity, config(landscape = true, portrait = true), AdLayout(activity, config(landscape = true, portrait = true), null))
        measure(both, 1080, 1920)
        assertFalse(both.landscapeView.landscape)
        assertEquals(0, both.rotationCount)
        // Measured again on a portrait screen, the landscape-only container keeps its landscape
        // layout and now turns once.
        measure(landscapeOnly, 1080, 1920)
        assertTrue(landscapeOnly.landscapeView.landscape)
        assertEquals(1, landscapeOnly.rotationCount)
    }

    @Test
    fun aSpreadShowsThePageForItsOrientationWithAnimatedAndPressedButtons() {
        // Reuses AdPagesTest's private gif through reflection, so both tests work on the same
        // bytes.
        val gif = AdPagesTest().javaClass.getDeclaredMethod("gif").apply { isAccessible = true }.invoke(AdPagesTest()) as ByteArray
        // Parsed without a BASE_URI attribute, so every image here uses an absolute URL.
        fun page(orientation: String, buttons: String) = AdConfig.PARSER.resolve(JsonReaders.fromString(
            """{"orientation":"$orientation","window_aspect_ratio":{"width":16,"height":9},"buttons":[$buttons]}""")) as AdConfig
        val landscape = page("landscape", """{"image":"http://h/a.gif","left":"10w","top":"0","width":"20w","height":"20h"},
            {"image":"http://h/b.png","pressed_image":"http://h/c.png","left":"5","top":"5","width":"100","height":"50","align_x":"right","align_y":"bottom"}""")
        // The GIF button gets raw bytes and a parsed decoder instead of a bitmap, so the view has
        // to animate it.
        val animated = landscape.buttons[0].frontImage
        animated.rawData = gif
        fun parsed(bytes: ByteArray) = GifHeaderParser().apply { header = ReadState(); data = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN) }.parseHeader2()
        animated.decoder = parsed(gif)
        landscape.buttons[1].frontImage.bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        landscape.buttons[1].backImage.bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        val portrait = page("portrait", """{"image":"http://h/d.png","width":"50w","height":"10h","align_x":"center"}""")
        portrait.buttons[0].frontImage.bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        // These bytes start with the GIF signature but carry only text after it, so this page's
        // button cannot be read as an animation.
        val unreadable = "GIF89a, not really".toByteArray()
        portrait.buttons[0].frontImage.rawData = unreadable
        portrait.buttons[0].frontImage.decoder = parsed(unreadable)
        // The portrait page is added first, so choosing the landscape page below shows that
        // selection follows orientation rather than order.
        val model = SpreadModel().apply { pages.add(portrait); pages.add(landscape) }
        val engine = Engine()
        val spread = SpreadLayout(activity, model, Engine.EngineHolder(engine))

        // A 1920x1200 screen is wider than tall, so the landscape page is shown, with one child
        // per button.
        measure(spread, 1920, 1200)
        assertSame(landscape, spread.currentSpread)
        assertEquals(2, spread.childCount)
        // 16:9 in 1920x1200 crops to 1920x1080, 60 px from the top.
        val gifButton = spread.getChildAt(0)
        val params = gifButton.layoutParams as RelativeLayout.LayoutParams
        // 20w of 1920 is 384 and 20h of the 1080 cropped height is 216. 10w is 192, and the top of
        // 0 moves down by the 60 px band.
        assertEquals(384, params.width)
        assertEquals(216, params.height)
        assertEquals(192, params.leftMargin)
        assertEquals(60, params.topMargin)
        val pressable = spread.getChildAt(1).layoutParams as RelativeLayout.LayoutParams
        // This button is aligned right and bottom: its right margin stays 5, and its bottom margin
        // adds the 60 px band below the crop to its 5.
        assertEquals(5, pressable.rightMargin)
        assertEquals(65, pressable.bottomMargin)
        val player = (gifButton as RelativeLayout).getChildAt(0) as AnimatedImageView
        // Running the main looper lets the player show its first frame.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(player.drawable)
        assertEquals(0, player.decoder.frameIndex)
        // 60 ms passes the first frame's delay, which the header test reads as 50, so the player
        // moves on to frame 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
        assertEquals(1, player.decoder.frameIndex)

        val button = spread.getChildAt(1)
        // A press inside the button swaps its background to the pressed image.
        val down = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5f, 5f, 0)
        button.dispatchTouchEvent(down)
        assertSame(landscape.buttons[1].backImage.bitmap, (button.background as BitmapDrawable).bitmap)
        // Lifting the finger outside the button, at x = -5, puts the front image back.
        button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, -5f, 5f, 0))
        assertSame(landscape.buttons[1].frontImage.bitmap, (button.background as BitmapDrawable).bitmap)
        button.performClick()
        // A click reports the button it came from to the Engine.
        assertSame(landscape.buttons[1], engine.lastClicked)

        // On a portrait screen the portrait page replaces the landscape one, with its single
        // button, and the old GIF player no longer shows a drawable.
        measure(spread, 1080, 1920)
        assertSame(portrait, spread.currentSpread)
        assertEquals(1, spread.childCount)
        assertNull(player.drawable.takeIf { player.visible })
        shadowOf(Looper.getMainLooper()).idle()
        // The unreadable GIF leaves this page's player with no decoder.
        assertNull(((spread.getChildAt(0) as RelativeLayout).getChildAt(0) as AnimatedImageView).decoder)
        // Detaching the layout also detaches the Engine.
        spread.onDetachedFromWindow()
        assertTrue(engine.detached)
    }
}
