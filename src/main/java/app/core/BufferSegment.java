/*
 * Segments link in a ring, where a lone segment's next and prev point to itself, and pop and push
 * keep both directions consistent. A new array-backed segment starts owned and unshared. One built
 * over an existing array starts shared and unowned, so Buffer never appends to it.
 */
package app.core;

/**
 * A slice of a byte array in a buffer's circular, doubly linked list of segments. Bytes from pos
 * up to limit are readable. A shared segment's array is also seen by a byte string or another
 * buffer, so it never goes back to the pool; only its owner may append to it.
 */
public final class BufferSegment {
    public static final int SIZE = 8192;

    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public boolean owner;
    public BufferSegment next;
    public BufferSegment prev;

    public BufferSegment() {
        this.data = new byte[SIZE];
        this.owner = true;
    }

    /** A segment over another's array: shared, and not writable. */
    public BufferSegment(byte[] data, int pos, int limit) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = true;
    }

    /** Unlinks this segment and returns its successor, or null when the list is now empty. */
    public BufferSegment pop() {
        // Emptiness is decided before unlinking: a segment whose next is itself was the only one.
        BufferSegment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        // Clearing both links leaves a recycled segment attached to no ring.
        next = null;
        prev = null;
        return result;
    }

    /** Links segment after this one and returns it. */
    public BufferSegment push(BufferSegment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }
}
