/*
 * Maps this code's own encoding numbers to protobuf wire types and back. It also picks the codec
 * that keeps a field the message does not know, so that the field can be written out again.
 */
package app.core;

import java.net.ProtocolException;

/**
 * A field's wire encoding, numbered from 1 as the codecs' constructors take it, and the codec
 * that reads and writes back a field of that encoding which a message does not know.
 */
public final class FieldEncoding {
    /**
     * These numbers start at 1 and are not the wire types themselves; wireType converts them.
     */
    public static final int VARINT = 1;
    public static final int FIXED64 = 2;
    public static final int LENGTH_DELIMITED = 3;
    public static final int FIXED32 = 4;

    private FieldEncoding() {
    }

    /** The protobuf wire type, the low three bits of a tag. */
    static int wireType(int encoding) {
        // For example, FIXED32 (4) becomes wire type 5.
        switch (encoding) {
            case VARINT: return 0;
            case FIXED64: return 1;
            case LENGTH_DELIMITED: return 2;
            case FIXED32: return 5;
            default: throw new IllegalArgumentException("encoding " + encoding);
        }
    }

    static int fromWireType(int wireType) throws ProtocolException {
        switch (wireType) {
            case 0: return VARINT;
            case 1: return FIXED64;
            case 2: return LENGTH_DELIMITED;
            case 5: return FIXED32;
            // Only wire types 0, 1, 2 and 5 are accepted; 3, 4, 6 and 7 are protocol errors.
            default: throw new ProtocolException("Unexpected wire type " + wireType);
        }
    }

    @SuppressWarnings("unchecked")
    public static FieldCodec<Object> codecFor(int encoding) {
        switch (encoding) {
            case VARINT: return (FieldCodec) FieldCodec.INT64;
            case FIXED64: return (FieldCodec) FieldCodec.FIXED64;
            case LENGTH_DELIMITED: return (FieldCodec) FieldCodec.BYTES;
            case FIXED32: return (FieldCodec) FieldCodec.FIXED32;
            default: throw new IllegalArgumentException("encoding " + encoding);
        }
    }
}
