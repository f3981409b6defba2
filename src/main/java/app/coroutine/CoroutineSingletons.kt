/*
 * Declares three constant markers that have no fields or behavior of their own.
 */
package app.coroutine

public enum class CoroutineSingletons {
    COROUTINE_SUSPENDED,

    UNDECIDED,

    RESUMED
}
