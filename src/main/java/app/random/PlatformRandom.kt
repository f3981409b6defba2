/*
 * Gives each thread its own java.util.Random, created on first use, which RandomSourceBase's
 * nextInt methods call.
 */
package app.random

import java.util.Random

internal class PlatformRandom : RandomSourceBase() {
    // One Random instance per thread
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
    override val random: Random
        get() = implStorage.get()
}
