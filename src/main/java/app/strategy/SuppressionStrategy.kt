/*
 * Callers depend on this interface, so the way an exception is attached can be swapped without
 * changing them.
 */
package app.strategy

/** How an exception is recorded as suppressed by another. */
interface SuppressionStrategy {
    fun addSuppressed(cause: Throwable, exception: Throwable)
}
