/*
 * Reaches private members of the ProcessLifecycleOwner singleton by name: before() clears its
 * activity counts and reattaches it, and after() replaces its registry.
 */
package com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * Gives each test the process lifecycle of a new process. ProcessLifecycleOwner is a static
 * singleton, which Robolectric keeps from test to test attached to the first test's Application:
 * before a test it is attached to this test's Application with no started activity, and after it
 * gets a new registry, so the next Application's observers alone start from CREATED, as on a device.
 */
class NewProcess : ExternalResource() {
    private val owner get() = ProcessLifecycleOwner.get() as ProcessLifecycleOwner

    /**
     * A renamed private field throws NoSuchFieldException here, before the test body runs.
     */
    private fun set(field: String, value: Any) =
        ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)

    override fun before() {
        set("startedCounter", 0)
        set("resumedCounter", 0)
        set("pauseSent", true)
        set("stopSent", true)
        // attach is internal, so it is reached under its JVM name with the module suffix; internal
        // members are public on the JVM, which lets getMethod find it.
        ProcessLifecycleOwner::class.java.getMethod("attach\$lifecycle_process_release", Context::class.java)
            .invoke(owner, RuntimeEnvironment.getApplication())
    }

    override fun after() {
        set("registry", LifecycleRegistry(owner).apply { currentState = Lifecycle.State.CREATED })
    }
}
