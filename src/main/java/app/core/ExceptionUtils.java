/*
 * Static helpers for exceptions; this class cannot be instantiated.
 */
package app.core;

public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /** Rethrows an unchecked throwable as it is, and wraps a checked one; the return type lets callers write throw. */
    public static RuntimeException propagate(Throwable t) {
        if (t instanceof RuntimeException) throw (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        // A checked throwable becomes the cause of a new RuntimeException.
        throw new RuntimeException(t);
    }
}
