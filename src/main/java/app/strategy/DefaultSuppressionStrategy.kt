/*
 * The exception is attached to cause, so it appears in cause.suppressed and in cause's printed
 * stack trace.
 */
package app.strategy

/** Records it through Throwable.addSuppressed. */
class DefaultSuppressionStrategy : SuppressionStrategy {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
