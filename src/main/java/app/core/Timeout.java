/*
 * isInterrupted does not clear the thread's interrupt flag, so code after the
 * InterruptedIOException still sees it.
 */
package app.core;

import java.io.IOException;
import java.io.InterruptedIOException;

/** Lets a long write stop between chunks when its thread is interrupted. */
public class Timeout {
    public void throwIfReached() throws IOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }
    }
}
