/*
 * Robolectric tests for ad page parsing, GIF header reading and image loading. AdConfig and the
 * geometry adapters read JSON through reader, which sets a BASE_URI attribute used to resolve
 * relative image paths. gif builds a small GIF in memory, and header parses it with a fresh
 * GifHeaderParser. The loader test serves that GIF and other image bytes from a local HTTP server
 * and counts the requests, which tells downloads apart from cache hits.
 */
package app.core

import android.graphics.Point
import android.graphics.Rect
import android.widget.RelativeLayout
import com.prisanex.waitFor
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URI
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class AdPagesTest {
    private fun reader(json: String, base: String = "http://127.0.0.1/ads/") =
        JsonReaders.fromString(json).apply { attributes = hashMapOf<String, Any>("BASE_URI" to URI(base)) }

    /** A 2x1 GIF: a global table of two colours, a loop count, and two frames of which the first has timing. */
    private fun gif(): ByteArray = ByteArrayOutputStream().apply {
        write("GIF89a".toByteArray()); write(byteArrayOf(2, 0, 1, 0, 0x80.toByte(), 1, 0))
        write(byteArrayOf(0x10, 0x20, 0x30, 0x40, 0x50, 0x60))
        write(byteArrayOf(0x21, 0xFF.toByte(), 11)); write("NETSCAPE2.0".toByteArray()); write(byteArrayOf(3, 1, 5, 0, 0))
        write(byteArrayOf(0x21, 0xF9.toByte(), 4, 0x09, 5, 0, 1, 0))
        repeat(2) { write(byteArrayOf(0x2C, 0, 0, 0, 0, 2, 0, 1, 0, 0, 2, 2, 0x44, 0x01, 0)) }
        write(0x3B)
    }.toByteArray()

    /**
     * Uses a new parser and a new ReadState on every call, so no state carries over between
     * parses. The buffer is little-endian because GIF stores its multi-byte fields that way.
     */
    private fun header(bytes: ByteArray) = GifHeaderParser().apply {
        header = ReadState()
        data = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
    }.parseHeader2()

    @Test
    fun aPageConfigReadsItsOrientationRatioAndButtons() {
        // The unknown "extra" key is skipped along with its nested array and object. pressed_image
        // may be an object holding a url instead of a plain string.
        val config = AdConfig.PARSER.resolve(reader("""{"orientation":"landscape","extra":[1,{"a":2}],
            "window_aspect_ratio":{"width":16,"height":9},
            "buttons":[{"image":"b.png","pressed_image":{"url":"http://cdn/b2.png"},"left":"10w","top":"5","width":"50w","height":"20h","align_x":"center","align_y":"bottom"}]}""")) as AdConfig
        assertEquals(Orientation.LANDSCAPE, config.orientation)
        // Only the ratio of x to y is compared, so the check does not depend on how the two
        // numbers are scaled.
        assertEquals(16f / 9f, config.windowAspectRatio.x / config.windowAspectRatio.y, 0.001f)
        val button = config.buttons.single()
        assertEquals(URL("http://127.0.0.1/ads/b.png"), button.frontImage.url)
        assertEquals(URL("http://cdn/b2.png"), button.backImage.url)
        // A "w" suffix is a percentage of the width, so 10w of 1440 gives 144. A bare "5" stays in
        // pixels, and 20h of 900 gives 180.
        assertEquals(144f, button.left.resolve(1440f, 900f))
        assertEquals(5f, button.top.resolve(1440f, 900f))
        assertEquals(180f, button.height.resolve(1440f, 900f))
        assertEquals(RelativeLayout.CENTER_HORIZONTAL, button.horizontalAlign)
        assertEquals(RelativeLayout.ALIGN_PARENT_BOTTOM, button.verticalAlign)
        // The config is not ready while it has buttons whose images were never loaded; the config
        // below, which has no button array, reports ready.
        assertFalse(config.areButtonsReady())

        // An unknown orientation falls back to UNSPECIFIED, and an aspect ratio without a height
        // gives null. A buttons object in place of an array is accepted.
        val plain = AdConfig.PARSER.resolve(reader("""{"orientation":"sideways","window_aspect_ratio":{"width":4},"buttons":{}}""")) as AdConfig
        assertEquals(Orientation.UNSPECIFIED, plain.orientation)
        assertNull(plain.windowAspectRatio)
        assertTrue(plain.areButtonsReady())
        // A size with an unrecognised suffix cannot be parsed, so parse returns null.
        assertNull(SizeSpec.parse("12x"))

        // Keys may come in any order, and unknown ones such as z are ignored. An array rect takes
        // its first four numbers, and an object rect leaves its missing sides at 0.
        assertEquals(Point(3, 4), GeometryAdapters.POINT_ADAPTER.resolve(reader("""{"y":4,"z":0,"x":3}""")))
        assertEquals(Rect(1, 2, 3, 4), GeometryAdapters.RECT_ADAPTER.resolve(reader("[1,2,3,4,5]")))
        assertEquals(Rect(0, 2, 9, 0), GeometryAdapters.RECT_ADAPTER.resolve(reader("""{"top":2,"right":9}""")))
        // Each input must throw: a bare string where a rect is expected, a button that gives only
        // left, and JSON cut off mid-object. Any of the three failure kinds asserted below is
        // accepted.
        for (bad in listOf("\"rect\"", """{"buttons":[{"left":"1"}]}""", """{"orientation":""")) {
            try {
                val r = reader(bad)
                if (bad.startsWith("\"")) GeometryAdapters.RECT_ADAPTER.resolve(r) else AdConfig.PARSER.resolve(r)
                fail(bad)
            } catch (e: Exception) {
                assertTrue(e is IllegalStateException || e is ParseError || e.cause is java.io.IOException)
            }
        }
    }

    @Test
    fun aGifHeaderGivesItsFramesTimingAndLoopCount() {
        // Every value checked below comes from the one GIF that gif builds. status is 0 for the
        // whole file and 1 for each broken input further down.
        val header = header(gif())
        assertEquals(0, header.status)
        assertEquals(2, header.offset)
        assertEquals(1, header.length)
        assertEquals(2, header.end)
        assertEquals(5, header.state)
        assertEquals(0xFF405060.toInt(), header.mark)
        // Only the first frame carries timing, so its fields are the ones checked.
        val first = header.items[0] as FrameInfo
        assertEquals(50, first.delay)
        assertEquals(2, first.disposal)
        assertTrue(first.transparent)
        assertEquals(2, first.width)

        val bytes = gif()
        // Dropping the last three bytes is enough to turn status to 1.
        assertEquals(1, header(bytes.copyOf(bytes.size - 3)).status)
        // cut inside the screen descriptor and inside the global colour table
        for (cut in listOf(9, 15)) assertEquals(1, header(bytes.copyOf(cut)).status)
        // Replacing the six-byte GIF89a signature while keeping every later byte also gives status
        // 1.
        assertEquals(1, header("PNG...".toByteArray() + bytes.copyOfRange(6, bytes.size)).status)
    }

    @Test
    fun imagesLoadThroughTheMemoryOrTheDiskCache() {
        // The PNG bytes are fetched once from the backend, and the server below returns them for
        // every path that does not end in .gif.
        val png = URL(BackendStandIn.start() + "images/button.png").readBytes()
        val gif = gif()
        // Counts the requests that reach the server, which is how the test tells cache hits from
        // downloads.
        val hits = AtomicInteger()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") {
            hits.incrementAndGet()
            val body = if (it.requestURI.path.endsWith(".gif")) gif else png
            // A max-age of 7200 s, which is two hours, lets every response be cached.
            it.responseHeaders.add("Cache-Control", "public, max-age=7200")
            it.sendResponseHeaders(200, body.size.toLong())
            it.responseBody.use { out -> out.write(body) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}/"
            // The cache flag lives in a new config layer, so the test can flip it later.
            val flags = ConfigStore.INSTANCE.config.newLayer()
            flags.values = mapOf<String, Any>("mm_external_cache_enabled" to false)
            BitmapLoader(URL(base + "a.png")).apply { load(); assertNotNull(bitmap) }
            BitmapLoader(URL(base + "a.png")).apply { load(); assertNotNull(bitmap) }
            // Two loads of a.png with the external cache off reach the server only once, so the
            // second load came from memory.
            assertEquals(1, hits.get())

            flags.values = mapOf<String, Any>("mm_external_cache_enabled" to true)
            DiskCache.INSTANCE.init(RuntimeEnvironment.getApplication())
            // A GIF is kept as raw bytes with a parsed decoder rather than a bitmap. Its end of 2
            // matches the header test.
            val first = BitmapLoader(URL(base + "b.gif")).apply { load() }
            assertNull(first.bitmap)
            assertArrayEquals(gif, first.rawData)
            assertEquals(2, first.decoder.end)
            // Waits until DiskCache records an expiry entry, so the next load can find the stored
            // file.
            waitFor("the cache file") { DiskCache.INSTANCE.expiryPrefs.all.isNotEmpty() }
            val second = BitmapLoader(URL(base + "b.gif")).apply { load() }
            assertArrayEquals(gif, second.rawData)
            // There are two hits in all, one for a.png and one for the first b.gif, so the second
            // b.gif was served from a cache.
            assertEquals(2, hits.get())
        } finally {
            // stop(0) closes the server at once, even after a failed assertion.
            server.stop(0)
        }
    }
}
