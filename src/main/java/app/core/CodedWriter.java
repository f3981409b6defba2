/*
 * Encodes protobuf tags, varints and fixed-width numbers into a ProtoWriter. The static size
 * methods predict the byte counts that the write methods produce; codecs use them to put length
 * prefixes before nested values.
 */
package app.core;

/** Writes protobuf tags and numbers into a sink. */
public final class CodedWriter {
    public final ProtoWriter sink;

    public CodedWriter(ProtoWriter sink) {
        this.sink = sink;
    }

    /** Bytes of value as a varint; a negative int widens to ten bytes, as int32 is written. */
    public static int varintSize(long value) {
        int size = 1;
        // The loop counts 7-bit groups: 300 needs 2 bytes. A negative value is sign-extended to
        // long, so -1 needs 10 bytes.
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    static int tagSize(int fieldNumber) {
        // The wire-type bits sit inside the low 3 bits, so the field number shifted by 3 alone
        // fixes the tag's size.
        return varintSize(fieldNumber << 3);
    }

    public void writeTag(int fieldNumber, int encoding) {
        sink.writeVarint32((fieldNumber << 3) | FieldEncoding.wireType(encoding));
    }

    public void writeVarint32(int value) {
        // An int goes through the 64-bit path, so a negative value is written as ten sign-extended
        // bytes, as varintSize counts it.
        sink.writeVarint64(value);
    }

    public void writeVarint64(long value) {
        sink.writeVarint64(value);
    }

    /** Little-endian, as fixed32 fields are written. */
    public void writeFixed32(int value) {
        // The shifts of 0, 8, 16 and 24 put the lowest byte first.
        for (int i = 0; i < 32; i += 8) sink.writeByte(value >>> i);
    }

    public void writeFixed64(long value) {
        for (int i = 0; i < 64; i += 8) sink.writeByte((int) (value >>> i));
    }
}
