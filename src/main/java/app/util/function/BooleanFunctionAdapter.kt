/*
 * Adapts a Kotlin lambda to the splash screen's keep-on-screen callback. Each query runs the
 * lambda, and equality and hashing are based on that lambda alone.
 */
package app.util.function

import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
import kotlin.jvm.internal.FunctionAdapter

// Wraps a boolean-returning function as a KeepOnScreenCondition callback.
class BooleanFunctionAdapter(
    private val function: () -> Boolean
) : KeepOnScreenCondition, FunctionAdapter {
    override fun shouldKeepOnScreen(): Boolean {
        return function.invoke()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Any object that is both a KeepOnScreenCondition and a FunctionAdapter is equal when it
        // holds an equal delegate, so two adapters around the same lambda compare equal.
        return other is KeepOnScreenCondition && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Hashes only the delegate, which keeps hashCode consistent with equals.
        return getFunctionDelegate().hashCode()
    }
}
