/*
 * Byte string that shares the data arrays of a Buffer's segments instead of copying them. The
 * constructor records, for each segment, its array, the cumulative end offset and the start
 * position within the array. getByte, rangeEquals, equals and hashCode locate bytes through those
 * cumulative ends. utf8, hex, lowercase and toString first flatten the bytes into a contiguous
 * ByteString. Each borrowed segment is marked shared.
 */
package app.core;

import java.util.Arrays;

public final class SegmentedByteString extends ByteString {

    /**
     * One entry per segment, each the data array of a source buffer segment.
     */
    public final transient byte[][] segments;
    /**
     * Two halves of length segments.length: the first holds cumulative end offsets, the second
     * each segment's start pos within its array. For example, segments of 5 and 3 bytes starting
     * at pos 2 and 0 give {5, 8, 2, 0}.
     */
    public final transient int[] segmentEnds;

    public SegmentedByteString(Buffer buffer, int byteCount) {
        super(null);

        Util.checkOffsetAndCount(buffer.size, 0, byteCount);
        BufferSegment s = buffer.head;
        int segmentCount = 0;
        int byteCountSoFar = 0;
        // The first pass only counts segments so the arrays can be sized exactly. An empty segment
        // would add no bytes, which is why it asserts.
        while (byteCountSoFar < byteCount) {
            if (s.limit == s.pos) {
                throw new AssertionError("s.limit == s.pos");
            }
            byteCountSoFar += s.limit - s.pos;
            segmentCount++;
            s = s.next;
        }

        segments = new byte[segmentCount][];
        segmentEnds = new int[segmentCount * 2];
        s = buffer.head;
        int segmentIndex = 0;
        byteCountSoFar = 0;
        while (byteCountSoFar < byteCount) {
            segments[segmentIndex] = s.data;
            byteCountSoFar += s.limit - s.pos;
            // The last segment may hold more bytes than requested, and clamping keeps the final
            // end equal to byteCount. For example, asking for 6 of segments 5+3 gives ends {5, 6}.
            if (byteCountSoFar > byteCount) byteCountSoFar = byteCount;
            segmentEnds[segmentIndex] = byteCountSoFar;
            segmentEnds[segments.length + segmentIndex] = s.pos;
            s.shared = true;
            segmentIndex++;
            s = s.next;
        }
    }

    @Override
    public byte getByte(int pos) {
        Util.checkOffsetAndCount(segmentEnds[segments.length - 1], pos, 1);
        // Searching for pos + 1 finds the first segment whose end exceeds pos. With ends {5, 8},
        // pos 4 searches 5, which matches index 0. Pos 5 searches 6, which is not found, so the
        // insertion point 1 is taken.
        int segment = Arrays.binarySearch(segmentEnds, 0, segments.length, pos + 1);
        if (segment < 0) {
            segment = ~segment;
        }
        // The segment's start in the whole string is subtracted to get the index inside the
        // segment, and the segment's array start pos is then added.
        int segmentOffset = segment == 0 ? 0 : segmentEnds[segment - 1];
        int segmentPos = segmentEnds[segments.length + segment];
        return segments[segment][pos - segmentOffset + segmentPos];
    }

    @Override
    public String utf8() {
        return toByteString().utf8();
    }

    /**
     * Appends each segment as a new BufferSegment that views the same data array, so no bytes are
     * copied.
     */
    @Override
    public void write(Buffer buffer) {
        int i = 0;
        int segmentOffset = 0;
        for (int segmentCount = segments.length; i < segmentCount; i++) {
            int segmentPos = segmentEnds[segmentCount + i];
            int nextSegmentOffset = segmentEnds[i];
            // The limit is the start pos plus this segment's length, which is its cumulative end
            // minus the previous one.
            BufferSegment segment = new BufferSegment(segments[i], segmentPos, segmentPos + (nextSegmentOffset - segmentOffset));
            BufferSegment tailSegment = buffer.head;
            // If the buffer is empty, the segment becomes a one-node circular list; otherwise it
            // is linked in after the tail, which is head.prev.
            if (tailSegment == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                tailSegment = tailSegment.prev;
                segment.prev = tailSegment;
                segment.next = tailSegment.next;
                tailSegment.next.prev = segment;
                tailSegment.next = segment;
            }
            segmentOffset = nextSegmentOffset;
        }
        // After the loop, segmentOffset holds the last cumulative end, which is the total size.
        buffer.size += segmentOffset;
    }

    @Override
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Out-of-range offsets or counts return false instead of throwing.
        if (offset < 0 || offset > size() - byteCount
                || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }

        int segmentIndex = Arrays.binarySearch(segmentEnds, 0, segments.length, offset + 1);
        if (segmentIndex < 0) {
            segmentIndex = ~segmentIndex;
        }
        while (byteCount > 0) {
            int segmentOffset = segmentIndex == 0 ? 0 : segmentEnds[segmentIndex - 1];
            // The offset terms cancel, so the step is the smaller of the bytes left and the bytes
            // from offset to this segment's end.
            int stepSize = Math.min(byteCount, segmentEnds[segmentIndex] - segmentOffset + segmentOffset - offset);
            int segmentPos = segmentEnds[segments.length + segmentIndex];
            byte[] segmentData = segments[segmentIndex];
            int dataOffset = offset - segmentOffset + segmentPos;
            for (int i = 0; i < stepSize; i++) {
                if (segmentData[dataOffset + i] != other[otherOffset + i]) {
                    return false;
                }
            }

            offset += stepSize;
            otherOffset += stepSize;
            byteCount -= stepSize;
            segmentIndex++;
        }

        return true;
    }

    @Override
    public int size() {
        return segmentEnds[segments.length - 1];
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ByteString) || ((ByteString) other).size() != size()) {
            return false;
        }

        ByteString that = (ByteString) other;
        int byteCount = size();
        if (size() - byteCount < 0) {
            return false;
        }

        // Compare segment by segment against the other string's bytes.
        int offset = 0;
        int otherOffset = 0;
        int segmentIndex = Arrays.binarySearch(segmentEnds, 0, segments.length, offset + 1);
        if (segmentIndex < 0) {
            segmentIndex = ~segmentIndex;
        }
        while (byteCount > 0) {
            int segmentOffset = segmentIndex == 0 ? 0 : segmentEnds[segmentIndex - 1];
            int stepSize = Math.min(byteCount, segmentEnds[segmentIndex] - segmentOffset + segmentOffset - offset);
            int segmentPos = segmentEnds[segments.length + segmentIndex];
            // Each piece is checked through the other string's rangeEquals, passing this segment's
            // array as the bytes to match, so any ByteString subclass can be compared.
            if (!that.rangeEquals(otherOffset, segments[segmentIndex], offset - segmentOffset + segmentPos, stepSize)) {
                return false;
            }

            offset += stepSize;
            otherOffset += stepSize;
            byteCount -= stepSize;
            segmentIndex++;
        }
        return true;
    }

    @Override
    public ByteString toAsciiLowercase() {
        return toByteString().toAsciiLowercase();
    }

    @Override
    public String hex() {
        return toByteString().hex();
    }

    @Override
    public int hashCode() {
        // A cached 0 means not yet computed; a string whose hash really is 0 is recomputed on
        // every call.
        int result = hash;
        if (result != 0) return result;

        result = 1;
        // segmentPos trails as the previous cumulative end, so each segment's length is its end
        // minus it, and the bytes are hashed in string order as one sequence.
        for (int s = 0, segmentCount = segments.length, segmentPos = 0; s < segmentCount; segmentPos = segmentEnds[s++]) {
            byte[] segment = segments[s];
            int segmentOffset = segmentEnds[segmentCount + s];
            int nextSegmentOffset = segmentEnds[s];
            for (int i = segmentOffset, limit = nextSegmentOffset - segmentPos + segmentOffset; i < limit; i++) {
                result = 31 * result + segment[i];
            }
        }
        return hash = result;
    }

    public ByteString toByteString() {
        byte[] result = new byte[segmentEnds[segments.length - 1]];
        for (int i = 0, segmentStart = 0; i < segments.length; i++) {
            int segmentOffset = segmentEnds[segments.length + i];
            int nextSegmentOffset = segmentEnds[i];

            // Copies each segment's bytes to the segment's cumulative start in the flat array.
            System.arraycopy(segments[i], segmentOffset, result, segmentStart, nextSegmentOffset - segmentStart);
            segmentStart = nextSegmentOffset;
        }
        return new ByteString(result);
    }

    @Override
    public String toString() {
        return toByteString().toString();
    }
}
