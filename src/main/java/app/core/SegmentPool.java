/*
 * Recycles buffer segments through a single linked free list guarded by the class lock, capped at
 * MAX_SIZE bytes. take pops the head, or makes a new segment when the list is empty. recycle
 * pushes an unlinked, unshared segment back with its read and write positions cleared.
 */
package app.core;

/** Keeps up to 64 KiB of unused segments so buffers can reuse their arrays. */
public final class SegmentPool {
    static final long MAX_SIZE = 64 * 1024;

    static BufferSegment next;
    /**
     * Bytes held in the pool, counted as BufferSegment.SIZE per segment.
     */
    static long byteCount;

    private SegmentPool() {
    }

    static synchronized BufferSegment take() {
        BufferSegment result = next;
        if (result == null) return new BufferSegment();
        next = result.next;
        result.next = null;
        byteCount -= BufferSegment.SIZE;
        return result;
    }

    /** Takes back an unlinked segment; a shared one stays with whoever shares it. */
    public static void recycle(BufferSegment segment) {
        if (segment.next != null || segment.prev != null) throw new IllegalArgumentException();
        if (segment.shared) return;
        synchronized (SegmentPool.class) {
            // A full pool drops the segment for the garbage collector instead of growing.
            if (byteCount + BufferSegment.SIZE > MAX_SIZE) return;
            byteCount += BufferSegment.SIZE;
            segment.next = next;
            segment.pos = segment.limit = 0;
            next = segment;
        }
    }
}
