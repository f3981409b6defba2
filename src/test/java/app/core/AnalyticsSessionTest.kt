/*
 * Tests session tracking, device and app identifiers, beacons, weak-value cleanup and observers.
 * The session test drives Activities through Robolectric and reads the uploaded event names. The
 * id test seeds a file, secure settings and a package signature. The beacon test points
 * BeaconSession at a local HTTP server that records each query string.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import com.prisanex.waitFor
import com.sun.net.httpserver.HttpServer
import com.tapjoy.EventService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.io.File
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.time.Duration
import java.util.Observer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AnalyticsSessionTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Collects the event names of every received batch in order, holding the lock on received
     * because uploads add to it from another thread.
     */
    private fun uploadedNames() = synchronized(EventService.received) {
        EventService.received.flatMap { batch -> batch.payload.events.items.map { it.name } }
    }

    @Test
    fun activitiesStartAndEndOneSessionAndALateFirstLaunchLoadsAppLaunch() {
        SntpStandIn.start()
        SessionTracker.start(app)
        // The placement loader is reached through the launcher tracker, so the test can see which
        // placement was loaded.
        val loader = (LauncherTracker.instance as TaskLauncherTracker).placementLoader
        // Advancing the main looper by 61 s before any activity starts makes the first launch a
        // late one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))

        val first = Robolectric.buildActivity(Activity::class.java).setup()
        // The late first launch loads the AppLaunch placement.
        assertEquals("AppLaunch", loader.current.name)
        assertSame(first.get(), ActivityTracker.getCurrentActivity())
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(second.get(), ActivityTracker.getCurrentActivity())
        // Both activities count as active until they stop.
        assertEquals(2, SessionTracker.callbacks.activeActivities.size)
        first.pause().stop()
        // endTask is pending after the first stop and no longer pending once the last activity
        // stops. After that, the session's two events are uploaded.
        assertTrue(Analytics.INSTANCE.endTask.pending.get())
        second.pause().stop()
        assertFalse(Analytics.INSTANCE.endTask.pending.get())
        waitFor("the session's events") { uploadedNames().size == 2 }
        assertEquals(listOf("session_start", "session_end"), uploadedNames())

        // Once the first launch is handled, a launcher start on a task of its own loads "AppLaunch".
        loader.current = null
        // A MAIN intent with the LAUNCHER category and this app's component counts as a launcher
        // start.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(ComponentName(app, Activity::class.java))
        Robolectric.buildActivity(Activity::class.java, launcher).setup().pause().stop()
        assertEquals("AppLaunch", loader.current.name)

        // With the feature turned off in a config layer, a new session is not started.
        Analytics.INSTANCE.config.newLayer().values = mapOf<String, Any>("startSession" to "false")
        // endTask staying not pending is how the test sees that no session began.
        first.start()
        assertFalse(Analytics.INSTANCE.endTask.pending.get())
    }

    @Test
    fun deviceAndAppIdsAreKeptAndThePlaceholderAndroidIdCountsAsMissing() {
        // Writing a deviceid file into the storage dir sets the analytics id.
        val storage = Analytics.getStorageDir(app).apply { mkdirs() }
        File(storage, "deviceid").writeText("file-id")
        assertEquals("file-id", DeviceIds.getAnalyticsId(app))
        File(storage, "deviceid").delete()
        // The id is still returned after the file is deleted.
        assertEquals("file-id", DeviceIds.getAnalyticsId(app))
        val install = DeviceIds.getInstallId(app)
        // The install id is 64 lowercase hex characters, and it is the same on every call.
        assertTrue(install.matches(Regex("[0-9a-f]{64}")))
        assertEquals(install, DeviceIds.getInstallId(app))
        assertEquals(DeviceIds.getTestId(app), DeviceIds.getTestId(app))

        // The fixed placeholder value and the empty string both count as no Android id; any other
        // value is returned as is.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        assertNull(DeviceIds.getAndroidId(app))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "")
        assertNull(DeviceIds.getAndroidId(app))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2")
        assertEquals("a1b2", DeviceIds.getAndroidId(app))

        // Signature("0a0b") holds the bytes 10 and 11, so the expected hash is the Base64 form,
        // without line breaks, of their SHA-1 digest.
        @Suppress("DEPRECATION")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0a0b"))
        val digest = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(byteArrayOf(10, 11)), Base64.NO_WRAP)
        assertEquals(digest, PackageUtils.getSignatureHash(app.packageManager, app.packageName))
        // An unknown package gives a null hash and a version code of 0.
        assertNull(PackageUtils.getSignatureHash(app.packageManager, "no.such.app"))
        assertEquals(0, PackageUtils.getVersionCode(app.packageManager, "no.such.app"))

        val preference = StringPreference(app.getSharedPreferences("p", 0), "key")
        preference.setValue("v")
        assertEquals("v", preference.getValue())
        // clear removes the value, so reading it back gives null.
        preference.clear()
        assertNull(preference.getValue())
    }

    @Test
    fun beaconsGoOutOnTheirThreadAndWeakValuesAreCleanedUp() {
        val queries = LinkedBlockingQueue<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { queries.add(it.requestURI.query); it.sendResponseHeaders(200, -1); it.close() }
        server.start()
        try {
            // Every beacon carries app=city and a=1 by default. The url is the local server, and
            // "load" is set to true.
            BeaconSession.configure(mapOf("app" to "city", "a" to "1"), mapOf("url" to "http://127.0.0.1:${server.address.port}/b", "load" to true))
            val session = BeaconSession()
            // The "other" beacon is not enabled, so it sends nothing. The load beacon's a=2
            // replaces the default a=1.
            session.sendBeacon("other", null)
            session.sendBeacon("load", hashMapOf("a" to "2"))
            val query = queries.poll(5, TimeUnit.SECONDS)!!.split("&").toSet()
            // The query holds the beacon name, the defaults with a overridden, and the session's
            // id.
            assertEquals(setOf("name=load", "app=city", "a=2", "sdk_beacon_id=${session.sessionId}"), query)
            // No second request arrives within 200 ms, so "other" really sent nothing.
            assertNull(queries.poll(200, TimeUnit.MILLISECONDS))
        } finally {
            server.stop(0)
        }

        val queue = CleanupQueue()
        val map = HashMap<String, KeyedWeakReference<String, Any>>()
        // kept holds a strong reference, so only the entry that is enqueued by hand gets removed.
        val kept = Any()
        map["gone"] = KeyedWeakReference("gone", Any(), queue)
        map["kept"] = KeyedWeakReference("kept", kept, queue)
        // enqueue puts the reference on the queue directly, without waiting for garbage
        // collection.
        map["gone"]!!.enqueue()
        // cleanup drains the queue and removes the key of each queued reference from the map.
        queue.cleanup(map)
        assertEquals(setOf("kept"), map.keys)

        var heard: Any? = null
        // An observer added to appStart receives the value passed to notifyObservers.
        Notifiers.appStart.addObserver(Observer { _, value -> heard = value })
        Notifiers.appStart.notifyObservers("started")
        assertEquals("started", heard)
    }
}
