/*
 * Collects writes in a Buffer and, after each write, hands only complete segments to the sink, so
 * the sink receives large chunks. flush and close push the remainder. Each write method and flush
 * throw IllegalStateException once the sink is closed.
 */
package app.core;

import java.io.IOException;

/** A sink that keeps a buffer internally so that callers can do small writes without a performance penalty. */
public final class BufferedSink implements ProtoWriter {
  public final Buffer buffer = new Buffer();
  public final Sink sink;
  public boolean closed;

  public BufferedSink(StreamSink streamSink) {
    this.sink = streamSink;
  }

  @Override public void write(Buffer source, long byteCount) {
    if (closed) throw new IllegalStateException("closed");
    buffer.write(source, byteCount);
    emitCompleteSegments();
  }

  @Override public ProtoWriter write(String string) {
    if (closed) throw new IllegalStateException("closed");
    buffer.write(string);
    return emitCompleteSegments();
  }

  @Override public ProtoWriter writeVarint64(long v) {
    if (closed) throw new IllegalStateException("closed");
    buffer.writeVarint64(v);
    return emitCompleteSegments();
  }

  /**
   * A second close is a no-op. The sink is closed even if writing the remainder failed, and closed
   * is set before any rethrow.
   */
  @Override public void close() {
    if (closed) {
      return;
    }
    // The first failure is thrown; a later one is dropped.
    Throwable thrown = null;
    try {
      if (buffer.size > 0) {
        sink.write(buffer, buffer.size);
      }
    } catch (Throwable e) {
      thrown = e;
    }
    try {
      sink.close();
    } catch (Throwable e) {
      if (thrown == null) thrown = e;
    }
    closed = true;
    if (thrown != null) throw BufferedSink.<RuntimeException>sneakyThrow(thrown);
  }

  /**
   * Holds back the partly filled tail when this buffer owns it. Example: 10000 buffered bytes with
   * an owned tail at limit 1808 writes 8192 and keeps 1808; a full or unowned tail is written as
   * well.
   */
  public BufferedSink emitCompleteSegments() {
    if (closed) throw new IllegalStateException("closed");
    long byteCount = buffer.size;
    if (byteCount != 0) {
      // keep the partly filled tail segment in the buffer
      BufferSegment tail = buffer.head.prev;
      if (tail.limit < 8192 && tail.owner) {
        byteCount -= tail.limit - tail.pos;
      }
    }
    if (byteCount > 0) sink.write(buffer, byteCount);
    return this;
  }

  /**
   * Writes every buffered byte, not only complete segments, before flushing the sink.
   */
  @Override public void flush() throws IOException {
    if (closed) throw new IllegalStateException("closed");
    if (buffer.size > 0) {
      sink.write(buffer, buffer.size);
    }
    sink.flush();
  }

  @Override public ProtoWriter write(ByteString byteString) {
    if (closed) throw new IllegalStateException("closed");
    if (byteString == null) throw new IllegalArgumentException("byteString == null");
    byteString.write(buffer);
    return emitCompleteSegments();
  }

  @Override public String toString() {
    return "buffer(" + sink + ")";
  }

  @Override public ProtoWriter writeByte(int b) {
    if (closed) throw new IllegalStateException("closed");
    buffer.writeByte(b);
    return emitCompleteSegments();
  }

  @Override public ProtoWriter writeVarint32(int b) {
    if (closed) throw new IllegalStateException("closed");
    buffer.writeVarint32(b);
    return emitCompleteSegments();
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast lets checked exceptions escape without a throws clause.
    throw (T) thrown;
  }
}
