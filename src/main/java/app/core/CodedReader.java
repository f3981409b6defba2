/*
 * Decodes protobuf fields by reading bytes off the front of a Buffer. It treats source.size as the
 * bytes still unread. A message's end is kept as the number of bytes that will be left when it
 * ends, so nesting needs only a saved long per level. nextTag returns a field number; a codec then
 * decodes the value. Field types that nest a message call beginMessage again and return the token
 * they got to endMessage.
 */
package app.core;

import java.io.EOFException;
import java.io.IOException;
import java.net.ProtocolException;

/**
 * Reads protobuf fields from a buffer. A message is read as beginMessage, nextTag until it
 * returns -1, then endMessage. Length-delimited values are read through readLength and then from
 * source, or by a nested message's beginMessage.
 */
public final class CodedReader {
    public final Buffer source;
    /** Encoding of the field whose tag nextTag read last. */
    public int fieldEncoding;
    /** Bytes left in source where the current message ends. */
    long endRemaining;
    /**
     * This is true right after nextTag returns a field. It tells beginMessage that a nested
     * message's length prefix comes next. At the top level it stays false, so no length is read.
     */
    boolean tagRead;

    public CodedReader(Buffer source) {
        this.source = source;
    }

    /** Starts the message in the current field, or the whole source at the top; returns a token for endMessage. */
    public long beginMessage() throws IOException {
        // The token is the enclosing message's end mark; endMessage puts it back, which returns
        // the reader to the outer message.
        long token = endRemaining;
        if (tagRead) {
            long length = readLength();
            // The end is stored as bytes remaining. For example, with 20 bytes unread and a nested
            // length of 5, the nested message ends when 15 bytes are left.
            endRemaining = source.size - length;
        }
        tagRead = false;
        return token;
    }

    public void endMessage(long token) throws IOException {
        // A nested message must be read exactly to its end; stopping early or running past it is a
        // protocol error.
        if (source.size != endRemaining) {
            throw new ProtocolException("Expected to end with " + endRemaining + " bytes left but was " + source.size);
        }
        endRemaining = token;
    }

    /** The next field number in this message, or -1 at its end. */
    public int nextTag() throws IOException {
        // With endRemaining at 0 for the top message, the end is an empty buffer.
        if (source.size == endRemaining) {
            tagRead = false;
            return -1;
        }
        long tag = readVarint64();
        // A tag packs the field number above three wire-type bits. For example, tag 18 is field 2
        // with wire type 2, which is length-delimited. Field 0 is invalid.
        int fieldNumber = (int) (tag >>> 3);
        if (fieldNumber == 0) throw new ProtocolException("Unexpected tag " + tag);
        fieldEncoding = FieldEncoding.fromWireType((int) tag & 7);
        tagRead = true;
        return fieldNumber;
    }

    public long readLength() throws IOException {
        long length = readVarint64();
        // A length may not reach past the current message: at most source.size minus endRemaining
        // bytes.
        if (length < 0 || length > source.size - endRemaining) {
            throw new EOFException("Length " + length + " past the end of the message");
        }
        return length;
    }

    public int readVarint32() throws IOException {
        // Keeping only the low 32 bits lets a negative int32, written as ten bytes, read back as
        // the same int.
        return (int) readVarint64();
    }

    public long readVarint64() throws IOException {
        long result = 0;
        // Each byte gives 7 bits, low group first, and a set high bit means more bytes follow. For
        // example, 0xAC 0x02 gives 0x2C + (2 << 7) = 300. More than ten bytes is malformed.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return result;
        }
        throw new ProtocolException("Malformed varint");
    }

    public int readFixed32() throws IOException {
        return (int) readLittleEndian(4);
    }

    public long readFixed64() throws IOException {
        return readLittleEndian(8);
    }

    private long readLittleEndian(int byteCount) throws IOException {
        long result = 0;
        for (int i = 0; i < byteCount; i++) {
            // The first byte read is the lowest: 01 00 00 00 reads as 1.
            result |= (readByte() & 0xFFL) << (8 * i);
        }
        return result;
    }

    private byte readByte() throws IOException {
        // The read stops at the message's end, so a value can never take the next field's bytes.
        if (source.size == endRemaining) throw new EOFException();
        return source.readByte();
    }
}
