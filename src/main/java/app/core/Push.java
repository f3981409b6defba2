/*
 * Round-trips a push record without knowing its fields: decoding re-encodes every tagged field
 * into a byte buffer, and encoding writes those bytes back unchanged. Equality, hashing and
 * toString all work on these bytes, so two pushes with the same encoded fields are equal.
 */
package app.core;

import java.io.IOException;

/**
 * A push record in UserInfo.pushes. No caller names its fields, so each field it arrives with is
 * kept as an unknown field and written back unchanged.
 */
public final class Push extends Message<Push, Object> {
    public static final FieldCodec<Push> ADAPTER = new FieldCodec<Push>(FieldEncoding.LENGTH_DELIMITED, Push.class) {
        @Override
        public int encodedSize(Push value) {
            // Matches encode, which writes exactly these bytes with nothing added.
            return value.unknownFields().size();
        }

        @Override
        public void encode(CodedWriter writer, Push value) {
            writer.sink.write(value.unknownFields());
        }

        @Override
        public Push decode(CodedReader reader) throws IOException {
            // The token from beginMessage must be handed back to endMessage to finish this nested
            // message.
            long token = reader.beginMessage();
            Buffer unknown = new Buffer();
            CodedWriter unknownWriter = new CodedWriter(unknown);
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                // Each field is decoded by the codec for its encoding and written again under its
                // tag, so fields keep their arrival order.
                FieldCodec<Object> codec = FieldEncoding.codecFor(reader.fieldEncoding);
                codec.encode(unknownWriter, tag, codec.decode(reader));
            }
            reader.endMessage(token);
            return new Push(new ByteString(unknown.readByteArray()));
        }
    };

    public Push(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof Push && unknownFields().equals(((Push) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        return "Push{" + unknownFields().hex() + "}";
    }
}
