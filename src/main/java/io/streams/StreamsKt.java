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

/**
 * Static entry points that forward each call to JvmStreamUtils or StreamUtils and add no behaviour
 * of their own.
 */
public final class StreamsKt {
    public static final boolean isAssertionError(AssertionError $this$isAndroidGetsocknameError) {
        return JvmStreamUtils.isAssertionError($this$isAndroidGetsocknameError);
    }

    public static final Sink streamSink(OutputStream $this$sink) {
        return JvmStreamUtils.streamSink($this$sink);
    }

    public static final Source streamSource(InputStream $this$source) {
        return JvmStreamUtils.streamSource($this$source);
    }

    public static final Sink sinkFile(File $this$sink) throws FileNotFoundException {
        return JvmStreamUtils.sinkFile($this$sink);
    }

    /**
     * The int and Object arguments are passed through unchanged. Prefer the two-argument overload.
     */
    public static Sink fileSink(File $this$fileSink, boolean append, int i, Object ignored) throws FileNotFoundException {
        return JvmStreamUtils.fileSink($this$fileSink, append, i, ignored);
    }

    public static final Sink fileSink(File $this$fileSink, boolean append) throws FileNotFoundException {
        return JvmStreamUtils.fileSink($this$fileSink, append);
    }

    /**
     * Forwards straight to JvmStreamUtils.appendFileSink. Open failures surface as
     * FileNotFoundException.
     */
    public static final Sink appendFileSink(File $this$appendingSink) throws FileNotFoundException {
        return JvmStreamUtils.appendFileSink($this$appendingSink);
    }

    public static final Source sourceFile(File $this$source) throws FileNotFoundException {
        return JvmStreamUtils.sourceFile($this$source);
    }

    /**
     * The only sink here that takes no target. It comes from StreamUtils, not JvmStreamUtils.
     */
    public static final Sink blackholeSink() {
        return StreamUtils.blackholeSink();
    }

    /**
     * Both socket variants may throw IOException from the delegate.
     */
    public static final Sink sink(Socket $this$sink) throws IOException {
        return JvmStreamUtils.sink($this$sink);
    }

    public static final Source source(Socket $this$source) throws IOException {
        return JvmStreamUtils.source($this$source);
    }

    /**
     * Buffered wrappers come from StreamUtils. The argument is handed over as is.
     */
    public static final BufferedSink bufferedSink(Sink $this$buffer) {
        return StreamUtils.bufferedSink($this$buffer);
    }

    public static final BufferedSource bufferedSource(Source $this$buffer) {
        return StreamUtils.bufferedSource($this$buffer);
    }
}
