/*
 * Drains bytes from a segmented Buffer into an OutputStream, checking the timeout before each
 * segment copy and recycling each emptied segment. IOExceptions from the stream are rethrown
 * unchecked from write and close.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class StreamSink implements Sink {
    public final Timeout timeout;
    public final OutputStream stream;

    public StreamSink(ByteArrayOutputStream stream, Timeout timeout) {
        this.timeout = timeout;
        this.stream = stream;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        try {
            // Checks byteCount against the bytes the buffer holds before anything is copied.
            Util.checkOffsetAndCount(source.size, 0L, byteCount);
            while (byteCount > 0) {
                timeout.throwIfReached();

                BufferSegment head = source.head;
                // Copies at most one segment per pass; for example, byteCount 10 with 6 readable
                // head bytes copies 6, pops that segment, then copies 4 from the next.
                int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
                stream.write(head.data, head.pos, toCopy);

                head.pos += toCopy;
                byteCount -= toCopy;
                // Size is lowered on each pass, so bytes already written stay consumed even if a
                // later pass throws on the timeout.
                source.size -= toCopy;

                if (head.pos == head.limit) {
                    source.head = head.pop();
                    SegmentPool.recycle(head);
                }
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void flush() throws IOException {
        stream.flush();
    }

    @Override
    public void close() {
        try {
            stream.close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String toString() {
        return "sink(" + stream + ")";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
