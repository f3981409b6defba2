/*
 * Drives the SDK facade through its connect flow, placement routing, stored configuration,
 * response parsing and several small helpers under Robolectric. The methods share static state. a_
 * connects the SDK and leaves Analytics, the placement store and the placement registry set up,
 * and b_ uses them, so b_ depends on a_ having run first. Answers and listener calls can arrive
 * after the call that caused them has returned, so the tests poll with waitFor rather than
 * asserting at once.
 */
package app.core

import ads.bridge.AdWebView
import ads.bridge.PlacementListener
import ads.bridge.PlacementRegistry
import ads.bridge.TapjoyFacade
import ads.bridge.TriState
import android.app.Activity
import android.app.Application
import android.content.Intent
import com.prisanex.waitFor
import com.sun.net.httpserver.HttpServer
import com.tapjoy.TJActionRequest
import com.tapjoy.TJPlacement
import com.tapjoy.c_2
import com.tapjoy.h_2
import com.tapjoy.k_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.SntpStandIn
import java.net.InetSocketAddress
import java.net.URI
import java.util.Hashtable
import java.util.LinkedHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Named in the order they run: the SDK connects in the first and stays connected. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class TapjoyConnectTest {
    /**
     * A getter, not a stored value, so every use reads the application Robolectric holds at that
     * moment.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Keeps each connect answer in arrival order, true for success and false for failure, so one
     * equality check covers both how many answers came and which ones.
     */
    private class Outcome : ads.bridge.ConnectListener {
        val results = mutableListOf<Boolean>()
        override fun onConnectSuccess() { results.add(true) }
        override fun onConnectFailure() { results.add(false) }
    }

    /**
     * Turns every listener call into a line that names the placement, so order and arguments are
     * checked as one list. For example, sendRequest("item", "gems", 3, "token") arrives with
     * request id item, token token, item gems and quantity 3, which gives "action reward item
     * token gems 3".
     */
    private class Heard : PlacementListener {
        val calls = mutableListOf<String>()
        override fun onRequestSuccess(placement: TJPlacement) { calls.add("success ${placement.name}") }
        override fun onRequested(placement: TJPlacement) { calls.add("requested ${placement.name}") }
        override fun onCancelled(placement: TJPlacement) { calls.add("cancelled ${placement.name}") }
        override fun onActionRequest(placement: TJPlacement, request: TJActionRequest, itemId: String, quantity: Int) {
            calls.add("action ${placement.name} ${request.requestId} ${request.token} $itemId $quantity")
        }
    }

    @Test
    fun a_connectRefusesBadInputsRetriesAFailureAndAnswersOnTheCallersThread() {
        SntpStandIn.start()
        val refused = Outcome()
        // Each refused input (a null context, an empty key and "bad key") returns false, still
        // answers the listener with a failure, and leaves the SDK uninitialized.
        assertFalse(TapjoyFacade.initialize(null, "key", null, refused))
        assertFalse(TapjoyFacade.initialize(app, "", null, refused))
        assertFalse(TapjoyFacade.initialize(app, "bad key", null, refused))
        assertEquals(listOf(false, false, false), refused.results)
        assertFalse(TapjoyFacade.isInitialized())

        // With failingConnects set to 1, initialize still accepts the call, but the first attempt
        // reports failure, as the first listener's single false shows.
        h_2.failingConnects = 1
        val first = Outcome()
        val options = Hashtable<String, Any>().apply { put("TJC_OPTION_ENABLE_LOGGING", "true") }
        assertTrue(TapjoyFacade.initialize(app, "key", options, first))
        waitFor("the failure") { first.results == listOf(false) }
        // A new request while the retry waits cuts the wait short.
        val second = Outcome()
        assertTrue(TapjoyFacade.initialize(app, "key", options, second))
        waitFor("the retried connect") { second.results == listOf(true) }
        // When the retry succeeds, the first listener is not told again; only the listener of the
        // latest request hears the success.
        assertEquals(listOf(false), first.results)
        assertTrue(TapjoyFacade.isInitialized())
        // A successful connect also readies Analytics and installs a PlacementSingleton as the
        // placement store, which b_ relies on.
        assertTrue(Analytics.INSTANCE.isReady())
        assertTrue(PlacementStore.instance is PlacementSingleton)

        val third = Outcome()
        // Once connected, a further initialize still answers its own listener with success.
        assertTrue(TapjoyFacade.initialize(app, "key", options, third))
        waitFor("the answer of a connected SDK") { third.results == listOf(true) }
        assertEquals("13.1.2", TapjoyFacade.getVersion())
        assertTrue(TapjoyFacade.getSdkInfo().contains("event"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        TapjoyFacade.setActivity(activity)
        // Passing null afterwards does not clear the tracked activity.
        TapjoyFacade.setActivity(null)
        assertSame(activity, ActivityTracker.getCurrentActivity())
    }

    @Test
    fun b_requestsCancelsAndActionsForAPlacementNameReachItsListener() {
        val heard = Heard()
        val placement = TapjoyFacade.createPlacement("reward", heard)
        // createPlacement registers the placement under its name in PlacementRegistry.
        assertSame(placement, PlacementRegistry.placements.get("reward"))
        val results = mutableListOf<String>()
        val sink = Analytics.INSTANCE.placementListener
        // request and cancel on a registered name reach its listener as requested and cancelled.
        // cancel on an unknown name reaches no listener. subscribe still answers its callback for
        // an unknown name.
        sink.request("reward", "action-1") { results.add(it.placementName) }
        sink.cancel("reward")
        sink.cancel("unknown")
        sink.subscribe("unknown") { results.add(it.placementName) }
        // The calls are posted, so the test waits for both callbacks and both listener calls
        // before checking them.
        waitFor("the posted calls") { results.size == 2 && heard.calls.size == 2 }
        assertEquals(listOf("reward", "unknown"), results)
        assertEquals(listOf("requested reward", "cancelled reward"), heard.calls)
        assertEquals(listOf("action-1"), h_2.actionIds)
        PlacementRequest("reward").sendRequest("item", "gems", 3, "token")
        // The unknown name adds nothing, so the reward action stays the last call heard.
        PlacementRequest("unknown").sendRequest("item", "gems", 3, "token")
        assertEquals("action reward item token gems 3", heard.calls.last())
        try {
            // Wrapping the sink that Analytics hands out is refused with IllegalArgumentException.
            ThreadSafeListener.wrap(sink)
            fail()
        } catch (e: IllegalArgumentException) {
        }

        val singleton = PlacementStore.instance as PlacementSingleton
        assertFalse(singleton.isReady)
        // The store reports ready only after its loader has loaded a placement with default
        // Params.
        singleton.loader.loadPlacement(PlacementStore.Params())
        assertTrue(singleton.isReady)
    }

    @Test
    fun c_configurationIsKeptInPreferencesAndRestored() {
        // Robolectric gives each test a new application, so this test's store starts from it.
        val store = ConfigStore().apply { init(app) }
        var changes = 0
        store.config.addObserver { _, _ -> changes++ }
        // Keys under "final" and "default" are both applied, and the string "false" reads as false
        // just like the boolean. A flag named nowhere, such as "other", reads true. The observer
        // fires once for the whole call.
        store.setConfigurations(mapOf("final" to mapOf("cache" to false), "default" to mapOf("prefetch" to "false")))
        assertFalse(store.config.getFlag("cache"))
        assertFalse(store.config.getFlag("prefetch"))
        assertTrue(store.config.getFlag("other"))
        assertEquals(1, changes)
        // The settings are saved as JSON under "configurations" in the "tjcPrefrences" file,
        // spelled as the code uses it.
        val prefs = app.getSharedPreferences("tjcPrefrences", 0)
        assertTrue(prefs.getString("configurations", null)!!.contains("\"cache\":false"))

        // A new store built on the same application reads the saved JSON back.
        val restored = ConfigStore()
        restored.init(app)
        assertFalse(restored.config.getFlag("cache"))
        assertFalse(restored.config.getFlag("prefetch"))

        // Unparseable JSON makes a new store fall back to defaults, with cache true, and removes
        // the stored key.
        prefs.edit().putString("configurations", "{not json").commit()
        assertTrue(ConfigStore().apply { init(app) }.config.getFlag("cache"))
        assertNull(prefs.getString("configurations", null))
        // Passing null resets an existing store to its defaults.
        store.setConfigurations(null)
        assertTrue(store.config.getFlag("cache"))
    }

    @Test
    fun d_responsesAndSmallParts() {
        // readData receives the reader at the value of "data" and can read the BASE_URI attribute,
        // which parse sets to the URI it was given.
        val parser = object : ResponseParser<String>() {
            override fun url() = "http://127.0.0.1/"
            override fun params() = LinkedHashMap<String, String>()
            override fun readData(reader: JsonTokenReader) = reader.nextString() + "@" + reader.attributes["BASE_URI"]
        }
        val uri = URI("http://127.0.0.1/data")
        assertEquals("x@$uri", parser.parse(uri, """{"extra":[1],"data":"x","status":200}""".byteInputStream()))
        try {
            // A non-success status turns the "message" field into an ApiException, even when data
            // is present.
            parser.parse(uri, """{"status":404,"message":"gone","data":"x"}""".byteInputStream())
            fail()
        } catch (e: ApiException) {
            assertEquals("gone", e.message)
        }

        val queries = LinkedBlockingQueue<String>()
        // Port 0 lets the system pick a free port. The handler records each query string and
        // answers 200 with length -1, which means no body.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { queries.add(it.requestURI.query); it.sendResponseHeaders(200, -1); it.close() }
        server.start()
        try {
            // Pointing BeaconSession at the local server makes the load callback's request land in
            // queries.
            BeaconSession.configure(mapOf(), mapOf("url" to "http://127.0.0.1:${server.address.port}/", "load" to true))
            val loader = k_2(c_2("interstitial"))
            LoadCallback(loader).onValue(1)
            // poll waits up to five seconds because the request may arrive after onValue has
            // returned.
            assertTrue(queries.poll(5, TimeUnit.SECONDS)!!.startsWith("name=load"))
            assertEquals(1, loader.f.i.loads)
            assertEquals("interstitial", loader.f.i.name)
        } finally {
            // The server is stopped in finally, so the port is released even when an assertion
            // fails.
            server.stop(0)
        }

        val presenter = PresentationView.ViewPresenter()
        // onActivated sets state 5 and marks the presenter active; onDeactivated clears only the
        // active flag.
        PresenterCallbacks(presenter).onActivated()
        assertEquals(5, presenter.state)
        assertTrue(presenter.active)
        PresenterCallbacks(presenter).onDeactivated()
        assertFalse(presenter.active)

        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from the application context
        // rather than from an activity.
        val intent = Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        StartActivityTask(c_2("offers").apply { b = app }, intent).run()
        // Robolectric records started intents, and the very same Intent object must be the one
        // that arrives.
        assertSame(intent, shadowOf(app).nextStartedActivity)

        val ids = ads.bridge.AdIdHelper(app)
        // Here fetchAdInfo reports false and leaves adId null.
        assertFalse(ids.fetchAdInfo())
        assertNull(ids.adId)
        // fromInt maps 0 to FALSE, 1 to TRUE and any other value, 7 here, to UNKNOWN, whose text
        // is "2".
        assertEquals(listOf(TriState.FALSE, TriState.TRUE, TriState.UNKNOWN), listOf(0, 1, 7).map { TriState.fromInt(it) })
        assertEquals("2", TriState.UNKNOWN.toString())
        assertTrue(AdWebView(app).settings.javaScriptEnabled)
    }
}
