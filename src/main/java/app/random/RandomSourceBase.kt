/*
 * Implements both nextInt calls by delegating to whichever Random the subclass's random property
 * returns.
 */
package app.random

import java.util.Random

internal abstract class RandomSourceBase : RandomSource() {
    abstract val random: Random

    override fun nextInt(): Int = random.nextInt()
    override fun nextInt(bound: Int): Int = random.nextInt(bound)
}
