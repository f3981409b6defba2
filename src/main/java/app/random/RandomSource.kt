/*
 * Defines an integer random source. The Default companion forwards both nextInt calls to one
 * implementation, obtained from PlatformSupport when the companion initializes, so callers can use
 * RandomSource directly without creating an instance.
 */
package app.random

import app.platform.PlatformSupport
import java.io.Serializable

public abstract class RandomSource {

    public abstract fun nextInt(): Int

    public abstract fun nextInt(until: Int): Int

    /**
     * Default instance that delegates every call to the platform's random source.
     */
    public companion object Default : RandomSource(), Serializable {
        private val defaultImpl: RandomSource = PlatformSupport.implementations.defaultRandom()

        override fun nextInt(): Int = defaultImpl.nextInt()

        override fun nextInt(until: Int): Int = defaultImpl.nextInt(until)
    }
}
