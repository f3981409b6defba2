package com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchPathTest {
    @Test
    fun splashOpensTutorial() {
        val splash = Robolectric.buildActivity(FirstActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(SecondActivity::class.java.name, next.component!!.className)
    }
}
