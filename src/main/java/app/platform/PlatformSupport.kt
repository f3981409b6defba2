/*
 * Holds one PlatformImplementations, made when the object is first used; @JvmField lets Java read
 * it as a plain static field.
 */
package app.platform

import app.random.PlatformRandom
import app.random.RandomSource

/** What this platform provides to the common code. */
internal object PlatformSupport {
    @JvmField
    val implementations: PlatformImplementations = PlatformImplementations()
}

/**
 * Open so a subclass can supply another random source; each defaultRandom call builds a new
 * PlatformRandom.
 */
internal open class PlatformImplementations {
    /** The random source that RandomSource.Default hands on to: java.util.Random, one per thread. */
    open fun defaultRandom(): RandomSource = PlatformRandom()
}
