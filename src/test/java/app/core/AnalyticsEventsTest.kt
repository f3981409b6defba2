/*
 * Tests NtpClock against a local time server and the analytics upload path. Events are queued by
 * the tracker and held while the worker has no uploader. They are then sent in batches of one
 * category each, and a failed upload is retried without losing any event. Results are read from
 * EventService.received.
 */
package app.core

import android.app.Application
import com.prisanex.waitFor
import com.tapjoy.EventService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.SntpStandIn
import java.net.DatagramSocket
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AnalyticsEventsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun ntpClockSyncsAgainstTheServerAndTimesOutWithoutOne() {
        // The server's clock runs 5000 ms ahead, so the synced clock must show about that offset.
        SntpStandIn.offsetMillis = 5000
        SntpStandIn.start()
        val clock = NtpClock()
        assertTrue(clock.sync(2000))
        val offset = clock.adjustedTime - System.currentTimeMillis()
        // The ±500 ms margin allows for the round trip and for the time between the two clock
        // reads.
        assertTrue("offset $offset", offset in 4500..5500)
        assertTrue(clock.delay in 0..1000)

        // Points ntp.port at a port that was bound and then released, so nothing answers and sync
        // gives up after 300 ms.
        val port = System.getProperty("ntp.port")
        System.setProperty("ntp.port", DatagramSocket(0).use { it.localPort }.toString())
        try {
            assertFalse(NtpClock().sync(300))
        } finally {
            // Restores the port so that later tests reach the server again.
            System.setProperty("ntp.port", port)
        }
    }

    @Test
    fun eventsAreSequencedLinkedAndUploadedInBatchesOfOneType() {
        SntpStandIn.offsetMillis = 0
        SntpStandIn.start()
        SessionTracker.start(app)
        // Waits up to 5 s for ClockSync to finish, then checks that the clock reports itself
        // synced.
        assertTrue(ClockSync.done.await(5, TimeUnit.SECONDS))
        assertTrue(SyncedClock.synced)
        val analytics = Analytics.INSTANCE
        val tracker = analytics.tracker
        val worker = analytics.worker
        val uploader = worker.uploader
        worker.uploader = null // held back, so the events below queue up first

        val first = tracker.createEvent(Category.CAMPAIGN, "view")
        // Each event carries device info holding the app's package name.
        assertEquals(app.packageName, first.deviceInfo.pkgId)
        tracker.track(first)
        for (name in listOf("click", "close")) tracker.track(tracker.createEvent(Category.CAMPAIGN, name))
        tracker.track(tracker.createEvent(Category.APP, "open"))
        tracker.track(tracker.createEvent(Category.USAGES, "usage"))
        // The queue now holds three CAMPAIGN events, one APP event and one USAGES event.
        assertEquals(5, worker.queue.size())

        // One forced failure makes the first upload fail, and all five events must still be queued
        // afterwards.
        EventService.failingUploads = 1
        worker.uploader = uploader
        worker.notifyWorker(true)
        // failingUploads drops to 0 once the forced failure has been used up.
        waitFor("the failed upload") { EventService.failingUploads == 0 }
        assertEquals(5, worker.queue.size())
        // The retry waits 5 minutes; a wake-up that comes before the worker waits is lost, so it is repeated.
        waitFor("two batches") { worker.notifyWorker(true); EventService.received.size >= 2 }
        waitFor("an empty queue") { worker.queue.isEmpty }

        val (campaigns, rest) = EventService.received
        assertEquals(Category.CAMPAIGN, campaigns.type)
        assertEquals(listOf("view", "click", "close"), campaigns.payload.events.items.map { it.name })
        // Events in a batch are numbered from 1, and each one links to the event before it; the
        // first has no previous event.
        assertEquals(listOf(1, 2, 3), campaigns.payload.events.items.map { it.sequence })
        assertNull(campaigns.payload.events.items[0].previous)
        assertEquals("view", campaigns.payload.events.items[1].previous.name)
        assertEquals(Category.APP, rest.type)
        assertEquals(listOf("open"), rest.payload.events.items.map { it.name })
        // The event after it is of another type, so it goes in the next batch, unnumbered.
        waitFor("the usage batch") { EventService.received.size == 3 }
        assertNull(EventService.received[2].payload.events.items[0].sequence)
    }
}
