/*
 * Wraps JVM output streams, input streams, files and sockets as okio sinks and sources by passing
 * each call to Okio; the file forms throw FileNotFoundException when the file cannot be opened.
 */
package io.streams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import okio.Okio;
import okio.Sink;
import okio.Source;

/** Sinks and sources over the JVM's streams, files and sockets, handed on to okio. */
final class JvmStreamUtils {
    private JvmStreamUtils() {
    }

    static boolean isAndroidGetsocknameError(AssertionError error) {
        return Okio.isAndroidGetsocknameError(error);
    }

    static Sink streamSink(OutputStream out) {
        return Okio.sink(out);
    }

    static Source streamSource(InputStream in) {
        return Okio.source(in);
    }

    /**
     * Writes from the start of the file, replacing what it held.
     */
    static Sink sinkFile(File file) throws FileNotFoundException {
        return Okio.sink(file);
    }

    /** Bit 1 of the mask takes the default, writing from the start of the file. */
    static Sink fileSink(File file, boolean append, int defaultsMask, Object marker) throws FileNotFoundException {
        // Appends only when bit 1 is clear and append is true: mask 1 with append true still
        // overwrites, while mask 0 with append true appends.
        return Okio.sink(file, (defaultsMask & 1) == 0 && append);
    }

    static Sink fileSink(File file, boolean append) throws FileNotFoundException {
        return Okio.sink(file, append);
    }

    static Sink appendFileSink(File file) throws FileNotFoundException {
        // Keeps the file's contents and writes after them.
        return Okio.appendingSink(file);
    }

    static Source sourceFile(File file) throws FileNotFoundException {
        return Okio.source(file);
    }

    static Sink sink(Socket socket) throws IOException {
        return Okio.sink(socket);
    }

    static Source source(Socket socket) throws IOException {
        return Okio.source(socket);
    }
}
