package io.streams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Static entry points that forward each call to JvmStreamUtils or StreamUtils and add no behaviour
 * of their own.
 */
public final class StreamsKt {
    public static final boolean isAssertionError(AssertionError $this$isAndroidGetsocknameError) {
        return JvmStreamUtils.isAssertionError($this$isAndroidGetsocknameError);
    }

    public static final DataSink streamSink(OutputStream $this$sink) {
        return JvmStreamUtils.streamSink($this$sink);
    }

    public static final DataSource streamSource(InputStream $this$source) {
        return JvmStreamUtils.streamSource($this$source);
    }

    public static final DataSink sinkFile(File $this$sink) throws FileNotFoundException {
        return JvmStreamUtils.sinkFile($this$sink);
    }

    /**
     * The int and Object arguments are passed through unchanged. Prefer the two-argument overload.
     */
    public static DataSink fileSink(File $this$fileSink, boolean append, int i, Object ignored) throws FileNotFoundException {
        return JvmStreamUtils.fileSink($this$fileSink, append, i, ignored);
    }

    public static final DataSink fileSink(File $this$fileSink, boolean append) throws FileNotFoundException {
        return JvmStreamUtils.fileSink($this$fileSink, append);
    }

    /**
     * Forwards straight to JvmStreamUtils.appendFileSink. Open failures surface as
     * FileNotFoundException.
     */
    public static final DataSink appendFileSink(File $this$appendingSink) throws FileNotFoundException {
        return JvmStreamUtils.appendFileSink($this$appendingSink);
    }

    public static final DataSource sourceFile(File $this$source) throws FileNotFoundException {
        return JvmStreamUtils.sourceFile($this$source);
    }

    /**
     * The only sink here that takes no target. It comes from StreamUtils, not JvmStreamUtils.
     */
    public static final DataSink blackholeSink() {
        return StreamUtils.blackholeSink();
    }

    /**
     * Both socket variants may throw IOException from the delegate.
     */
    public static final DataSink sink(Socket $this$sink) throws IOException {
        return JvmStreamUtils.sink($this$sink);
    }

    public static final DataSource source(Socket $this$source) throws IOException {
        return JvmStreamUtils.source($this$source);
    }

    /**
     * Buffered wrappers come from StreamUtils. The argument is handed over as is.
     */
    public static final BufferedDataSink bufferedSink(DataSink $this$buffer) {
        return StreamUtils.bufferedSink($this$buffer);
    }

    public static final BufferedDataSource bufferedSource(DataSource $this$buffer) {
        return StreamUtils.bufferedSource($this$buffer);
    }
}
