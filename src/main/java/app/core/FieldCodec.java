/*
 * Pairs a Java type with a protobuf wire encoding, and defines the shared framing on top of the
 * per-type size, encode and decode. Writers call encodedSize first and then encode, which itself
 * sizes again for a length prefix. Readers call decode once CodedReader.nextTag has reported the
 * field. The static constants cover the scalar types, and repeated builds a list codec from any
 * codec. FieldEncoding.codecFor reuses four of them to carry fields a message does not know.
 */
package app.core;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.List;

/**
 * Reads and writes one kind of value in the protobuf wire format. encodedSize and encode without
 * a field number cover the value alone; with one they add the tag and, for a length-delimited
 * encoding, the length before the value.
 */
public abstract class FieldCodec<E> {
    /**
     * The encoding is one of the FieldEncoding constants. It picks the tag's wire type and whether
     * a length goes before the value.
     */
    public final int encoding;
    public final Class<?> javaType;

    public FieldCodec(int encoding, Class<?> javaType) {
        this.encoding = encoding;
        this.javaType = javaType;
    }

    public abstract int encodedSize(E value);

    public abstract void encode(CodedWriter writer, E value) throws IOException;

    public abstract E decode(CodedReader reader) throws IOException;

    public int encodedSize(int fieldNumber, E value) {
        int size = encodedSize(value);
        // For the string "hello" in field 2: 5 bytes of value, 1 for the length, and 1 for the tag
        // make 7.
        if (encoding == FieldEncoding.LENGTH_DELIMITED) size += CodedWriter.varintSize(size);
        return CodedWriter.tagSize(fieldNumber) + size;
    }

    public void encode(CodedWriter writer, int fieldNumber, E value) throws IOException {
        writer.writeTag(fieldNumber, encoding);
        // The length is computed again just before the bytes, since the value must be sized before
        // it is written.
        if (encoding == FieldEncoding.LENGTH_DELIMITED) writer.writeVarint32(encodedSize(value));
        encode(writer, value);
    }

    /** A codec for a repeated field of these values, each written with its own tag. */
    @SuppressWarnings("unchecked")
    public final FieldCodec<List<E>> repeated() {
        return new RepeatedListCodec(this, encoding);
    }

    /** A number that no constant of the enum has. */
    public static final class EnumValueException extends IllegalArgumentException {
        /**
         * The unknown number is kept, so a caller can still use it.
         */
        public final int value;

        public EnumValueException(int value, Class<?> type) {
            super("Unknown enum tag " + value + " for " + type.getName());
            this.value = value;
        }
    }

    public static final FieldCodec<Boolean> BOOL = new FieldCodec<Boolean>(FieldEncoding.VARINT, Boolean.class) {
        // This is always one byte, since only 0 or 1 is written.
        @Override public int encodedSize(Boolean value) { return 1; }
        @Override public void encode(CodedWriter writer, Boolean value) { writer.writeVarint32(value ? 1 : 0); }
        @Override public Boolean decode(CodedReader reader) throws IOException {
            int value = reader.readVarint32();
            // Anything but 0 or 1 is rejected rather than read as true.
            if (value != 0 && value != 1) throw new ProtocolException("Invalid boolean value " + value);
            return value == 1;
        }
    };

    public static final FieldCodec<Integer> INT32 = new FieldCodec<Integer>(FieldEncoding.VARINT, Integer.class) {
        // A negative int counts 10 bytes, matching the sign-extended write.
        @Override public int encodedSize(Integer value) { return CodedWriter.varintSize(value); }
        @Override public void encode(CodedWriter writer, Integer value) { writer.writeVarint32(value); }
        // Truncation to 32 bits restores a negative value from its ten-byte form.
        @Override public Integer decode(CodedReader reader) throws IOException { return reader.readVarint32(); }
    };

    public static final FieldCodec<Long> INT64 = new FieldCodec<Long>(FieldEncoding.VARINT, Long.class) {
        @Override public int encodedSize(Long value) { return CodedWriter.varintSize(value); }
        @Override public void encode(CodedWriter writer, Long value) { writer.writeVarint64(value); }
        @Override public Long decode(CodedReader reader) throws IOException { return reader.readVarint64(); }
    };

    public static final FieldCodec<Integer> FIXED32 = new FieldCodec<Integer>(FieldEncoding.FIXED32, Integer.class) {
        // The size is always 4, whatever the value.
        @Override public int encodedSize(Integer value) { return 4; }
        @Override public void encode(CodedWriter writer, Integer value) { writer.writeFixed32(value); }
        @Override public Integer decode(CodedReader reader) throws IOException { return reader.readFixed32(); }
    };

    public static final FieldCodec<Long> FIXED64 = new FieldCodec<Long>(FieldEncoding.FIXED64, Long.class) {
        @Override public int encodedSize(Long value) { return 8; }
        @Override public void encode(CodedWriter writer, Long value) { writer.writeFixed64(value); }
        @Override public Long decode(CodedReader reader) throws IOException { return reader.readFixed64(); }
    };

    public static final FieldCodec<Double> DOUBLE = new FieldCodec<Double>(FieldEncoding.FIXED64, Double.class) {
        @Override public int encodedSize(Double value) { return 8; }
        // The IEEE 754 bits are sent as a little-endian fixed64, so the value round-trips exactly,
        // NaN bits included.
        @Override public void encode(CodedWriter writer, Double value) { writer.writeFixed64(Double.doubleToLongBits(value)); }
        @Override public Double decode(CodedReader reader) throws IOException { return Double.longBitsToDouble(reader.readFixed64()); }
    };

    public static final FieldCodec<String> STRING = new FieldCodec<String>(FieldEncoding.LENGTH_DELIMITED, String.class) {
        // The length counts UTF-8 bytes, not chars: "é" is one char but two bytes.
        @Override public int encodedSize(String value) { return value.getBytes(java.nio.charset.StandardCharsets.UTF_8).length; }
        @Override public void encode(CodedWriter writer, String value) { writer.sink.write(value); }
        // readLength checks the length against the message's end before exactly that many bytes
        // are read.
        @Override public String decode(CodedReader reader) throws IOException { return reader.source.readUtf8(reader.readLength()); }
    };

    public static final FieldCodec<ByteString> BYTES = new FieldCodec<ByteString>(FieldEncoding.LENGTH_DELIMITED, ByteString.class) {
        @Override public int encodedSize(ByteString value) { return value.size(); }
        @Override public void encode(CodedWriter writer, ByteString value) { writer.sink.write(value); }
        @Override public ByteString decode(CodedReader reader) throws IOException {
            // The length is checked first, and then exactly that many bytes are copied into a new
            // ByteString.
            return new ByteString(reader.source.readByteArray(reader.readLength()));
        }
    };
}
