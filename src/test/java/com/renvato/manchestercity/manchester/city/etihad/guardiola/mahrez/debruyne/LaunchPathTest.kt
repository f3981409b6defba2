/*
 * Checks the launch path piece by piece: the splash (FirstActivity) and its app-open ad, launches
 * from the daily notification, the tutorial (SecondActivity) and the home menu. Ad loading is
 * steered through StandInAds, which each test resets first and which some tests tell to fail the
 * listed ad units. Time moves only through the main looper's idleFor. One test writes into the
 * shared ad-config defaults, so restoreDefaults sets that value back after every test.
 */
package com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.AdConfigDefaults
import app.config.HomeCategory
import app.config.RemoteConfigHelper
import com.google.android.gms.ads.StandInAds
import com.google.android.gms.ads.nativead.NativeAdView
import notification.NotificationHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchPathTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Every app-open unit; marking all of them as failing leaves the splash with no ad to show.
     */
    private val openAdUnits = listOf(
        "YOUR_OPEN_AD_MAX_AD_UNIT_ID", "YOUR_OPEN_AD_MEDIUM_AD_UNIT_ID", "YOUR_OPEN_AD_DEFAULT_AD_UNIT_ID"
    )
    /**
     * Every interstitial unit, used in the same way to starve the tutorial of its ad.
     */
    private val intersUnits = listOf(
        "YOUR_INTERSTITIAL_MAX_AD_UNIT_ID", "YOUR_INTERSTITIAL_MEDIUM_AD_UNIT_ID", "YOUR_INTERSTITIAL_DEFAULT_AD_UNIT_ID"
    )

    @get:Rule
    val newProcess = NewProcess()
    @Before
    fun setUp() = StandInAds.reset()

    @After
    fun restoreDefaults() {
        // getDefaults() returns a map that one test writes into, so the value is set back for the
        // tests that follow.
        AdConfigDefaults.getDefaults()["city_static_with_inters"] = true
    }

    private fun splash(intent: Intent = Intent(Intent.ACTION_MAIN)) =
        Robolectric.buildActivity(FirstActivity::class.java, intent).setup().get()

    private fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun remoteConfigAnswersFromTheDefaultsAtAppStart() {
        assertEquals(3, AdConfigDefaults.getInterstitialFrequency())
        assertTrue(AdConfigDefaults.isStaticWithInters())
        assertEquals("YOUR_NATIVE_MAX_AD_UNIT_ID", AdConfigDefaults.getNativeMaxId())
    }

    @Test
    fun splashShowsTheAppOpenAdThenOpensTheTutorial() {
        val splash = splash()
        // One second is enough for the ad to show and for the splash to start the tutorial and
        // finish.
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(1, StandInAds.shownAds)
        assertEquals(SecondActivity::class.java.name, started(splash)!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashWaitsSixSecondsWhenNoAppOpenAdLoads() {
        StandInAds.failingAdUnits.addAll(openAdUnits)
        val splash = splash()
        // At five seconds nothing has started; by seven the six-second wait has passed.
        looper.idleFor(Duration.ofSeconds(5))
        assertNull(started(splash))
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(0, StandInAds.shownAds)
        // distinct keeps first-request order, so this checks that every open unit was tried, in
        // max, medium, default order.
        assertEquals(openAdUnits, StandInAds.requestedAdUnits.filter { it in openAdUnits }.distinct())
        assertEquals(SecondActivity::class.java.name, started(splash)!!.component!!.className)
    }

    @Test
    fun notificationLaunchWaitsForTheAdThenOpensItsEntry() {
        val splash = splash(Intent().putExtra("notif_menu_key", 2))
        // A notification launch starts nothing at once. After the ad it opens the home menu
        // instead of the tutorial and passes the menu key on.
        assertNull(started(splash))
        looper.idleFor(Duration.ofSeconds(1))
        val main = started(splash)!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(2, main.getIntExtra("notif_menu_key", -1))
    }

    @Test
    fun notificationLaunchOpensAtOnceWithoutStaticInters() {
        AdConfigDefaults.getDefaults()["city_static_with_inters"] = false
        // Initialising again with the changed defaults makes the config see the false value.
        RemoteConfigHelper.init(app, AdConfigDefaults.getDefaults())
        val splash = splash(Intent().putExtra("notif_menu_key", 5))
        // No looper time passes before this check, so the home menu is started directly, with no
        // ad shown.
        val main = started(splash)!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(5, main.getIntExtra("notif_menu_key", -1))
        assertEquals(0, StandInAds.shownAds)
    }

    @Test
    fun dailyNotificationIsScheduledAndOpensTheSplashWithAMenuKey() {
        var fromNotification: Boolean? = null
        val plain = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A plain launch reports false and schedules a single alarm that repeats daily.
        NotificationHelper.checkDailyNotification(plain) { fromNotification = it }
        assertEquals(false, fromNotification)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.single().interval)

        // Firing the alarm's intent by hand runs the receiver, which posts one notification.
        NotificationHelper.Receiver().onReceive(app, shadowOf(alarms.single().operation).savedIntent)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(FirstActivity::class.java.name, open.component!!.className)
        val key = open.getIntExtra("notif_menu_key", -1)
        // The menu key must be a valid HomeCategory index.
        assertTrue(key in HomeCategory.values().indices)

        // A MainActivity built from the notification's intent reports true.
        val fromTap = Robolectric.buildActivity(MainActivity::class.java, open).setup().get()
        NotificationHelper.checkDailyNotification(fromTap) { fromNotification = it }
        assertEquals(true, fromNotification)
    }

    @Test
    fun tutorialShowsPageOneTheAdAndThePromptWhenTheInterstitialLoads() {
        val tutorial = Robolectric.buildActivity(SecondActivity::class.java).setup().get()
        // These checks run straight after setup with no looper time: page one's text, the prompt
        // already shown, the progress bar hidden and the native ad placed.
        assertEquals(app.getString(R.string.tut_text_1), tutorial.findViewById<TextView>(R.id.textTutorial)!!.text)
        assertEquals(View.VISIBLE, tutorial.findViewById<View>(R.id.textTabToContinue)!!.visibility)
        assertEquals(View.GONE, tutorial.findViewById<View>(R.id.progressBar)!!.visibility)
        assertTrue(tutorial.findViewById<LinearLayout>(R.id.layoutNative)!!.getChildAt(0) is NativeAdView)
    }

    @Test
    fun tutorialPromptComesAfterSixSecondsWhenNoInterstitialLoads() {
        StandInAds.failingAdUnits.addAll(intersUnits)
        val tutorial = Robolectric.buildActivity(SecondActivity::class.java).setup().get()
        val prompt = tutorial.findViewById<View>(R.id.textTabToContinue)!!
        // With no interstitial, the prompt stays hidden at five seconds and shows by seven.
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(View.GONE, prompt.visibility)
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, prompt.visibility)
    }

    @Test
    fun tutorialTapsShowPageTwoThenTheInterstitialThenTheHomeMenu() {
        val tutorial = Robolectric.buildActivity(SecondActivity::class.java).setup().get()
        looper.idle()
        val prompt = tutorial.findViewById<View>(R.id.textTabToContinue)!!
        // The first tap only turns to page two and starts nothing.
        prompt.performClick()
        assertEquals(app.getString(R.string.tut_text_2), tutorial.findViewById<TextView>(R.id.textTutorial)!!.text)
        assertNull(started(tutorial))
        // The second tap shows the interstitial once the looper runs, then starts MainActivity.
        prompt.performClick()
        looper.idle()
        assertEquals(1, StandInAds.shownAds)
        assertEquals(MainActivity::class.java.name, started(tutorial)!!.component!!.className)
    }

    @Test
    fun homeMenuListsEveryCategoryInOrder() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.categoryList)!!
        // UNSPECIFIED measuring and a 4000-pixel layout give every category a child view, so
        // childCount covers them all.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() }
        // The titles must follow HomeCategory's declared order, each read from its titleRes
        // string.
        assertEquals(HomeCategory.values().map { app.getString(it.titleRes) }, titles)
        assertFalse(home.isFinishing)
    }
}
