/*
 * A chainable writer of varints, single bytes, strings and byte strings onto a Sink.
 */
package app.core;

public interface ProtoWriter extends Sink {
    ProtoWriter writeVarint32(int value);

    ProtoWriter writeByte(int i);

    ProtoWriter write(String str);

    ProtoWriter write(ByteString byteString);

    ProtoWriter writeVarint64(long value);
}
