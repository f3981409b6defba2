/*
 * Writes go through writableSegment, which returns a tail with room or links a fresh pooled
 * segment after the old tail. Reads copy from head, then unlink and recycle each segment once it
 * is fully read. size always counts the readable bytes across all segments. As a ProtoWriter it
 * also encodes varints into the same segments.
 */
package app.core;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;

/**
 * In-memory bytes in a circular list of segments: writes append at the tail, reads take from the
 * head and give drained segments back to the pool.
 */
public final class Buffer implements ProtoWriter {
    public BufferSegment head;
    public long size;

    /** The tail segment when it has room for minCapacity more bytes, else a new tail. */
    BufferSegment writableSegment(int minCapacity) {
        // For an empty buffer, the first pooled segment becomes a one-element ring that points to
        // itself.
        if (head == null) {
            head = SegmentPool.take();
            return head.next = head.prev = head;
        }
        BufferSegment tail = head.prev;
        // A full or unowned tail is never appended to; with minCapacity 1 and a tail at limit
        // 8192, 8192 + 1 exceeds SIZE, so a new segment is pushed.
        if (tail.limit + minCapacity > BufferSegment.SIZE || !tail.owner) {
            tail = tail.push(SegmentPool.take());
        }
        return tail;
    }

    public Buffer write(byte[] source, int offset, int byteCount) {
        Util.checkOffsetAndCount(source.length, offset, byteCount);
        int end = offset + byteCount;
        while (offset < end) {
            BufferSegment tail = writableSegment(1);
            // Copies at most what the tail has left; 10000 bytes into an empty buffer fill one
            // segment with 8192 and a second with 1808.
            int toCopy = Math.min(end - offset, BufferSegment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, toCopy);
            offset += toCopy;
            tail.limit += toCopy;
        }
        // size is raised once, by the full count, after all segments are filled.
        size += byteCount;
        return this;
    }

    @Override
    public Buffer writeByte(int b) {
        BufferSegment tail = writableSegment(1);
        tail.data[tail.limit++] = (byte) b;
        size++;
        return this;
    }

    @Override
    public Buffer write(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        return write(bytes, 0, bytes.length);
    }

    @Override
    public Buffer write(ByteString byteString) {
        byteString.write(this);
        return this;
    }

    /** Seven bits a byte, low bits first, the value read as unsigned. */
    @Override
    public Buffer writeVarint32(int value) {
        // Loops while bits above the low seven remain; 300 is written as 0xAC then 0x02. A
        // negative int takes five bytes, because >>> shifts in zeros.
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        return writeByte(value);
    }

    @Override
    public Buffer writeVarint64(long value) {
        // The same loop over 64 bits, so a negative long takes ten bytes.
        while ((value & ~0x7FL) != 0) {
            writeByte(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        return writeByte((int) value);
    }

    /** Moves byteCount bytes from the head of source to the end of this buffer. */
    @Override
    public void write(Buffer source, long byteCount) {
        Util.checkOffsetAndCount(source.size, 0, byteCount);
        // Goes through a temporary array, so the bytes are copied rather than the source's
        // segments being relinked.
        byte[] bytes = new byte[(int) byteCount];
        source.read(bytes);
        write(bytes, 0, bytes.length);
    }

    public byte readByte() throws EOFException {
        // An empty buffer throws EOFException, so callers can tell the end of data apart from a
        // byte value.
        if (size == 0) throw new EOFException();
        BufferSegment s = head;
        byte b = s.data[s.pos++];
        size--;
        // A drained segment leaves the ring and goes back to the pool; pop returns null for the
        // last one, leaving head null as writableSegment expects.
        if (s.pos == s.limit) {
            head = s.pop();
            SegmentPool.recycle(s);
        }
        return b;
    }

    public byte[] readByteArray() {
        // Reads everything and leaves the buffer empty; the int cast holds only while size fits in
        // an int.
        byte[] result = new byte[(int) size];
        read(result);
        return result;
    }

    public byte[] readByteArray(long byteCount) throws EOFException {
        // The count is checked before allocating, so a negative or too-large count leaves the
        // buffer untouched.
        if (byteCount < 0 || byteCount > size) throw new EOFException();
        byte[] result = new byte[(int) byteCount];
        read(result);
        return result;
    }

    public String readUtf8(long byteCount) throws EOFException {
        return new String(readByteArray(byteCount), StandardCharsets.UTF_8);
    }

    /**
     * Requires sink.length to be at most size: readByteArray(long) checks this, and
     * readByteArray() sizes sink to size exactly.
     */
    private void read(byte[] sink) {
        int offset = 0;
        while (offset < sink.length) {
            BufferSegment s = head;
            int toCopy = Math.min(sink.length - offset, s.limit - s.pos);
            System.arraycopy(s.data, s.pos, sink, offset, toCopy);
            s.pos += toCopy;
            offset += toCopy;
            if (s.pos == s.limit) {
                head = s.pop();
                SegmentPool.recycle(s);
            }
        }
        size -= sink.length;
    }

    /** A copy: reading it leaves this buffer as it was. */
    @Override
    public Buffer clone() {
        Buffer result = new Buffer();
        // Walks the ring once from head and stops when next comes back round to head, copying each
        // segment's readable range into fresh segments.
        for (BufferSegment s = head; s != null; s = s.next != head ? s.next : null) {
            result.write(s.data, s.pos, s.limit - s.pos);
        }
        return result;
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
