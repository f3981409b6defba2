/*
 * Defines an immutable message with three optional string fields plus preserved unknown fields,
 * and MetaAdapter, its codec. encode writes each non-null field under numbers 1 to 3 and then the
 * unknown bytes as they are, and encodedSize sums the same parts. decode reads fields by tag,
 * re-encodes every other field into a side buffer, and builds the message from the result. equals
 * and hashCode cover the three fields and the unknown bytes, while toString lists only the
 * non-null fields.
 */
package app.core;

import java.io.IOException;

public final class Meta extends Message<Meta, Object> {
    public static final MetaAdapter ADAPTER = new MetaAdapter();
    /**
     * Field 1; null means absent, and an absent field is neither encoded nor printed.
     */
    public final String fq7Change;
    public final String fq30Change;
    public final String pushId;

    public Meta(String fq7Change, String fq30Change, String pushId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.fq7Change = fq7Change;
        this.fq30Change = fq30Change;
        this.pushId = pushId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Meta)) {
            return false;
        }
        Meta o = (Meta) other;
        // Unknown fields count toward equality, so two messages with the same three strings but
        // different unrecognized data are not equal.
        return this.unknownFields().equals(o.unknownFields()) &&
                Util.equal(this.fq7Change, o.fq7Change) &&
                Util.equal(this.fq30Change, o.fq30Change) &&
                Util.equal(this.pushId, o.pushId);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in hashCode, with 0 meaning not yet computed; a hash that works out to 0 is
        // recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            // Each step multiplies the running value by 37 before adding the next field's hash, so
            // field order changes the result, and a null field adds 0.
            result = this.unknownFields().hashCode() * 37;
            result = (result + (this.fq7Change != null ? this.fq7Change.hashCode() : 0)) * 37;
            result = (result + (this.fq30Change != null ? this.fq30Change.hashCode() : 0)) * 37;
            result += this.pushId != null ? this.pushId.hashCode() : 0;
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.fq7Change != null) {
            sb.append(", fq7Change=").append(this.fq7Change);
        }
        if (this.fq30Change != null) {
            sb.append(", fq30Change=").append(this.fq30Change);
        }
        if (this.pushId != null) {
            sb.append(", pushId=").append(this.pushId);
        }
        // Every appended part starts with ", ", and replacing the first two characters turns that
        // separator into the prefix: only pushId set gives "Meta{pushId=...}". With all fields
        // null the builder is empty and replace only inserts, giving "Meta{}".
        return sb.replace(0, 2, "Meta{").append('}').toString();
    }

    public static final class MetaAdapter extends FieldCodec {
        public MetaAdapter() {
            super(3, Meta.class);
        }

        @Override
        public final int encodedSize(Object object) {
            Meta message = (Meta)object;
            int encodedSize = message.fq7Change != null ? FieldCodec.STRING.encodedSize(1, message.fq7Change) : 0;
            encodedSize += message.fq30Change != null ? FieldCodec.STRING.encodedSize(2, message.fq30Change) : 0;
            encodedSize += message.pushId != null ? FieldCodec.STRING.encodedSize(3, message.pushId) : 0;
            // Unknown-field bytes count at their raw length because encode writes them unchanged
            // after the known fields.
            return encodedSize + message.unknownFields().size();
        }

        @Override
        public final Object decode(CodedReader reader) throws IOException {
            String fq7Change = null;
            String fq30Change = null;
            String pushId = null;
            // The token from beginMessage must be handed to endMessage once the loop ends, to
            // close this message's scope.
            long token = reader.beginMessage();
            Buffer unknownFieldsBuffer = null;
            CodedWriter unknownFieldsWriter = null;

            int tag;
            // nextTag returns -1 at the end of the message; a repeated tag overwrites the earlier
            // value, so the last occurrence wins.
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1: {
                        // Each string field is length-delimited: the byte length comes first, then
                        // that many bytes are decoded as UTF-8.
                        long offset = reader.readLength();
                        fq7Change = reader.source.readUtf8(offset);
                        break;
                    }
                    case 2: {
                        long offset = reader.readLength();
                        fq30Change = reader.source.readUtf8(offset);
                        break;
                    }
                    case 3: {
                        long offset = reader.readLength();
                        pushId = reader.source.readUtf8(offset);
                        break;
                    }
                    default: {
                        int fieldNumber = reader.fieldEncoding;
                        // The value is decoded and then re-encoded with the codec for the reader's
                        // current field encoding, so an unrecognized field survives a round trip.
                        Object value = FieldEncoding.codecFor(fieldNumber).decode(reader);
                        // The buffer and writer are made only on the first unknown field, so a
                        // message with only known fields keeps ByteString.EMPTY.
                        if (unknownFieldsWriter == null) {
                            unknownFieldsBuffer = new Buffer();
                            unknownFieldsWriter = new CodedWriter(unknownFieldsBuffer);
                        }
                        try {
                            FieldEncoding.codecFor(fieldNumber).encode(unknownFieldsWriter, tag, value);
                        } catch (IOException e) {
                            // The writer targets an in-memory buffer, so an IOException here is
                            // treated as impossible rather than passed on.
                            throw new AssertionError();
                        }
                        break;
                    }
                }
            }

            reader.endMessage(token);
            Object adapter = Meta.ADAPTER;
            ByteString unknownFields;
            if (unknownFieldsBuffer != null) {
                // Reads the bytes out of a clone, so draining it leaves the original buffer's
                // contents in place.
                Buffer copy = unknownFieldsBuffer.clone();
                Object empty = ByteString.EMPTY;
                byte[] bytes = copy.readByteArray();
                unknownFields = new ByteString(bytes);
            } else {
                unknownFields = ByteString.EMPTY;
            }
            return new Meta(fq7Change, fq30Change, pushId, unknownFields);
        }

        @Override
        public final void encode(CodedWriter writer, Object object) throws IOException {
            Meta message = (Meta)object;
            if (message.fq7Change != null) {
                FieldCodec.STRING.encode(writer, 1, message.fq7Change);
            }
            if (message.fq30Change != null) {
                FieldCodec.STRING.encode(writer, 2, message.fq30Change);
            }
            if (message.pushId != null) {
                FieldCodec.STRING.encode(writer, 3, message.pushId);
            }
            // Unknown fields are written last, after fields 1 to 3, matching the order encodedSize
            // counts them in.
            writer.sink.write(message.unknownFields());
        }
    }
}
