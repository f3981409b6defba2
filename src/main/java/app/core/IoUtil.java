/*
 * Closes a Closeable while absorbing both a null reference and an IOException from close; other
 * exceptions still reach the caller.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtil {
    private IoUtil() {
    }

    /** Closes c if there is one, ignoring a failure to close. */
    public static void close(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            // Nothing more to do with it.
        }
    }
}
