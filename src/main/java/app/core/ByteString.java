/*
 * Wraps a byte array and offers read-only views of it: size, single bytes, UTF-8 text, lowercase
 * hex, range comparison and ASCII lowering. Equality compares contents through rangeEquals, and
 * the hash is computed once and cached.
 */
package app.core;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * An immutable sequence of bytes. SegmentedByteString overrides each reader to view a buffer's
 * segments instead of one array.
 */
public class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    /**
     * Held as passed in, not copied, so callers must not change the array afterwards.
     */
    public final byte[] data;
    /** Cached hash; 0 means not yet computed. */
    public transient int hash;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public String utf8() {
        return new String(data, StandardCharsets.UTF_8);
    }

    public String hex() {
        StringBuilder result = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Shifting then masking gives the high and low nibble, each one lowercase hex digit;
            // byte -1 becomes ff because the mask drops the sign bits.
            result.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return result.toString();
    }

    /** Returns this string with A to Z lowered, or this string itself when it has none. */
    public ByteString toAsciiLowercase() {
        byte[] lower = null;
        for (int i = 0; i < data.length; i++) {
            if (data[i] >= 'A' && data[i] <= 'Z') {
                // The copy is made only at the first capital found, so input without capitals
                // allocates nothing and this is returned.
                if (lower == null) lower = data.clone();
                // Adds the distance from 'A' to 'a', so 'Q' becomes 'q'.
                lower[i] = (byte) (data[i] + ('a' - 'A'));
            }
        }
        return lower == null ? this : new ByteString(lower);
    }

    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Out-of-range requests return false rather than throwing; the comparison with length
        // minus byteCount also catches a byteCount larger than either array.
        if (offset < 0 || offset > data.length - byteCount
                || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        for (int i = 0; i < byteCount; i++) {
            if (data[offset + i] != other[otherOffset + i]) return false;
        }
        return true;
    }

    /** Appends these bytes to the buffer. */
    public void write(Buffer buffer) {
        buffer.write(data, 0, data.length);
    }

    @Override
    public boolean equals(Object other) {
        // Compares sizes first, then lets the other string compare itself against this array, so a
        // subclass with another layout answers for itself.
        return other == this || other instanceof ByteString && ((ByteString) other).size() == data.length
                && ((ByteString) other).rangeEquals(0, data, 0, data.length);
    }

    @Override
    public int hashCode() {
        int result = hash;
        // Content whose hash really is 0 is hashed again on every call, since 0 never gets cached.
        return result != 0 ? result : (hash = Arrays.hashCode(data));
    }

    @Override
    public String toString() {
        return "[size=" + size() + " hex=" + hex() + "]";
    }
}
