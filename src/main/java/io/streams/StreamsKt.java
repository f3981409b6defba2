/*
 * Static forwarders that expose sinks and sources for output and input streams, files and sockets,
 * plus buffering wrappers. Each method only passes its arguments to JvmStreamUtils or StreamUtils
 * and returns that result unchanged. Callers get raw Sink or Source objects and wrap them with
 * bufferedSink or bufferedSource when they need buffered reads or writes.
 */
package io.streams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Sink;
import okio.Source;

public final class StreamsKt {
    public static final boolean isAndroidGetsocknameError(AssertionError error) {
        return JvmStreamUtils.isAndroidGetsocknameError(error);
    }

    public static final Sink streamSink(OutputStream out) {
        return JvmStreamUtils.streamSink(out);
    }

    public static final Source streamSource(InputStream in) {
        return JvmStreamUtils.streamSource(in);
    }

    public static final Sink sinkFile(File file) throws FileNotFoundException {
        return JvmStreamUtils.sinkFile(file);
    }

    /**
     * Forwards the extra mask and marker arguments unchanged; the two-argument overload below is
     * the plain form.
     */
    public static Sink fileSink(File file, boolean append, int defaultsMask, Object marker) throws FileNotFoundException {
        return JvmStreamUtils.fileSink(file, append, defaultsMask, marker);
    }

    public static final Sink fileSink(File file, boolean append) throws FileNotFoundException {
        return JvmStreamUtils.fileSink(file, append);
    }

    public static final Sink appendFileSink(File file) throws FileNotFoundException {
        return JvmStreamUtils.appendFileSink(file);
    }

    public static final Source sourceFile(File file) throws FileNotFoundException {
        return JvmStreamUtils.sourceFile(file);
    }

    public static final Sink blackholeSink() {
        return StreamUtils.blackholeSink();
    }

    /**
     * The socket variants declare IOException, while the file variants declare only
     * FileNotFoundException.
     */
    public static final Sink sink(Socket socket) throws IOException {
        return JvmStreamUtils.sink(socket);
    }

    public static final Source source(Socket socket) throws IOException {
        return JvmStreamUtils.source(socket);
    }

    public static final BufferedSink bufferedSink(Sink sink) {
        return StreamUtils.bufferedSink(sink);
    }

    public static final BufferedSource bufferedSource(Source source) {
        return StreamUtils.bufferedSource(source);
    }
}
