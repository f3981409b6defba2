/*
 * Adds one throwable to another as suppressed by calling Throwable's addSuppressed through
 * reflection, and supplies a default suppression strategy; subclasses can override both. The
 * reflective lookups run once, when the private object is first used.
 */
package app.throwable

import java.lang.reflect.Method
import app.strategy.DefaultSuppressionStrategy
import app.strategy.SuppressionStrategy

internal open class SuppressionHelper {
    open fun createStrategy(): SuppressionStrategy = DefaultSuppressionStrategy()

    // Throwable's suppression methods, looked up by reflection
    private object ThrowableMethods {
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java
        }

        val getSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Does nothing when no matching method was found.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }
}
