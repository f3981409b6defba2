/*
 * Makes okio sinks and sources without a stream: a blackhole sink that discards every write, and
 * buffered wrappers over a given sink or source.
 */
package io.streams;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

/** okio's sinks and sources that need no stream: the blackhole and the buffers. */
final class StreamUtils {
    private StreamUtils() {
    }

    static Sink blackholeSink() {
        return Okio.blackhole();
    }

    static BufferedSink bufferedSink(Sink sink) {
        return Okio.buffer(sink);
    }

    static BufferedSource bufferedSource(Source source) {
        return Okio.buffer(source);
    }
}
