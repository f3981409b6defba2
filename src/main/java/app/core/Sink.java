/*
 * A Closeable, Flushable target for buffer bytes; its write and close declare no checked
 * exceptions.
 */
package app.core;

import java.io.Closeable;
import java.io.Flushable;

/** Receives bytes moved out of a buffer. */
public interface Sink extends Closeable, Flushable {
    void write(Buffer source, long byteCount);

    @Override
    void close();
}
